/*
 * Lists the meetings the user has signed up for, page by page, and sends taps either to the
 * meeting detail or to the sign-up form. initView creates and binds MeetingApplyActivityViewModel,
 * sets up the paging view and requests page 1. resultData observes the view model's LiveData, so
 * every response, from the first load or from onPageChange, goes through one observer that
 * replaces the rows on page 1 and appends them otherwise. Each row carries an expire code (0 open,
 * 1 closed, 2 already signed up) that sets the button text and decides whether a tap on the button
 * opens ApplyMeetingActivity.
 */
package com.selnovex.app.mine.questions;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityMeetingApplyBinding;
import com.selnovex.app.entity.MeetingApplyEntity;
import com.syralio.oceans.decor.DividerDecor;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.List;

/**
 * 我的  报名会议
 */
public class MeetingApplyActivity extends BaseBindingActivity<ActivityMeetingApplyBinding> implements IPagingLoadListener {

    private MeetingApplyActivityViewModel mViewModel;
    /**
     * Page used for the first request in initView; later pages come from onPageChange.
     */
    private int mPage = 1;
    private MeetingApplyAdapter mApplyAdapter;
    /**
     * Set in convert from each row as it is bound; the click handlers read the code from the
     * clicked row instead.
     */
    private int mExpire;  //是否过期 0,在报名时间内；1，过期； 2,已经报名

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_apply;
    }

    @Override
    public void initView() {
        mViewModel = new MeetingApplyActivityViewModel(activity);
        mDataBing.setViewModel(mViewModel);
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mDataBing.pageLoadView.getRecyclerView().addItemDecoration(new DividerDecor(2,0,0,0xffdce2e3));
        mApplyAdapter = new MeetingApplyAdapter(R.layout.item_meeting);
        mDataBing.pageLoadView.setAdapter(mApplyAdapter);
        mDataBing.pageLoadView.syncNoData(mApplyAdapter);
        // Requests page 1 directly; the response reaches the observer registered in resultData.
        mViewModel.getMeetingApply(mPage);
    }


    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mMeetingApplyLiveData.observe(this, new BaseObser<MeetingApplyEntity>() {
            @Override
            public void onSuccess(MeetingApplyEntity meetingEntity) {
                List<MeetingApplyEntity.DataBean> data = meetingEntity.getData();
                // finish runs first and getCurrentPage is read afterwards. Page 1 replaces the
                // rows, for example after a refresh, and higher pages append.
                mDataBing.pageLoadView.finish(data);
                int currentPage = mDataBing.pageLoadView. getCurrentPage();
                if (currentPage == 1){
                    mApplyAdapter.setNewData(data);
                }else {
                    mApplyAdapter.addData(data);
                }
            }

            @Override
            public void onFailed(int errorCode, Throwable t) {
                // Ending the paging view's loading state without data keeps the current rows.
                mDataBing.pageLoadView.finish();
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeetingApplyEntity.DataBean bean = mApplyAdapter.getData().get(position);
                int meetingId = bean.getMeetingId();
                Intent intent = new Intent(activity,MeetingDetailActivity.class);
                intent.putExtra("meet_id",meetingId);
                // The expire code is passed on so the detail screen can label its button before
                // its own request returns.
                intent.putExtra("meeting_expire",bean.getExpire());     //是否过期
                startActivity(intent);
            }
        });

        mApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with code 0 react here; for codes 1 and 2 the button tap is ignored.
                if (mApplyAdapter.getData().get(position).getExpire() == 0){    //未到截止日期
                    int id = view.getId();
                    if(id == R.id.tv_already_apply){      //开始报名

                        Intent intent = new Intent(activity,ApplyMeetingActivity.class);
                        // The extras sent here, type 1 and MeetingId, are the same ones
                        // MeetingDetailActivity sends to ApplyMeetingActivity.
                        intent.putExtra("type",1) ;
                        intent.putExtra("MeetingId",mApplyAdapter.getData().get(position).getMeetingId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        mViewModel.getMeetingApply(page);
    }

    private class MeetingApplyAdapter extends BaseQuickAdapter<MeetingApplyEntity.DataBean, BaseViewHolder> {
        public MeetingApplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MeetingApplyEntity.DataBean item) {
            mExpire = item.getExpire();   //报名时间是否截止？
            // A code other than 0, 1 or 2 matches no case and leaves whatever text the reused view
            // already had.
            switch (mExpire){
                case 0:
                    helper.setText(R.id.tv_already_apply,"我要报名");
                    break;
                case 1:
                    helper.setText(R.id.tv_already_apply,"已经截止");
                    break;
                case 2:
                    helper.setText(R.id.tv_already_apply,"已经报名");
                    break;
            }

            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_date,item.getReleaseDate());

            // Registering the button as a clickable child sends its taps to the child listener,
            // not the row listener.
            helper.addOnClickListener(R.id.tv_already_apply);
        }
    }
}
