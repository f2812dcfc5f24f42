/*
 * Shows the user's own transactions as a paged list and lets each row open its detail screen or be
 * deleted. initView wires the paging view and adapter and loads page 1; onPageChange loads further
 * pages through getdata, which replaces the adapter data on page 1 and appends otherwise.
 * initListenter handles row child clicks: the detail area starts DetailActivity with the row's
 * text, type and id, and the delete button asks for confirmation, posts the id to the delete
 * endpoint and then refreshes the paging view. The adapter shows the delete button only for rows
 * whose status is 1 and labels quantities by transaction type.
 */
package com.selnovex.app.home.Uinew.mine;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityWoDeJiaoYiBinding;
import com.selnovex.app.dialog.MessageDialogBuilder;
import com.selnovex.app.entity.MyTralationEntity;
import com.selnovex.app.home.Uinew.huoniujiaoyi.DetailActivity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.taobao.accs.AccsClientConfig;

import java.util.HashMap;
import java.util.List;

public class WoDeJiaoYiActivity extends BaseBindingActivity<ActivityWoDeJiaoYiBinding> implements IPagingLoadListener {
    private ExpertsAdapter mExpertsAdapter;
    private String mText;

    @Override
    public void initView() {
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mExpertsAdapter = new ExpertsAdapter(R.layout.item_wodejiaoyi);
        mDataBing.pageLoadView.setAdapter(mExpertsAdapter);
        mDataBing.pageLoadView.syncNoData(mExpertsAdapter);
        getdata(1);
    }

    @Override
    public void initListenter() {
        // Only views registered through addOnClickListener in convert reach this listener, which
        // are the detail area and the delete button.
        mExpertsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Read before the switch so both branches and the delete callback use the id of the
            // row that was tapped.
            int id = mExpertsAdapter.getData().get(position).getId();
            switch (view.getId()) {
                case R.id.ll_detail:
                    int gettType = mExpertsAdapter.getData().get(position).gettType();
                    String text = mExpertsAdapter.getData().get(position).getText();
                    // DetailActivity receives the row's type under the key "type2", plus "text"
                    // and "id".
                    startActivity(new Intent(AccsClientConfig.getContext(), DetailActivity.class).putExtra("text", text).putExtra("type2", gettType).putExtra("id", id));
                    break;
                case R.id.tv_shanchu:
                    // The delete request is sent only after the user taps the dialog's confirm
                    // button; dismissing it sends nothing.
                    new MessageDialogBuilder(this)
                            .setMessage("确定要删除么？")
                            .setSureListener(v -> {
                                showLoading("");
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("id", id);
                                HashMap<String, Object> params = ParamsUtil.getParams(AccsClientConfig.getContext(), map);
                                // The server is sent only the transaction id; the response body is
                                // not read beyond success.
                                NetUtil.getInstance().setUrl("http://api.shop-backend.example/api/my/delTransaction").setParams(params).post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
                                    @Override
                                    public void onSuccess(BaseDataEntity data) {
                                        dismissLoading();
                                        ToastUtils.showShort("删除成功");
                                        // The list is reloaded through the paging view rather than
                                        // having the row removed locally.
                                        mDataBing.pageLoadView.refresh();
                                    }

                                    @Override
                                    public void onFailed(int code, Throwable e) {
                                        // On failure the loading indicator is cleared and the list
                                        // is left unchanged, with no message shown.
                                        dismissLoading();
                                    }

                                });
                            }).show();
                    break;
            }
        });
    }


    @Override
    public void onPageChange(int cur, int pagerCount) {
        getdata(cur);
    }

    private void getdata(int page) {
        showLoading("加载中");
        HashMap<String, Object> map = new HashMap<>();
        // Page numbers start at 1, matching the first call in initView.
        map.put("Page", page);
        HashMap<String, Object> params = ParamsUtil.getParams(AccsClientConfig.getContext(), map);
        NetUtil.getInstance().setUrl("http://api.shop-backend.example/api/my/transaction").setParams(params).post(MyTralationEntity.class).observe(this, new BaseObser<MyTralationEntity>() {
            @Override
            public void onSuccess(MyTralationEntity data) {
                dismissLoading();
                List<MyTralationEntity.DataBean> data1 = data.getData();
                // The paging view gets the result before the adapter is updated; page 1 replaces
                // the rows, later pages are appended after the existing ones.
                mDataBing.pageLoadView.finish(data1);
                if (mDataBing.pageLoadView.getCurrentPage() == 1) {
                    mExpertsAdapter.setNewData(data1);
                } else {
                    mExpertsAdapter.addData(data1);
                }
            }

            @Override
            public void onFailed(int code, Throwable e) {
                dismissLoading();
                // Called without data so the paging view leaves its loading state after a failed
                // request.
                mDataBing.pageLoadView.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_jiao_yi;
    }

    private class ExpertsAdapter extends BaseQuickAdapter<MyTralationEntity.DataBean, BaseViewHolder> {

        public ExpertsAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTralationEntity.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // Type 1 is shown as a wanted quantity and any other value as a supply quantity, e.g.
            // type 2 with qty 10 gives "供应数量：10".
            if (item.gettType() == 1) {
                helper.setText(R.id.tv_num, "求购数量：" + item.getQty());
            } else {
                helper.setText(R.id.tv_num, "供应数量：" + item.getQty());

            }
            helper.setText(R.id.tv_time, item.getDate());
            mText = item.getText();
            helper.setText(R.id.tv_type, mText);
            // Only status 1 shows the delete button; both branches set visibility because row
            // views are reused across positions.
            if (item.getStatus() == 1) {
                helper.getView(R.id.tv_shanchu).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_shanchu).setVisibility(View.GONE);
            }
            // Registering the two child views here is what routes their clicks to the listener set
            // in initListenter.
            helper.addOnClickListener(R.id.tv_shanchu);
            helper.addOnClickListener(R.id.ll_detail);
        }


    }

}
