/*
 * Shows a paged list from the "sell" endpoint that can be filtered by text from a search box.
 * lazyLoadInit shows a loading indicator and requests page 1 after 500 ms. The paging view drives
 * later pages through onPageChange. Each request sends the page number together with the last
 * applied query. Responses replace the list on page 1 and append on later pages. Tapping a row
 * opens DetailActivity with type 2 and the row id.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentSellBinding;
import com.selnovex.app.entity.SellListEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

public class SellFragment extends BaseBindingFragment<FragmentSellBinding> implements IPagingLoadListener {
    private Handler handlers = new Handler();
    private ExpertsAdapter mExpertsAdapter;
    /**
     * Null until the filter button is tapped. It is sent with every request, so later pages keep
     * the last applied filter.
     */
    private String mQuery;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // The indicator shown here is dismissed by either callback of the delayed page 1 request.
        handlers.postDelayed(new getDataHandler(), 500);

    }

    @Override
    public void initView() {
        mBinding.pageLoadView.setPagingLoadListener(this);
        mExpertsAdapter = new ExpertsAdapter(R.layout.item_sell);
        mBinding.pageLoadView.setAdapter(mExpertsAdapter);
        mBinding.pageLoadView.syncNoData(mExpertsAdapter);
    }

    @Override
    public void onPageChange(int pageNum, int pageSize) {
        // pageSize is unused; only the page number reaches the request.
        getdata(pageNum);
    }

    //获取卖牛
    private void getdata(int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Page", pageNum);
        // Before any search this puts a null value under "query".
        map.put("query", mQuery);
        HashMap<String, Object> params = ParamsUtil.getParams(getContext(), map);
        NetUtil.getInstance().setUrl("https://api.cattle-market.example/api/transaction/sell").setParams(params).post(SellListEntity.class).observe(this, new BaseObser<SellListEntity>() {
            @Override
            public void onSuccess(SellListEntity sellListEntity) {
                dismissLoading();
                List<SellListEntity.DataBean> data = sellListEntity.getData();
                //初始化页码回调
                mBinding.pageLoadView.finish(data);
                // The branch uses the paging view's current page after finish(data): page 1
                // replaces the rows and page 2 or later appends them.
                if (mBinding.pageLoadView.getCurrentPage() == 1) {
                    mExpertsAdapter.setNewData(data);
                } else {
                    mExpertsAdapter.addData(data);
                }
            }

            @Override
            public void onFailed(int errorCode, Throwable throwable) {
                dismissLoading();
                // Failure leaves the adapter's rows untouched and only ends the paging view's
                // loading state.
                mBinding.pageLoadView.finish();
            }
        });

    }


    @Override
    public void initListenter() {
        super.initListenter();
        // Reads the search box at tap time, stores it in mQuery, then requests page 1 with the new
        // text.
        mBinding.tvShanxuan.setOnClickListener(v -> {
            mQuery = mBinding.edtSearch.getText().toString();
            getdata(1);
        });

        mExpertsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The id is taken from the adapter's data at the tapped position.
            int id = mExpertsAdapter.getData().get(i).getId();
            startActivity(new Intent(getContext(), DetailActivity.class).putExtra("type", 2).putExtra("id", id));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell;
    }

    private class ExpertsAdapter extends BaseQuickAdapter<SellListEntity.DataBean, BaseViewHolder> {

        public ExpertsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SellListEntity.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The quantity is shown after a fixed label, and string concatenation makes it text.
            helper.setText(R.id.tv_num, "供应数量:" + item.getQty());
            helper.setText(R.id.tv_time, item.getDate());
            helper.setText(R.id.tv_price, item.getPrice() + "");
            // Exactly one branch runs, so a recycled row either loads the new image or gets the
            // default drawable instead of keeping the previous picture.
            if (!TextUtils.isEmpty(item.getFileUrl())) {
                ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_pic), item.getFileUrl() + "");
            } else if (TextUtils.isEmpty(item.getFileUrl())) {
                ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(R.drawable.sell_cow_pic_moren);
            }
            // A fileType of 1 hides the iv_bofang view, and any other value shows it. Both are set
            // because rows are reused.
            if (item.getFileType() == 1) {
                helper.getView(R.id.iv_bofang).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_bofang).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runnable for the delayed first load; each run requests page 1 with the current mQuery.
     */
    private class getDataHandler implements Runnable {

        @Override
        public void run() {
            getdata(1);
        }
    }

}
