/*
 * Lists procurement records page by page and opens the detail screen for a tapped row. The "type"
 * extra is kept in mType and used three ways: sent to the server as "related", passed on to
 * JiCaiDetailActivity, and checked in the adapter, where type 2 hides prices and uses purchase
 * labels. The paging view calls onPageChange with a page number, getdata posts it, and the result
 * either replaces the adapter data (page 1) or is appended to it.
 */
package com.selnovex.app.home.Uinew.jicaifuwu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityJiCaiFuWuBinding;
import com.selnovex.app.entity.WoDeJiCaiEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.taobao.accs.AccsClientConfig;

import java.util.HashMap;
import java.util.List;

public class JiCaiFuWuActivity extends BaseBindingActivity<ActivityJiCaiFuWuBinding> implements IPagingLoadListener {
    private ExpertsAdapter mExpertsAdapter;
    /**
     * Set once in initView, so every row and request during the activity's life uses the same
     * type.
     */
    private int mType;


    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 2) {
            mDataBing.topBar.setCenterText("我的集采");
        }
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mExpertsAdapter = new ExpertsAdapter(R.layout.item_wodejicai);
        mDataBing.pageLoadView.setAdapter(mExpertsAdapter);
        mDataBing.pageLoadView.syncNoData(mExpertsAdapter);
        // The first page is requested directly; later pages arrive through onPageChange.
        getdata(1);
        mExpertsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's full list, which holds every page loaded so far.
            int id = mExpertsAdapter.getData().get(position).getId();
            startActivity(new Intent(JiCaiFuWuActivity.this, JiCaiDetailActivity.class).putExtra("type", mType).putExtra("id", id));
        });
    }


    @Override
    public void onPageChange(int cur, int pagerCount) {
        getdata(cur);
    }

    private void getdata(int page) {
        showLoading("加载中");
        HashMap<String, Object> map = new HashMap<>();
        // Page numbers start at 1, matching the direct call in initView.
        map.put("Page",page);
        map.put("related", mType);
        HashMap<String, Object> params = ParamsUtil.getParams(AccsClientConfig.getContext(), map);
        NetUtil.getInstance().setUrl("http://api.shop-backend.example/api/procurement/list").setParams(params).post(WoDeJiCaiEntity.class).observe(this, new BaseObser<WoDeJiCaiEntity>() {
            @Override
            public void onSuccess(WoDeJiCaiEntity data) {
                dismissLoading();
                List<WoDeJiCaiEntity.DataBean> data1 = data.getData();
                // The paging view receives the page result before the adapter changes; page 1
                // replaces the list and any other page appends, so after page 3 the list holds
                // pages 1 to 3.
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
        return R.layout.activity_ji_cai_fu_wu;
    }

    private class ExpertsAdapter extends BaseQuickAdapter<WoDeJiCaiEntity.DataBean, BaseViewHolder> {

        public ExpertsAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WoDeJiCaiEntity.DataBean item) {
            // Because mType is fixed for the activity, every row gets the same hidden price row
            // and relabelled quantity and time captions.
            if (mType == 2) {
                helper.getView(R.id.ll_jiage).setVisibility(View.GONE);
                helper.setText(R.id.tv_kucunshuliang, "采购数量");
                helper.setText(R.id.tv_caigoushijian, "采购时间");
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, item.getPrice());
            helper.setText(R.id.tv_unit, item.getUnit());
            helper.setText(R.id.tv_num, item.getQty());
            helper.setText(R.id.tv_time, item.getDate());
            // Both branches set visibility because row views are reused, so a row without an image
            // must hide a picture area shown for an earlier row.
            if (!TextUtils.isEmpty(item.getFileUrl())) {
                helper.getView(R.id.rl_pic).setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(((ImageView) helper.getView(R.id.iv_pic)), item.getFileUrl());
            } else {
                helper.getView(R.id.rl_pic).setVisibility(View.GONE);
            }
        }


    }
}
