/*
 * Shows one meeting's details and offers a button that opens the sign-up form. The meeting id and
 * expire code arrive as extras from the list screen. initView stores both in
 * MeetingDetailActivityViewModel, labels the button from the code and starts the detail request.
 * resultData observes the view model's LiveData and fills the views from the first item of the
 * response, and the button sends the stored id to ApplyMeetingActivity.
 */
package com.selnovex.app.mine.questions;

import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityMeetingDetailBinding;
import com.selnovex.app.entity.MeetingDetailActivityEntity;
import com.selnovex.app.utils.StatuBarUtil;
import com.syralio.oceans.image.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情
 */
public class MeetingDetailActivity extends BaseBindingActivity<ActivityMeetingDetailBinding> {

    private MeetingDetailActivityViewModel mViewModel;
    private int mExpire;  //是否过期 0,在报名时间内；1，过期； 2,已经报名

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    public void initView() {
        // The translucent status bar flag is only added on API 19 and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        StatuBarUtil. offsetView(mDataBing.ivBack);

        mViewModel = new MeetingDetailActivityViewModel(activity);
        mDataBing.setModel(mViewModel);

        // Both extras default to 0 when absent, so a missing expire code makes the button read as
        // open for sign-up.
        int meetingId = getIntent().getIntExtra("meet_id", 0);
        int expire = getIntent().getIntExtra("meeting_expire", 0);
        // The id must be stored before getMeetingDetail runs, because the request reads it from
        // here.
        mViewModel.mMeetingid.set(meetingId );
        mViewModel.mExpire.set(expire );

        // A code other than 0, 1 or 2 leaves the button with the text from its layout.
        switch (expire){
            case 0:
                mDataBing.btnApply.setText("我要报名");
                break;
            case 1:
                mDataBing.btnApply.setText("已经截止");
                break;
            case 2:
                mDataBing.btnApply.setText("已经报名");
                break;
        }


        // The loading dialog is closed in both the success and the failure callback.
        showLoading("加载中");
        mViewModel.getMeetingDetail();
    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mMeetingDetailLiveData.observe(this, new BaseObser<MeetingDetailActivityEntity>() {
            @Override
            public void onSuccess(MeetingDetailActivityEntity meetingEntity) {
                dismissLoading();
                List<MeetingDetailActivityEntity.DataBean> data = meetingEntity.getData();

                // Only the first element is displayed; an empty list leaves the views as laid out.
                if (data.size() > 0) {
                    MeetingDetailActivityEntity.DataBean bean = data.get(0);
                    showMeetingDetail(bean);
                }

            }

            @Override
            public void onFailed(int errorCode, Throwable t) {
               dismissLoading();
            }
        });
    }

    /**
     * 展示详情
     */
    private void showMeetingDetail(MeetingDetailActivityEntity.DataBean bean) {
        String title = bean.getTitle();                   //标题
        String author = bean.getAuthor();                //发布人
        String releaseDate = bean.getReleaseDate();      //发布时间
        String meetingDate = bean.getMeetingDate();      //会议时间
        String meetingEndDate = bean.getMeetingEndDate();  //会议结束时间
        String location = bean.getLocation();            //地点
        String content = bean.getContent();              //会议内容

        String imageUrl = bean.getImageUrl();

        mDataBing.tvTitle.setText(title);
        mDataBing.tvAuthor.setText(author);
        mDataBing.tvReleaseDate.setText(releaseDate);
        mDataBing.tvMeetingDate.setText(meetingDate);
        mDataBing.tvMeetingEndDate.setText(meetingEndDate);
        mDataBing.tvLocation.setText(location);

        mDataBing.tvContent.setText(content);

        ImageLoadUtil.loadImage(mDataBing.ivImage, imageUrl);
        mDataBing.ivImage.setOnClickListener(view -> {
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(imageUrl);
        });

    }

    @Override
    public void initListenter() {
        super.initListenter();

        // Opens the sign-up form with type 1 and the meeting id held in the view model.
        mDataBing.btnApply.setOnClickListener((view)->{         //点击 我要报名
            //进入 去报名界面
            Intent intent = new Intent(this, ApplyMeetingActivity.class);
            intent.putExtra("type",1) ;
            intent.putExtra("MeetingId", mViewModel.mMeetingid.get());
            startActivity(intent);
        });

        mDataBing.ivBack.setOnClickListener((view) ->{
            finish();
        });

    }

}
