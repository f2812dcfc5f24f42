/*
 * Shows a paged list of buy requests fetched from a transaction endpoint, with a search box whose
 * text is sent as the query. The first load runs half a second after lazy init, under a loading
 * dialog; later pages are requested by the paging view through onPageChange. Each result is passed
 * to the paging view, then replaces the adapter rows on page 1 or is appended otherwise. Tapping a
 * row opens DetailActivity as type 1 with that row's id.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentBuyBinding;
import com.selnovex.app.entity.BuyListEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

/**
 * 求购
 */
public class BuyFragment extends BaseBindingFragment<FragmentBuyBinding> implements IPagingLoadListener {

    private ExpertsAdapter mExpertsAdapter;
    /**
     * Search text sent with every page request; null until the filter button is first tapped.
     */
    private String mQuery;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();

        showLoading("加载中");
        // First request is delayed 500 ms; the loading dialog is closed by either callback.
        handlers.postDelayed(new getDataHandler(),500);
    }

    private  class getDataHandler implements Runnable {
        @Override
        public void run() {
            getdata(1);
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment, so the delayed fetch
     * runs there.
     */
    private Handler handlers = new Handler();
    @Override
    public void initView() {
        mBinding.pageLoadView.setPagingLoadListener(this);
        mExpertsAdapter = new ExpertsAdapter(R.layout.item_buy);
        mBinding.pageLoadView.setAdapter(mExpertsAdapter);
        mBinding.pageLoadView.syncNoData(mExpertsAdapter);

    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // The page number from the paging view is sent unchanged as "Page".
        getdata(page);

    }
    private class ExpertsAdapter extends BaseQuickAdapter<BuyListEntity.DataBean, BaseViewHolder> {
        public ExpertsAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuyListEntity.DataBean item) {
            helper.setText(R.id.tv_title,item.getTitle());
            helper.setText(R.id.tv_num,"求购数量："+item.getQty());
            helper.setText(R.id.tv_time,item.getDate());
        }
    }

    private void getdata(int page) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Page",page);
        hashMap.put("query",mQuery);
        HashMap<String, Object> params = ParamsUtil.getParams(getContext(), hashMap);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/buy")
                .setParams(params)
                .post(BuyListEntity.class)
                .observe(this, new BaseObser<BuyListEntity>() {
                    @Override
                    public void onSuccess(BuyListEntity BuyListEntity) {
                        dismissLoading();
                        List<BuyListEntity.DataBean> data = BuyListEntity.getData();

                        // The paging view is told about the result first; its current page then
                        // decides between replacing and appending, so page 1 of a new search
                        // clears old rows.
                        mBinding.pageLoadView.finish(data);
                        if (mBinding.pageLoadView.getCurrentPage() == 1) {
                            mExpertsAdapter.setNewData(data);
                        } else {
                            mExpertsAdapter.addData(data);
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable message) {
                        dismissLoading();
                        // On failure the paging view is stopped without data and the rows already
                        // shown stay.
                        mBinding.pageLoadView.finish();
                    }
                });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mBinding.tvShanxuan.setOnClickListener(v -> {
            mQuery = mBinding.edtSearch.getText().toString();
            // A new query always requests page 1.
            getdata(1);
        });

        mExpertsAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The id comes from the adapter's current rows at the tapped index.
            int id = mExpertsAdapter.getData().get(i).getId();
            // Type 1 makes DetailActivity use its buy-request layout and the buyDetail endpoint.
            Intent intent = new Intent(getContext(), DetailActivity.class).putExtra("type",1).putExtra("id",id);
            startActivity(intent);

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy;
    }
}
