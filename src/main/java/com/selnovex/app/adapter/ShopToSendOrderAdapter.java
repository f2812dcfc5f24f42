/*
 * Binds shop order cards for an orders-to-ship list: each card shows logo, store name, pay status,
 * item count, total and paid amount, a nested goods list and a row of action buttons taken from
 * the order's buttons list. When type is 0, a "确认发货" button is added to that list unless one is
 * already there. A button tap goes through dealBtn, which by label either opens the web-view order
 * screen with url, title and order id, or calls the confirm-shipment API. Goods rows open the
 * order detail screen, and a successful shipment call toasts the server message and posts "cancel"
 * on the default EventBus.
 */
package com.selnovex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class ShopToSendOrderAdapter extends BaseQuickAdapter<ShopOrderData, BaseViewHolder> {
    Context mContext;
    /**
     * Holds only the ButtonAdapter made at the latest bind; each card's own adapter stays
     * reachable through its RecyclerView.
     */
    ButtonAdapter buttonAdapter;
    /**
     * Mode set by the caller; only 0 turns on adding the confirm-shipment button, other values
     * show the server's buttons unchanged.
     */
    int type;


    public ShopToSendOrderAdapter(Context context, int layoutResId, @Nullable List<ShopOrderData> data, int type) {
        super(layoutResId, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderData item) {
        ImageView imageView = helper.getView(R.id.shop_icon_iv);
        Glide.with(mContext).load(item.getLogo()).into(imageView);
        TextView tvName = helper.getView(R.id.shop_name_tv);
        tvName.setText(item.getStoreName());
        RecyclerView secondOrderRv = helper.getView(R.id.second_order_rv);
        secondOrderRv.setNestedScrollingEnabled(false);
        secondOrderRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        SecondAdapter adapter = new SecondAdapter();
        secondOrderRv.setAdapter(adapter);
        adapter.setNewData(item.getGoodsInfo());
        TextView tv_state = helper.getView(R.id.state_tv);
        TextView tv_total = helper.getView(R.id.total_tv);
        TextView tv_heji = helper.getView(R.id.he_ji_tv);
        TextView tv_shifu = helper.getView(R.id.shi_fu_tv);
        tv_state.setText(item.getPayStatus());
        tv_total.setText("共" + item.getTotalGoodsQty() + "件");
        tv_heji.setText("合计 ¥" + item.getTotalMoney());
        tv_shifu.setText("实付 ¥" + item.getPayMoney());

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            mContext.startActivity(intent);
        });

        RecyclerView recyclerView = helper.getView(R.id.button_recycler_view);
        recyclerView.setAdapter(buttonAdapter = new ButtonAdapter());
        List<ShopOrderData.Buttons> buttons = item.buttons;
        // The button is added to item.buttons itself, so the change stays in the data model; the
        // hasSure scan stops a later bind of the same order from adding it twice.
        if (type == 0) {
            ShopOrderData.Buttons button = new ShopOrderData.Buttons();
            button.setText("确认发货");
            button.setColor("1");
            boolean hasSure = false;
            if (buttons != null) {
                for (ShopOrderData.Buttons b : buttons) {
                    // Matching uses contains, so a server label that includes "确认发货" with extra
                    // text also counts, while dealBtn reacts only to the exact label.
                    if (b.getText() != null && b.getText().contains("确认发货")) {
                        hasSure = true;
                    }
                }
            }
            // A null list gets no added button, and the button row is then given null data.
            if (buttons != null && !hasSure) {
                buttons.add(button);
            }
        }
        buttonAdapter.setNewData(item.buttons);
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the button adapter, so positions match what is shown,
                // including the added button at the end.
                ShopOrderData.Buttons mbutton = (ShopOrderData.Buttons) adapter.getItem(position);
                dealBtn(mbutton.getText(), mbutton.getUrl(), mbutton.getTitle(), item.getOrderId());
            }
        });
    }

    /**
     * Dispatches on the exact label text; text must be non-null because a switch on a null String
     * throws NullPointerException, and labels not listed do nothing.
     */
    private void dealBtn(String text, String url, String title, String orderId) {
        switch (text) {
            // All six web-view labels send the same three extras; only the server-supplied url and
            // title differ between them.
            case "签合同":
                Intent it1 = new Intent(mContext, ModifyOrderWvActivity.class);
                it1.putExtra("url", url);
                it1.putExtra("title", title);
                it1.putExtra("order_id", orderId);
                mContext.startActivity(it1);
                break;
            case "查看合同":
                Intent it2 = new Intent(mContext, ModifyOrderWvActivity.class);
                it2.putExtra("url", url);
                it2.putExtra("title", title);
                it2.putExtra("order_id", orderId);
                mContext.startActivity(it2);
                break;
            case "确认发货":
                // The added button carries no url or title, and this branch needs only the order
                // id.
                requestSureData(orderId);
                break;
            case "过磅":
                Intent it3 = new Intent(mContext, ModifyOrderWvActivity.class);
                it3.putExtra("url", url);
                it3.putExtra("title", title);
                it3.putExtra("order_id", orderId);
                mContext.startActivity(it3);
                break;
            case "发车":
                Intent it4 = new Intent(mContext, ModifyOrderWvActivity.class);
                it4.putExtra("url", url);
                it4.putExtra("title", title);
                it4.putExtra("order_id", orderId);
                mContext.startActivity(it4);
                break;
            case "开检疫票":
                Intent it5 = new Intent(mContext, ModifyOrderWvActivity.class);
                it5.putExtra("url", url);
                it5.putExtra("title", title);
                it5.putExtra("order_id", orderId);
                mContext.startActivity(it5);
                break;
            case "装车":
                Intent it6 = new Intent(mContext, ModifyOrderWvActivity.class);
                it6.putExtra("url", url);
                it6.putExtra("title", title);
                it6.putExtra("order_id", orderId);
                mContext.startActivity(it6);
                break;
        }
    }

    /**
     * Asynchronous confirm-shipment call; success toasts the server message and posts "cancel",
     * the same event the cancel flow uses, and errors go to MyCallBack's handling with the
     * adapter's context.
     */
    private void requestSureData(String orderId) {
        APIService.getsSelnovexService(mContext).getShopSureShipOrderList(orderId).enqueue(new MyCallBack<BaseResponse>() {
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
     * Same goods-row binding as the all-orders list: name, "×" quantity, image and, for prices
     * above zero, a "¥" price in mixed sizes; getPrice must parse as a number.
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
            if (Double.parseDouble(item.getPrice()) > 0) {
                CharSequence builder = SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12);//构造不同字号的字符串
                priceTv.setText(builder);
            }
        }
    }

    /**
     * Draws one action button; it reads mContext from the outer adapter.
     */
    public class ButtonAdapter extends BaseQuickAdapter<ShopOrderData.Buttons, BaseViewHolder> {
        ButtonAdapter() {
            super(R.layout.item_button, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopOrderData.Buttons item) {
            // New params on each bind give a wrap-content size with a right margin of the dp_10
            // dimension, spacing the buttons apart.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
            helper.itemView.setLayoutParams(layoutParams);
            helper.setText(R.id.tv, item.getText());
            // Color is a code string: "1" orange, "2" green, "3" gray, "4" red, so the added
            // confirm button is orange; getColor must be non-null, and any other code sets no
            // background here.
            if (item.getColor().equals("1")) {
                helper.setBackgroundRes(R.id.tv, R.drawable.detail_orange_bg);
            } else if (item.getColor().equals("2")) {
                helper.setBackgroundRes(R.id.tv, R.drawable.detail_green_bg);
            } else if (item.getColor().equals("3")) {
                helper.setBackgroundRes(R.id.tv, R.drawable.detail_gray_bg);
            } else if (item.getColor().equals("4")) {
                helper.setBackgroundRes(R.id.tv, R.drawable.detail_red_bg);
            }
        }

    }
}
