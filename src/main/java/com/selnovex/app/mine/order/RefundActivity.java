/*
 * Lists orders that went through a refund, fetched page by page from the server. Each order is
 * shown as a card with a nested goods list, and tapping a card opens RefundDetailActivity with
 * that order's id. The scroll listener drives paging: reaching the bottom asks for page + 1.
 * requestData refuses overlapping requests and stops once a page comes back empty. The page,
 * loading and noMore fields are the state shared between the scroll listener and the network
 * callback.
 */
package com.selnovex.app.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AllOrderData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 售后: 申请过退款的订单, 点开看退款详情
 */
public class RefundActivity extends SPBaseActivity {

    @BindView(R.id.refund_order_rv)
    RecyclerView refundRv;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleBar;
    @BindView(R.id.rl_base_back)
    RelativeLayout rlBack;

    RefundAdapter refundAdapter;
    /**
     * Last page loaded successfully; it only advances in onSucess, so after a failed request the
     * next scroll asks for the same page again.
     */
    int page = 1;
    /**
     * True while a request is in flight; it blocks the repeated onScrolled calls at the bottom
     * from starting duplicate requests.
     */
    private boolean loading;
    /**
     * Set when the latest response held no items; it stops further page requests but never blocks
     * a reload of page 1.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        super.init();
    }

    @Override
    public void initSubViews() {
        titleBar.setText("售后");
        refundRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refundAdapter = new RefundAdapter();
        refundRv.setAdapter(refundAdapter);
    }

    @Override
    public void initEvent() {
        rlBack.setOnClickListener(view -> finish());
        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllOrderData item = refundAdapter.getItem(position);
            Intent intent = new Intent(RefundActivity.this, RefundDetailActivity.class);
            // The detail screen gets the order id under the extra key "order_num".
            intent.putExtra("order_num", item.getOrderId());
            startActivity(intent);
        });
        refundRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, i.e. its
                // end is in view. This fires on every scroll event there, so the loading flag in
                // requestData keeps it to one request at a time.
                if (!recyclerView.canScrollVertically(1)) {
                    requestData(page + 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the nextPage == 1 branch and replaces the adapter contents.
        requestData(1);
    }

    private void requestData(int nextPage) {
        // Page 1 is let through unless a request is already running; later pages also stop once
        // noMore is set. Example: if page 3 came back empty, noMore is true and scrolling to the
        // bottom again no longer calls the server.
        if (loading || (nextPage > 1 && noMore)) {
            return;
        }
        loading = true;
        APIService.getsSelnovexService(this).getRefundList(nextPage).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AllOrderData>> response) {
                loading = false;
                // Example: after page 2 loads, the next bottom scroll asks for page 3.
                page = nextPage;
                // An empty page marks the end. page still advances to that empty page's number.
                noMore = response.data.isEmpty();
                // Page 1 replaces the whole list; later pages are appended.
                if (nextPage == 1) {
                    refundAdapter.setNewData(response.data);
                } else {
                    refundAdapter.addData(response.data);
                }
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // Clearing loading on error lets the next scroll retry; page and noMore are left
                // unchanged.
                loading = false;
                super.OnError(RefundActivity.this, errorBody);
            }
        });
    }

    /**
     * Reuses the order card layout with its pay and cancel buttons hidden, so a card only offers
     * the tap-through to the refund detail.
     */
    class RefundAdapter extends BaseQuickAdapter<AllOrderData, BaseViewHolder> {

        RefundAdapter() {
            super(R.layout.item_second_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllOrderData item) {
            ImageView shopIcon = helper.getView(R.id.shop_icon_iv);
            Glide.with(RefundActivity.this).load(item.getLogo()).into(shopIcon);
            helper.setText(R.id.shop_name_tv, item.getStoreName());
            helper.setText(R.id.state_tv, item.getPayStatus());
            helper.setText(R.id.total_tv, "共" + item.getTotalGoodsQty() + "件");
            helper.setText(R.id.he_ji_tv, "合计 ¥" + item.getTotalMoney());
            helper.setText(R.id.shi_fu_tv, "实付 ¥" + item.getDownPayment());
            helper.getView(R.id.go_pay_btn).setVisibility(View.GONE);
            helper.getView(R.id.cancel_btn).setVisibility(View.GONE);
            // Each bind gives the card's inner list a fresh layout manager and GoodsAdapter,
            // filled from that order's goods.
            RecyclerView goodsRv = helper.getView(R.id.second_order_rv);
            goodsRv.setLayoutManager(new LinearLayoutManager(RefundActivity.this, RecyclerView.VERTICAL, false));
            GoodsAdapter goodsAdapter = new GoodsAdapter();
            goodsRv.setAdapter(goodsAdapter);
            goodsAdapter.setNewData(item.getGoodsInfo());
        }
    }

    /**
     * One row per goods line of an order: name, quantity, unit price and image.
     */
    class GoodsAdapter extends BaseQuickAdapter<AllOrderData.GoodsInfoBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_all_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllOrderData.GoodsInfoBean item) {
            helper.setText(R.id.tv_good_name, item.getGoodsName());
            helper.setText(R.id.num_tv, "×" + item.getQty());
            helper.setText(R.id.price_tv, "¥" + item.getPrice());
            ImageView icon = helper.getView(R.id.shop_icon_riv);
            Glide.with(RefundActivity.this).load(item.getImg()).into(icon);
        }
    }
}
