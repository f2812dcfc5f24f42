/*
 * Shows a paged list of meetings in a tab and lets the user open a meeting's details or apply for
 * it. lazyLoadInit shows a loading dialog and asks the view model for page 1 after 500 ms; later
 * pages are requested when the paging view calls onPageChange. Every response, first page or
 * later, arrives through the one LiveData observed in resultData, which replaces the adapter
 * contents on page 1 and appends on other pages. Each item's expire value sets the label on its
 * apply button and decides whether the apply screen opens. resultData and initListenter use
 * mViewModel and mMeetingsAdapter, which initView creates.
 */
package com.selnovex.app.news;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentMeetingActivityBinding;
import com.selnovex.app.entity.MeetingActivityEntity;
import com.selnovex.app.mine.questions.ApplyMeetingActivity;
import com.selnovex.app.mine.questions.MeetingDetailActivity;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.List;

/**
 * 会议活动
 */
public class MeetingActivityFragment extends BaseBindingFragment<FragmentMeetingActivityBinding> implements IPagingLoadListener {

    private MeetingActivityFragmentViewModel mViewModel;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment.
     */
    private Handler handler=new Handler();
    /**
     * Expire value of the item whose apply button was last tapped; only 0 lets the apply screen
     * open.
     */
    private int mExpire;
    private MeetingsAdapter mMeetingsAdapter;


    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // Delays the first request by 500 ms; the loading dialog stays up until onSuccess or
        // onFailed dismisses it.
        handler.postDelayed(new getDataHandler(),500);

    }

    /**
     * Always asks for page 1, so the lazy first load starts the list from the top.
     */
    private class getDataHandler implements Runnable {
        @Override
        public void run() {
            mViewModel.getMeetingActivity(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_activity;
    }

    @Override
    public void initView() {
        mViewModel = new MeetingActivityFragmentViewModel(getContext());
        mBinding.setViewModel(mViewModel);
        mBinding.pageLoadView.setPagingLoadListener(this);
        mMeetingsAdapter = new MeetingsAdapter(R.layout.item_meeting);
        mBinding.pageLoadView.setAdapter(mMeetingsAdapter);
        mBinding.pageLoadView.syncNoData(mMeetingsAdapter);
    }

    @Override
    public void resultData() {
        super.resultData();
        // One observer serves every page, because getMeetingActivity posts all results into the
        // same LiveData.
        mViewModel.mMeetingActivityLiveData.observe(this, new BaseObser<MeetingActivityEntity>() {
            @Override
            public void onSuccess(MeetingActivityEntity meetingActivityEntity) {
                dismissLoading();
                List<MeetingActivityEntity.DataBean> datas = meetingActivityEntity.getData();
                // Gives the received list to the paging view; the page check below then picks
                // replace or append, for example page 1 calls setNewData and page 3 calls addData.
                mBinding.pageLoadView.finish(datas);
                if (mBinding.pageLoadView.getCurrentPage() == 1) {
                    mMeetingsAdapter.setNewData(datas);
                } else {
                    mMeetingsAdapter.addData(datas);
                }
            }

            @Override
            public void onFailed(int code, Throwable e) {
                dismissLoading();
                // On failure only the paging view's loading state is ended; the adapter keeps
                // whatever it already shows.
                mBinding.pageLoadView.finish();
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mMeetingsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own list, the same list that convert
                // rendered, so the tapped row and the item looked up match.
                List<MeetingActivityEntity.DataBean> data=mMeetingsAdapter.getData();
                MeetingActivityEntity.DataBean itemData=data.get(position);
                int meeting_id=itemData.getMeetingId();
                int expire=itemData.getExpire();
                Intent intent = new Intent(getContext(), MeetingDetailActivity.class);
                // The detail screen receives the id under "meet_id", while the apply intent below
                // uses "MeetingId".
                intent.putExtra("meet_id",meeting_id);
                intent.putExtra("meeting_expire",expire);
                startActivity(intent);
            }
        });
        // Only tv_already_apply is registered as a child click target in convert, so it is the
        // only view id that reaches this switch.
        mMeetingsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MeetingActivityEntity.DataBean> data=mMeetingsAdapter.getData();
                MeetingActivityEntity.DataBean itemData=data.get(position);
                mExpire=itemData.getExpire();
                int meeting_id=itemData.getMeetingId();

                switch (view.getId()){
                    case R.id.tv_already_apply:
                        Intent intent = new Intent(getContext(), ApplyMeetingActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("MeetingId",meeting_id);
                        // Only expire 0, the row labelled 我要报名, opens the apply screen; a tap on a
                        // row with any other value does nothing.
                        if(mExpire==0){
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPageChange(int pageIndex, int pageSize) {
        // Only the page index is sent; the result comes back through the same LiveData observer as
        // the first load.
        mViewModel.getMeetingActivity(pageIndex);
    }

    private class MeetingsAdapter extends BaseQuickAdapter<MeetingActivityEntity.DataBean,BaseViewHolder> {

        public MeetingsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MeetingActivityEntity.DataBean item) {
            // Registers the button for item child clicks; without this, onItemChildClick in
            // initListenter is not called for it.
            helper.addOnClickListener(R.id.tv_already_apply);
            int expire = item.getExpire();
            // Maps the expire code to the button label: 0 is open for sign-up and gets the primary
            // colour, 1 is closed and 2 is already signed up.
            switch (expire){
                case 0:
                    helper.setText(R.id.tv_already_apply,"我要报名");
                    helper.setTextColor(R.id.tv_already_apply,getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    helper.setText(R.id.tv_already_apply,"已经截止");
                    break;
                case 2:
                    helper.setText(R.id.tv_already_apply,"已经报名");
                    break;
            }
            helper.setText(R.id.tv_title,item.getTitle());
            helper.setText(R.id.tv_date,item.getReleaseDate());

        }
    }
}
