/*
 * Shows one shop order's details. The order id comes from the launching intent and is sent to the
 * order-detail API, and the response fills the consignee, store, goods list, amounts, dates and a
 * pair of action buttons. The order's visible-action code picks which buttons appear and what they
 * do: payment, cancellation, refund, confirmation or reopening this screen. The cancel and confirm
 * requests toast the server message and post a string event on EventBus on success, while the pay
 * request opens OrderInfoActivity. Goods rows are drawn by the inner ShopAdapter, and tapping one
 * opens the goods detail screen.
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

/**
 * 商品订单详情
 */
public class ShopOrderDetailActivity extends SPBaseActivity {

    /**
     * Holds this activity so anonymous callbacks and listeners can use it as a Context; it is set
     * in onCreate before init() runs.
     */
    ShopOrderDetailActivity mContext;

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
    TextView pay_price_tv;


    ShopAdapter shopAdapter;
    /**
     * Id of the order to show, read from the "orderId" extra in initSubViews; it is null when that
     * extra is absent and is passed as it is to the detail request.
     */
    String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_detail);
        mContext = this;
        // init() comes from SPBaseActivity, and this class's view lookups, data request and
        // listeners are reached through it, so the layout and mContext must already be set.
        init();
    }


    @Override
    public void initSubViews() {
        orderId = getIntent().getStringExtra("orderId");
        rl_base_back = findViewById(R.id.rl_base_back);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("订单详情");

        orderConsigneeTv = findViewById(R.id.order_consignee_tv);
        orderConsigneeNum = findViewById(R.id.order_consignee_num);
        orderAddressTxtv = findViewById(R.id.order_address_txtv);
        backLeftIv = findViewById(R.id.back_left_iv);
        // The left back arrow is hidden; backing out goes through rl_base_back's click listener in
        // initEvent instead.
        backLeftIv.setVisibility(View.GONE);
        shopNameTv = findViewById(R.id.shop_name_tv);
        shopRv = findViewById(R.id.shop_rv);
        // Runs right after shopRv is found, because the RecyclerView must exist first and
        // initEvent later needs the adapter created here.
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
        shopRv.setNestedScrollingEnabled(true);
        shopRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; they arrive through setNewData once the detail response
        // has come back.
        shopAdapter = new ShopAdapter();
        shopRv.setAdapter(shopAdapter);
    }

    @Override
    public void initData() {
        // Only starts the network request; the views are filled later and asynchronously by
        // setData.
        requestData();
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(v -> finish());
        // Relies on initSubViews having already built shopAdapter, since this call would otherwise
        // hit a null reference.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's goods bean; its Goods_Id is sent under the "goodId" key to the
                // goods detail screen.
                UserOrderData.GoodsInfoBean item = (UserOrderData.GoodsInfoBean) adapter.getItem(position);

                Intent intent = new Intent(mContext, KNDetailActivity.class);
                intent.putExtra("goodId", item.getGoods_Id());
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        // The request runs asynchronously through enqueue. onSucess hands the whole response to
        // setData, while errors go to MyCallBack's default handling and leave the views untouched.
        APIService.getsSelnovexService(mContext).getOrderDetail(orderId).enqueue(new MyCallBack<BaseResponse<UserOrderData>>() {
            @Override
            public void onSucess(BaseResponse<UserOrderData> data) {
                setData(data);
            }

            @Override
            public void OnError(Context context, ResponseBody error) {
                super.OnError(context, error);
            }
        });

    }

    private void setData(BaseResponse<UserOrderData> data) {
        // With a null payload the whole block is skipped and every view keeps its layout defaults.
        UserOrderData userOrderData = data.data;
        if (userOrderData != null) {
            // An empty receiver name leaves the layout's existing text in place instead of
            // blanking it.
            if (!TextUtils.isEmpty(userOrderData.getReceiver())) {
                orderConsigneeTv.setText(userOrderData.getReceiver());
            }

            orderConsigneeNum.setText(userOrderData.getPhoneNo());
            orderAddressTxtv.setText(userOrderData.getDetailAddress());

            // Replaces the adapter's list with the order's goods; each row is laid out in
            // ShopAdapter.convert.
            shopAdapter.setNewData(userOrderData.getGoodsInfo());

            pay_price_tv.setText(userOrderData.getPayResult());
            // Loads the store logo at a requested 34 by 34 size. When it is ready, the logo is set
            // as the left compound drawable of the store name, so logo and name sit in one
            // TextView.
            Glide.with(mContext).load(userOrderData.getLogo()).into(new SimpleTarget<Drawable>(34, 34) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                    shopNameTv.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                    shopNameTv.invalidate();
                }
            });
            shopNameTv.setText(userOrderData.getStoreName());
            // Tapping the store name opens the store home page with its id and name, taken from
            // the userOrderData captured in this call.
            shopNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopOrderDetailActivity.this, StoreHomeActivity.class);
                    intent.putExtra("storeId", userOrderData.getStoreId());
                    intent.putExtra("storeName", userOrderData.getStoreName());
                    startActivity(intent);
                }
            });
            discountsTv.setText(userOrderData.getCouponName());
            // The amounts are turned into text by string concatenation before being passed to
            // setText.
            shopPriceTv.setText(userOrderData.getTotalMoney() + "");
            payTv.setText(userOrderData.getActualPayMent() + "");
            ydPriceTv.setText(userOrderData.getDownPayment() + "");
            sendTv.setText(userOrderData.getExpress());
            // Both action buttons are looked up on each call rather than kept as fields; their
            // text, visibility and listeners below depend on visibleType.
            Button btnGoPay = findViewById(R.id.go_pay_btn);
            Button btnCancel = findViewById(R.id.cancel_btn);
            payDateTv.setText(userOrderData.getPayDate());
            int visibleType = userOrderData.getVisibleAction();//等于0  是待付款，等于1 是待发货    有合同 去查看合同
            // Code 0 shows both buttons. Cancel sends the order id, while pay sends the order
            // number to the pay request.
            if (visibleType == 0) {
                btnGoPay.setText("去付款");
                btnCancel.setText("取消");
                btnGoPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCancelData(userOrderData.getOrderId());
                    }
                });
                btnGoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestGoPayData(userOrderData.getOrderNumber());
                    }
                });
            } else if (visibleType == 1) {
                // Code 1 hides both buttons; the listener set on btnGoPay would open another
                // instance of this screen for the same order id.
                btnGoPay.setText("查看");
                btnGoPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                btnGoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                        intent.putExtra("orderId",userOrderData.getOrderId());
                        mContext.startActivity(intent);
                    }
                });

            } else if (visibleType == 2 && userOrderData.isHasContract()) {
                // This branch matches only when the order also has a contract. Code 2 without a
                // contract fails every later test and falls to the final else, which hides both
                // buttons.
                btnGoPay.setText("查看合同");
                btnGoPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);

            } else if (visibleType == 3) {
                // Code 3 pairs the pay button with a refund button in place of cancel.
                btnGoPay.setText("去付款");
                btnCancel.setText("退款");
                btnGoPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);

                btnGoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestGoPayData(userOrderData.getOrderNumber());
                    }
                });
                btnCancel.setOnClickListener(v -> {
                    //退款跳转页面
                    Intent intent = new Intent(mContext, ApplyRefuseActivity.class);
                    // The refund screen receives the order id plus four parallel lists built
                    // below, one entry per goods item in the same order, so index i in each list
                    // describes the same item.
                    intent.putExtra("order_id", userOrderData.getOrderId());
                    ArrayList<String> imgList = new ArrayList<>();
                    ArrayList<String> goodNameList = new ArrayList<>();
                    ArrayList<String> priceList = new ArrayList<>();
                    ArrayList<String> goodIdList = new ArrayList<>();
                    // An order with no goods sends four empty lists.
                    for (int i = 0; i < userOrderData.getGoodsInfo().size(); i++) {
                        String img = userOrderData.getGoodsInfo().get(i).getImg();
                        String goodsName = userOrderData.getGoodsInfo().get(i).getGoodsName();
                        double price = userOrderData.getGoodsInfo().get(i).getPrice();

                        String goods_Id = userOrderData.getGoodsInfo().get(i).getGoods_Id();
                        // The price is a double turned into text, so 12.5 becomes "12.5" and 10
                        // becomes "10.0".
                        priceList.add(price + "");
                        imgList.add(img);
                        goodNameList.add(goodsName);
                        goodIdList.add(goods_Id);
                    }
                    intent.putStringArrayListExtra("img", imgList);
                    intent.putStringArrayListExtra("name", goodNameList);
                    intent.putStringArrayListExtra("price", priceList);
                    intent.putStringArrayListExtra("id", goodIdList);
                    mContext.startActivity(intent);
                });
            } else if (visibleType == 4) {
                // Code 4 shows only a review button.
                btnGoPay.setText("评价");
                btnGoPay.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
            }
            else if (visibleType == 5) {

                // Code 5 hides both buttons but still attaches listeners: the pay button reopens
                // this screen for the order, and the cancel button sends a confirm request.
                btnGoPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                btnGoPay.setOnClickListener(v->{
                    Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                    intent.putExtra("orderId",userOrderData.getOrderId());
                    mContext.startActivity(intent);
                });
                btnCancel.setOnClickListener(v->{
                    requestConfirmData(userOrderData.getOrderId());
                });
            }else {
                // Any code not matched above hides both buttons.
                btnGoPay.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }

            orderNTv.setText(userOrderData.getOrderNumber());
            createDateTv.setText(userOrderData.getCreateDate());
            // The pay-time label and the pay-date value are shown or hidden together, depending on
            // whether a pay date exists, so an unpaid order shows no empty pay row.
            TextView paytv = findViewById(R.id.pay_time_tv);

            if (TextUtils.isEmpty(userOrderData.getPayDate())) {
                payDateTv.setVisibility(View.GONE);
                paytv.setVisibility(View.GONE);
            } else {
                payDateTv.setVisibility(View.VISIBLE);
                paytv.setVisibility(View.VISIBLE);
            }

        }
    }

    private void requestCancelData(String order_id) {
        // On success the server's message is toasted and the string "cancel" is posted on the
        // default EventBus for any subscribers; this screen's own views are not reloaded.
        APIService.getsSelnovexService(mContext).getCancelOrder(order_id).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse baseResponse) {
                Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("cancel");
            }

            @Override
            public void OnError(Context context, ResponseBody error) {
                super.OnError( mContext, error);
            }
        });
    }

    private void requestGoPayData(String order_no) {
        // Fetches payment details for the order number and opens OrderInfoActivity with them. The
        // returned order id is put under both "order_num" and "orderId".
        APIService.getsSelnovexService(mContext).getGoPayOrder(order_no).enqueue(new MyCallBack<BaseResponse<GoPayData>>() {
            @Override
            public void onSucess(BaseResponse<GoPayData> data) {
                GoPayData goPayData = data.data;
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_num", goPayData.getOrderId());
                intent.putExtra("order_money", goPayData.getMoney());
                intent.putExtra("order_no", goPayData.getOrderNo());
                intent.putExtra("desc", goPayData.getDesc());
                intent.putExtra("payText", goPayData.getPayText());
                intent.putExtra("downPay", goPayData.getDownPay());
                intent.putExtra("orderId", goPayData.getOrderId());
                mContext.startActivity(intent);

            }

            @Override
            public void OnError(Context context, ResponseBody error) {
                super.OnError(mContext, error);
            }
        });

    }

    private void requestConfirmData(String orderId){
        // Follows the same flow as cancelling, but posts "update" on EventBus after toasting the
        // server message.
        APIService.getsSelnovexService(mContext).getConfirmOrder(orderId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("update");
            }

            @Override
            public void OnError(Context context, ResponseBody error) {
                super.OnError(mContext, error);
            }
        });
    }


    /**
     * Binds each GoodsInfoBean to an item_all_order row; passing null data starts the list empty
     * until setNewData is called.
     */
    class ShopAdapter extends BaseQuickAdapter<UserOrderData.GoodsInfoBean, BaseViewHolder> {
        ShopAdapter() {
            super(R.layout.item_all_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserOrderData.GoodsInfoBean data) {
            TextView goodNameTv = helper.getView(R.id.tv_good_name);
            goodNameTv.setText(data.getGoodsName());
            TextView numTv = helper.getView(R.id.num_tv);
            // Quantity is prefixed with a multiplication sign, so a quantity of 2 renders as "×2".
            numTv.setText("×" + data.getQty());
            ImageView imageView = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(data.getImg()).into(imageView);
            TextView priceTv = helper.getView(R.id.price_tv);
            // The price colour and text are set on every bind, so a recycled row shows only the
            // current item's values; a price of 99.0 renders as "￥99.0".
            priceTv.setTextColor(getResources().getColor(R.color.color_666666));
            priceTv.setText("￥" + data.getPrice());
        }
    }

}
