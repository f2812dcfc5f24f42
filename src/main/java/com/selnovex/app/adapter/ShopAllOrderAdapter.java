/*
 * Binds one shop order card per ShopOrderData: logo, store name, status text, item count, total
 * and down payment, plus a nested vertical list of the order's goods drawn by the inner
 * SecondAdapter. Tapping a goods row opens the order detail screen with the order id. The pay
 * button opens the web-view order screen using the first entry of the order's buttons list. The
 * cancel button sends a cancel request through the API service and posts the string "cancel" on
 * the default EventBus.
 */
package com.selnovex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopOrderData;
import com.selnovex.app.mine.order.ShopOrderDetailActivity;
import com.selnovex.app.utils.SubStringUtils;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ShopAllOrderAdapter extends BaseQuickAdapter<ShopOrderData, BaseViewHolder> {
    /**
     * Used for Glide, intents, toasts and the API service; the inner SecondAdapter reads it too,
     * since it is a non-static inner class.
     */
    Context mContext;


    public ShopAllOrderAdapter(Context context, int layoutResId, @Nullable List<ShopOrderData> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Runs on every bind, so a new SecondAdapter and new click listeners are made each time a card
     * is shown; nothing is cached between binds.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderData item) {
        ImageView imageView = helper.getView(R.id.shop_icon_iv);
        Glide.with(mContext).load(item.getLogo()).into(imageView);
        TextView tvName = helper.getView(R.id.shop_name_tv);
        tvName.setText(item.getStoreName());
        RecyclerView secondOrderRv = helper.getView(R.id.second_order_rv);
        // Nested scrolling is off so the goods list lays out inside the outer list instead of
        // scrolling on its own.
        secondOrderRv.setNestedScrollingEnabled(false);
        secondOrderRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        SecondAdapter adapter = new SecondAdapter();
        secondOrderRv.setAdapter(adapter);
        adapter.setNewData(item.getGoodsInfo());
        TextView tv_state = helper.getView(R.id.state_tv);
        TextView tv_total = helper.getView(R.id.total_tv);
        TextView tv_heji = helper.getView(R.id.he_ji_tv);
        TextView tv_shifu = helper.getView(R.id.shi_fu_tv);
        tv_state.setText(item.getOrderText());
        tv_total.setText("共" + item.getTotalGoodsQty() + "件");
        tv_heji.setText("合计 ¥" + item.getTotalMoney());
        tv_shifu.setText("实付 ¥" + item.getDownPayment());

        // Any goods row opens the detail of the whole order; the tapped position is not used.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            mContext.startActivity(intent);
        });
        Button goPay = helper.getView(R.id.go_pay_btn);
        Button cancelBtn = helper.getView(R.id.cancel_btn);
        // hasRefund is a string compared with "true", so it must be non-null; any other value
        // gives the plain cancel label.
        if (item.getHasRefund().equals("true")) {
            cancelBtn.setText("同意取消订单");
        } else {
            cancelBtn.setText("取消订单");
        }
        helper.getLayoutPosition();
        goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first button entry is read, so buttons must be non-empty when pay is
                // tapped; its url and title go to the web view along with the order id.
                String url=item.buttons.get(0).getUrl();
                String title=item.buttons.get(0).getTitle();
                Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("order_id", item.getOrderId());
                mContext.startActivity(intent);
            }
        });
        cancelBtn.setOnClickListener(v -> {
            // The label chosen above decides the action: only the plain "取消订单" label sends the
            // request, while with "同意取消订单" a tap does nothing here.
            boolean isRefund=(cancelBtn.getText().toString().equals("取消订单"))?false:true;
            if (!isRefund) {
                requestCancelData(item.getOrderId());
                // Posted at once, before the server answers; requestCancelData posts "cancel"
                // again on success, so listeners can see it twice for one tap.
                EventBus.getDefault().post("cancel");
            }
        });
    }

    /**
     * Sends the cancel call asynchronously with enqueue; on success the server message is toasted
     * and "cancel" is posted, on error MyCallBack's handling runs with the adapter's own context
     * rather than the one passed in.
     */
    private void requestCancelData(String orderId) {
        APIService.getsSelnovexService(mContext).getShopCancelOrder(orderId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(final BaseResponse model) {
                Toast.makeText(mContext, model.message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("cancel");
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }


    /**
     * Built with no data and filled by setNewData in the outer convert; being inner lets it reach
     * mContext.
     */
    class SecondAdapter extends BaseQuickAdapter<ShopOrderData.GoodsInfo, BaseViewHolder> {
        /**
         * 副订单构造
         */
        SecondAdapter() {
            super(R.layout.item_all_order, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, ShopOrderData.GoodsInfo item) {
            helper.setText(R.id.tv_good_name, item.getGoodsName());
            helper.setText(R.id.num_tv, "×" + item.getQty());
            ImageView imageView = helper.getView(R.id.shop_icon_riv);
            TextView priceTv = helper.getView(R.id.price_tv);
            Glide.with(mContext).load(item.getImg()).into(imageView);
            // getPrice must parse as a number or parseDouble throws; for example "12.50" shows
            // "¥12.50" in mixed sizes, while "0" sets no price text.
            if (Double.parseDouble(item.getPrice()) > 0) {
                CharSequence builder = SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12);//构造不同字号的字符串
                priceTv.setText(builder);
            }
        }
    }
}
