/*
 * Shows the details of one order whose id arrives in the launching intent under "orderId". The
 * activity fetches that order from the API, fills the consignee, store, price, date and goods-list
 * views from the response, and picks which action buttons to show from the order's visibleAction
 * code. The buttons start further requests: cancel, go-pay and confirm. Cancel and confirm post a
 * plain string on the default EventBus after success, and go-pay opens OrderInfoActivity with the
 * returned payment data. Views are looked up in initSubViews, and initEvent needs the adapter that
 * initSubViews creates.
 */
package com.selnovex.app.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.GoPayData;
import com.selnovex.app.api.model.UserOrderData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.shop.StoreHomeActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UserOrderDetailActivity extends SPBaseActivity {

    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    TextView orderConsigneeTv;
    TextView orderConsigneeNum;
    TextView orderAddressTxtv;
    ImageView backLeftIv;
    TextView shopNameTv;
    RecyclerView shopRv;
    TextView discountsTv;
    TextView shopPriceTv;
    TextView payTv;
    TextView ydPriceTv;
    TextView sendTv;
    TextView messageTv;
    TextView orderNTv;
    TextView createDateTv;
    TextView payDateTv;
    /**
     * Always the activity itself, set in onCreate before init() runs; it serves as the Context for
     * requests, Glide and intents.
     */
    UserOrderDetailActivity mContext;
    ShopAdapter shopAdapter;
    /**
     * Null until the detail request succeeds; the click listeners read it when tapped, not when
     * they are attached.
     */
    UserOrderData userOrderData;
    TextView pay_price_tv;
    /**
     * Read from the intent extra "orderId"; if the extra is absent it stays null and is still sent
     * to the detail request.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_detail);
        mContext = this;
        init();
    }

    @Override
    public void initSubViews() {
        // The order id must be read here, before initData issues the request that uses it.
        orderId = getIntent().getStringExtra("orderId");
        rl_base_back = findViewById(R.id.rl_base_back);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("订单详情");
        orderConsigneeTv = findViewById(R.id.order_consignee_tv);
        orderConsigneeNum = findViewById(R.id.order_consignee_num);
        orderAddressTxtv = findViewById(R.id.order_address_txtv);
        backLeftIv = findViewById(R.id.back_left_iv);
        backLeftIv.setVisibility(View.GONE);
        shopNameTv = findViewById(R.id.shop_name_tv);
        shopRv = findViewById(R.id.shop_rv);
        // Called before initEvent can run, because initEvent attaches a listener to the adapter
        // created here.
        initRecycler();
        discountsTv = findViewById(R.id.discounts_tv);
        shopPriceTv = findViewById(R.id.shop_price_tv);
        payTv = findViewById(R.id.pay_tv);
        ydPriceTv = findViewById(R.id.yd_price_tv);
        sendTv = findViewById(R.id.send_tv);
        messageTv = findViewById(R.id.message_tv);
        orderNTv = findViewById(R.id.order_n_tv);
        createDateTv = findViewById(R.id.create_date_tv);
        payDateTv = findViewById(R.id.pay_date_tv);
        pay_price_tv = findViewById(R.id.pay_price_tv);
    }

    private void initRecycler() {
        // The goods list scrolls with its parent, one vertical column, newest data supplied later
        // through setNewData in setData.
        shopRv.setNestedScrollingEnabled(true);
        shopRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopAdapter = new ShopAdapter();
        shopRv.setAdapter(shopAdapter);
    }

    @Override
    public void initData() {
        requestData();

    }


    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(view -> {
            finish();
        });
        // Each tapped goods row opens the goods detail screen, passing that row's goods id as
        // "goodId".
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserOrderData.GoodsInfoBean goodsInfoBean = (UserOrderData.GoodsInfoBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, KNDetailActivity.class);
                intent.putExtra("goodId", goodsInfoBean.getGoods_Id());
                startActivity(intent);
            }
        });
    }


    /**
     * Detail data reaches the views only through setData in the success callback; on error nothing
     * is filled and the base callback's handling applies.
     */
    private void requestData() {
        APIService.getsSelnovexService(mContext).getOrderDetail(orderId).enqueue(new MyCallBack<BaseResponse<UserOrderData>>() {
            @Override
            public void onSucess(BaseResponse<UserOrderData> response) {
                setData(response);
            }

            @Override
            public void OnError(final Context context, final ResponseBody errorBody) {
                super.OnError(context, errorBody);
            }

        });
    }

    /**
     * Fills every view from the response and rebinds the action buttons; it assumes response.data
     * is not null.
     */
    private void setData(BaseResponse<UserOrderData> response) {
        userOrderData = response.data;
        orderConsigneeTv.setText(userOrderData.getReceiver());
        orderConsigneeNum.setText(userOrderData.getPhoneNo());
        orderAddressTxtv.setText(userOrderData.getDetailAddress());
        // Replaces the adapter's list in one step, so repeated calls never append duplicates.
        shopAdapter.setNewData(userOrderData.getGoodsInfo());
        pay_price_tv.setText(userOrderData.getPayResult());
        // Loads the store logo asynchronously at a requested 34x34 size; the store name text below
        // is set at once, and the icon appears to its left only when the image arrives.
        Glide.with(mContext).load(userOrderData.getLogo()).into(new SimpleTarget<Drawable>(34, 34) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // A compound drawable needs bounds; here they come from the drawable's own minimum
                // width and height.
                resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                shopNameTv.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                shopNameTv.invalidate();
            }
        });
        shopNameTv.setText(userOrderData.getStoreName());
        shopNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(UserOrderDetailActivity.this, StoreHomeActivity.class);
                intent.putExtra("storeId", userOrderData.getStoreId());
                intent.putExtra("storeName", userOrderData.getStoreName());
                startActivity(intent);
            }
        });
        discountsTv.setText(userOrderData.getCouponName());
        // Appending to an empty string turns the amount into text, for example 199.0 becomes
        // "199.0".
        shopPriceTv.setText(userOrderData.getTotalMoney() + "");
        payTv.setText(userOrderData.getActualPayMent() + "");
        ydPriceTv.setText(userOrderData.getDownPayment() + "");
        sendTv.setText(userOrderData.getExpress());
        payDateTv.setText(userOrderData.getPayDate());
        // The two buttons are looked up on each call rather than kept as fields; their text,
        // visibility and listeners depend only on the visibleAction branch below.
        Button goPayBtn = findViewById(R.id.go_pay_btn);
        Button cancelBtn = findViewById(R.id.cancel_btn);
        // Code 0 shows pay and cancel, 1 and 5 hide both, 2 shows a contract button only if the
        // order has a contract, 3 shows pay and refund, 4 shows a review button, and anything else
        // hides both.
        int visibleAction = userOrderData.getVisibleAction();
        if (visibleAction == 0) {
            goPayBtn.setText("去付款");
            cancelBtn.setText("取消");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Cancelling uses the order id, while paying below uses the order number.
                    requestCancelData(userOrderData.getOrderId());
                }
            });
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    requestGoPayData(userOrderData.getOrderNumber());
                }
            });
        } else if (visibleAction == 1) {
            goPayBtn.setText("查看");
            goPayBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
                    intent.putExtra("orderId", userOrderData.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        } else if (visibleAction == 2 && userOrderData.isHasContract()) {
            goPayBtn.setText("查看合同");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (visibleAction == 3) {
            // Same pay label as code 0, but the second button becomes a refund request instead of
            // a cancel.
            goPayBtn.setText("去付款");
            cancelBtn.setText("退款");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    requestGoPayData(userOrderData.getOrderNumber());

                }
            });
            // Builds four parallel lists with one entry per goods item, so index i in each list
            // describes the same item; with two items every list has size 2.
            cancelBtn.setOnClickListener(view -> {
                Intent intent_refuse = new Intent(mContext, ApplyRefuseActivity.class);
                intent_refuse.putExtra("order_id", userOrderData.getOrderId());
                ArrayList<String> imgs = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> prices = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < userOrderData.getGoodsInfo().size(); i++) {
                    String goodpic = userOrderData.getGoodsInfo().get(i).getImg();
                    String goodsName = userOrderData.getGoodsInfo().get(i).getGoodsName();
                    double goodPrice = userOrderData.getGoodsInfo().get(i).getPrice();
                    String goodsId = userOrderData.getGoodsInfo().get(i).getGoods_Id();
                    // Price is a double turned into text, so 12.5 is sent as "12.5".
                    prices.add(goodPrice + "");
                    imgs.add(goodpic);
                    names.add(goodsName);
                    ids.add(goodsId);
                }
                // ApplyRefuseActivity receives these lists under the keys "img", "name", "price"
                // and "id", plus the order id under "order_id".
                intent_refuse.putStringArrayListExtra("img", imgs);
                intent_refuse.putStringArrayListExtra("name", names);
                intent_refuse.putStringArrayListExtra("price", prices);
                intent_refuse.putStringArrayListExtra("id", ids);
                mContext.startActivity(intent_refuse);
            });
        } else if (visibleAction == 4) {
            goPayBtn.setText("评价");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);

        } else if (visibleAction == 5) {
            goPayBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
                intent.putExtra("orderId", userOrderData.getOrderId());
                mContext.startActivity(intent);
            });
            cancelBtn.setOnClickListener(view -> {
                // The confirm request is tied to the second button in this branch, even though
                // both buttons are hidden just above.
                requestConfirmData(userOrderData.getOrderId());
            });
        } else {
            goPayBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }
        orderNTv.setText(userOrderData.getOrderNumber());
        createDateTv.setText(userOrderData.getCreateDate());
        // The payment time label and its value are shown or hidden together.
        TextView pay_time_tv = findViewById(R.id.pay_time_tv);
        // An empty or null pay date hides both, so an unpaid order shows no payment time row.
        if (TextUtils.isEmpty(userOrderData.getPayDate())) {
            payDateTv.setVisibility(View.GONE);
            pay_time_tv.setVisibility(View.GONE);
        } else {
            payDateTv.setVisibility(View.VISIBLE);
            pay_time_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success the server message is toasted and "cancel" is posted on the default EventBus for
     * any subscriber; this screen does not reload itself.
     */
    private void requestCancelData(String orderId) {
        APIService.getsSelnovexService(mContext).getCancelOrder(orderId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("cancel");
            }

            @Override
            public void OnError(final Context context, final ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }

        });
    }


    /**
     * Despite the parameter name, callers pass the order number; the response supplies the ids and
     * amounts the payment screen needs.
     */
    private void requestGoPayData(String orderId) {
        APIService.getsSelnovexService(mContext).getGoPayOrder(orderId).enqueue(new MyCallBack<BaseResponse<GoPayData>>() {
            @Override
            public void onSucess(BaseResponse<GoPayData> response) {
                GoPayData data = response.data;
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // The returned order id goes into both "order_num" and "orderId", and the order
                // number goes into "order_no".
                intent.putExtra("order_num", data.getOrderId());
                intent.putExtra("order_money", data.getMoney());
                intent.putExtra("order_no", data.getOrderNo());
                intent.putExtra("desc", data.getDesc());
                intent.putExtra("payText", data.getPayText());
                intent.putExtra("downPay", data.getDownPay());
                intent.putExtra("orderId", data.getOrderId());
                mContext.startActivity(intent);
            }

            @Override
            public void OnError(final Context context, final ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }

        });
    }

    /**
     * Works like the cancel request but posts "update" on the default EventBus after success.
     */
    private void requestConfirmData(String orderId) {
        APIService.getsSelnovexService(mContext).getConfirmOrder(orderId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("update");
            }

            @Override
            public void OnError(final Context context, final ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }

        });
    }

    /**
     * Rows use the item_all_order layout; the list starts empty and is filled by setNewData in
     * setData.
     */
    class ShopAdapter extends BaseQuickAdapter<UserOrderData.GoodsInfoBean, BaseViewHolder> {

        ShopAdapter() {
            super(R.layout.item_all_order, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UserOrderData.GoodsInfoBean data) {
            TextView tvGoodName = helper.getView(R.id.tv_good_name);
            tvGoodName.setText(data.getGoodsName());
            TextView tvNum = helper.getView(R.id.num_tv);
            // The quantity gets a multiplication sign in front, so a quantity of 3 shows as "×3".
            tvNum.setText("×" + data.getQty());
            ImageView ivIcon = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(data.getImg()).into(ivIcon);

            TextView tvKuaiBean = helper.getView(R.id.price_tv);
            int color = getResources().getColor(R.color.color_666666);
            tvKuaiBean.setTextColor(color);
            // The price field of the row layout shows the item's unit text, not its numeric price.
            tvKuaiBean.setText(data.getUnit());
        }
    }
}
