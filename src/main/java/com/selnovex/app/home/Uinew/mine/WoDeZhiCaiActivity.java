/*
 * Shows a paged list of records from the directProc endpoint, each row a fixed set of text fields.
 * initView attaches the paging view and adapter, shows a loading indicator and requests page 1;
 * onPageChange requests later pages through the same getData. On page 1 a response replaces the
 * rows; on any later page it is appended to them.
 */
package com.selnovex.app.home.Uinew.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityWoDeZhiCaiBinding;
import com.selnovex.app.entity.WodezhicaiEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

public class WoDeZhiCaiActivity extends BaseBindingActivity<ActivityWoDeZhiCaiBinding> implements IPagingLoadListener {

    private MyApplyAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_zhi_cai;
    }

    @Override
    public void initView() {
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mAdapter = new MyApplyAdapter(R.layout.item_wodezhicai);
        mDataBing.pageLoadView.setAdapter(mAdapter);
        mDataBing.pageLoadView.syncNoData(mAdapter);
        // The indicator is shown only here, for page 1; getData shows none for later pages but
        // dismisses it on every response.
        showLoading("加载中");
        getData(1);
    }

    private void getData(int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        HashMap<String, Object> params = ParamsUtil.getParams(activity, hashMap);
        NetUtil.getInstance().setUrl("https://api.app-host.example/api/my/directProc")
                .setParams(params)
                .post(WodezhicaiEntity.class)
                .observe(this, new BaseObser<WodezhicaiEntity>() {
                    @Override
                    public void onSuccess(WodezhicaiEntity bean) {
                        dismissLoading();
                        List<WodezhicaiEntity.DataBean> list = bean.getData();
                        // Unlike the collection list, this updates the adapter before calling
                        // finish(list); page 1 replaces the rows and any later page appends to
                        // them.
                        if (mDataBing.pageLoadView.getCurrentPage() == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        mDataBing.pageLoadView.finish(list);
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        dismissLoading();
                        // A failed request finishes the paging view and keeps the rows already
                        // shown.
                        mDataBing.pageLoadView.finish();
                    }
                });
    }

    @Override
    public void onPageChange(int pageIndex, int pageSize) {
        getData(pageIndex);
    }

    /**
     * Binds one record per row into the layout id given at construction; it starts with no data
     * and is filled only through setNewData and addData.
     */
    private class MyApplyAdapter extends BaseQuickAdapter<WodezhicaiEntity.DataBean, BaseViewHolder> {

        public MyApplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WodezhicaiEntity.DataBean item) {

            helper.setText(R.id.tv_kind, item.getVariety());
            // Each getter result is concatenated with "" so setText gets a String even when the
            // value is a number; an int would go to the setText overload that reads it as a string
            // resource id.
            helper.setText(R.id.tv_numall, item.getTotal() + "");
            helper.setText(R.id.tv_maxnum, item.getMaxDayQty() + "");
            helper.setText(R.id.tv_minnum, item.getMinDayQty() + "");
            helper.setText(R.id.tv_junzhong, item.getAvgLive() + "");
            helper.setText(R.id.tv_dongti, item.getTtRate() + "");
            helper.setText(R.id.tv_price1, item.getLivePrice() + "");
            helper.setText(R.id.tv_price2, item.getTtPrice() + "");
            helper.setText(R.id.tv_way, item.getWeighWay() + "");
            // Contact and date are passed to setText as returned, without conversion.
            helper.setText(R.id.tv_name, item.getContact());
            helper.setText(R.id.tv_date, item.getDate());
        }
    }


}
