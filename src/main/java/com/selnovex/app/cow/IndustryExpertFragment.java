/*
 * Lists experts page by page and opens an expert's detail screen on tap. initView binds the paging
 * view and adapter, but does not start the first load. lazyLoadInit starts it by posting a
 * runnable that requests page 1 after 500 ms, and later pages come from onPageChange.
 * getExpertList posts the page number, then replaces the adapter data for page 1 or appends it for
 * later pages.
 */
package com.selnovex.app.cow;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentIndustryExpertBinding;
import com.selnovex.app.entity.ExpertListEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

public class IndustryExpertFragment extends BaseBindingFragment<FragmentIndustryExpertBinding> implements IPagingLoadListener {

    private ExpertsAdapter mExpertsAdapter;
    /**
     * Created with the fragment on the thread that builds it, so the delayed load runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        // The first fetch runs 500 ms later through getDataHandler, which calls getExpertList(1).
        handler.postDelayed(new getDataHandler(),500);
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();

    }

    @Override
    public void initView() {

        mBinding.pageLoadView.setPagingLoadListener(this);
        mExpertsAdapter = new ExpertsAdapter(R.layout.item_experts);
        mBinding.pageLoadView.setAdapter(mExpertsAdapter);
        mBinding.pageLoadView.syncNoData(mExpertsAdapter);
    }

    private class getDataHandler implements Runnable{
        @Override
        public void run() {
            // 获取专家列表
            getExpertList(1);
        }
    }

    private void getExpertList(int page) {

        // Every page request, including later pages, opens the loading dialog; both callbacks
        // close it.
        showLoading("加载中");
        HashMap<String, Object> map = new HashMap<>();
        // The page number is the only field put in the map before ParamsUtil.getParams builds the
        // posted parameters.
        map.put("Page", page);
        final HashMap<String, Object> params = ParamsUtil.getParams(getContext(), map);
        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/expert/data")
                .setParams(params)
                .post(ExpertListEntity.class)
                .observe(this, new BaseObser<ExpertListEntity>() {
                    @Override
                    public void onSuccess(ExpertListEntity expertLis) {
                        dismissLoading();
                        List<ExpertListEntity.DataBean> data = expertLis.getData();
                        // The paging view is finished with the page data before the adapter is
                        // updated; page 1 replaces existing rows, so a reload starts fresh, and
                        // later pages append.
                        mBinding.pageLoadView.finish(data);
                        if (mBinding.pageLoadView.getCurrentPage() == 1) {
                            mExpertsAdapter.setNewData(data);
                        } else {
                            mExpertsAdapter.addData(data);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, Throwable t) {
                        dismissLoading();
                        // A failure keeps the rows already shown.
                        mBinding.pageLoadView.finish();
                    }
                });
    }

    @Override
    public void onPageChange(int currentPageIndex, int preIndex) {
        // The paging view supplies the page to load; preIndex is unused.
        getExpertList(currentPageIndex);
    }


    @Override
    public void initListenter() {
        super.initListenter();
        mExpertsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which holds every loaded page
                // in order, so the id belongs to the tapped row.
                ExpertListEntity.DataBean dataBean = mExpertsAdapter.getData().get(position);
                int expertId = dataBean.getExpertId();

                Intent intent = new Intent(getContext(), ExpertDetailActivity.class);
                // Passed as an int, matching getIntExtra in ExpertDetailActivity.
                intent.putExtra("expert_id", expertId);
                startActivity(intent);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_industry_expert;
    }

    /**
     * Single-layout adapter built with item_experts; convert fills the avatar, name, professional
     * title and company of each row.
     */
    private class ExpertsAdapter extends BaseQuickAdapter<ExpertListEntity.DataBean, BaseViewHolder> {

        public ExpertsAdapter(int item_experts) {
            super(item_experts);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpertListEntity.DataBean item) {
            ImageView imageView = helper.getView(R.id.iv_head_img);
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), imageView, R.drawable.logo);
            helper.setText(R.id.tv_name, item.getExpertName())
                    .setText(R.id.tv_job_level, item.getProfessional())
                    .setText(R.id.tv_company, item.getCompany());
        }
    }
}
