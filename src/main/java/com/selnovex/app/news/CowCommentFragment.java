/*
 * Lists one month's comments and lets the user pick another month or open a comment in detail.
 * initView builds the view model, the date dialog and the adapter, then sets the date to the first
 * of the current month and requests data. initListenter uses mDateDialog and mCommentAdapter,
 * which are created in initView, so initView must run first. Picking a month rewrites the view
 * model's date and repeats the request. resultData observes the LiveData, puts successful results
 * into the list and closes the loading dialog in both outcomes.
 */
package com.selnovex.app.news;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentCowCommentBinding;
import com.selnovex.app.dialog.SelectDateDialog;
import com.selnovex.app.entity.CowCommentEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @类名 CowCommentFragment
 * @包名 com.selnovex.app.news
 */
public class CowCommentFragment extends BaseBindingFragment<FragmentCowCommentBinding> {
    /**
     * Created once in initView and reused for every month selection.
     */
    private SelectDateDialog mDateDialog;
    private CommentAdapter mCommentAdapter;
    /**
     * Holds the date that each request sends, so this field and the request must use the same
     * instance.
     */
    private CowCommentFragmentViewModel mViewModel;

    @Override
    public void initView() {

        mViewModel = new CowCommentFragmentViewModel(getContext());
        mBinding.setViewModel(mViewModel);

        //时间选择弹窗
        mDateDialog = new SelectDateDialog();

        //配置adapter
        mCommentAdapter = new CommentAdapter(R.layout.item_cow_comment);
        //禁用刷新和加载更多
        mBinding.pageLoadView.setRefreshEnable(false);
        // Only one list per month is loaded, so pull-to-refresh and paging are switched off.
        mBinding.pageLoadView.setLoadMoreEnable(false);
        //为pageloaderView配置adapter
        mBinding.pageLoadView.setAdapter(mCommentAdapter);
        mBinding.pageLoadView.syncNoData(mCommentAdapter);

        //获取当前年月，以当月1日作为初始日期
        long nowMills = TimeUtils.getNowMills();
        // Uses the device's default locale; the pattern gives a "yyyy-MM" string, which becomes
        // "yyyy-MM-01" on the next line.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String date = TimeUtils.millis2String(nowMills, format);
        // Must be set before getCowComment, which reads this field to build its "CommentDate"
        // parameter.
        mViewModel.mCommentData.set(date + "-01");

        //请求牛评数据
        mViewModel.getCowComment();
    }

    @Override
    public void initListenter() {
        super.initListenter();

        //弹出时间选择弹窗
        mBinding.ivSelectDate.setOnClickListener(v -> mDateDialog.show(getFragmentManager()));

        //设置时间选择监听SelectDateDialog.OnSelectDateListener()
        mDateDialog.setOnSelectDateListener(new SelectDateDialog.OnSelectDateListener() {
            @Override
            public void selectDate(String secData) {
                // The loading dialog opened here is closed in both onSuccess and onFailed.
                showLoading("加载中");
                //拿到新的时间，设置给日期字段
                mViewModel.mCommentData.set(secData + "-01");
                mViewModel.getCowComment();
            }
        });

        //给adapter 设置点击的事件
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //拿到整个item数据
                CowCommentEntity.DataBean item = mCommentAdapter.getData().get(position);
                //跳转到我是一只牛，牛你一脸 详情界面
                Intent intent = new Intent(getContext(),CowCommentDetailActivity.class);
                //添加数据传递
                intent.putExtra("CommentDate",item);
                startActivity(intent);
            }
        });

    }

    /**
     * 处理本页返回的数据
     */
    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mCowCommentLiveData.observe(this, new BaseObser<CowCommentEntity>() {
            @Override
            public void onSuccess(CowCommentEntity result) {
                //关闭加载框
                dismissLoading();
                //拿到数据
                List<CowCommentEntity.DataBean> data = result.getData();
                //设置给pageLoadView
                mBinding.pageLoadView.finish(data);
                // Replaces the rows as a whole, so the previous month's comments never mix with
                // the new ones.
                mCommentAdapter.setNewData(data);
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                //关闭加载框
                dismissLoading();
                //结束pageLoadView当前页面
                mBinding.pageLoadView.finish();

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cow_comment;
    }

    /**
     * 我 是一只牛，牛你一脸 adapter
     */
    private class CommentAdapter extends BaseQuickAdapter<CowCommentEntity.DataBean, BaseViewHolder> {


        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CowCommentEntity.DataBean item) {
            //commentDate 形如 "yyyy-MM-dd"
            String commentDate = item.getCommentDate();
            //[年,月,日]
            String[] split = commentDate.split("-");
            // A date "yyyy-MM-dd" splits into [yyyy, MM, dd], so tv_date shows "MM-dd" and tv_year
            // shows "yyyy"; a value with fewer than three parts throws at split[2].
            String month = split[1];
            String day = split[2];
            String year = split[0];
            helper.setText(R.id.tv_date,month+"-"+day)
                    .setText(R.id.tv_year,year)
                    .setText(R.id.tv_comment_content,item.getTitle());



        }
    }

}
