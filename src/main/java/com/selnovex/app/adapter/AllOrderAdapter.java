/*
 * Renders one card per order: store logo and name, a nested list of the order's goods, status
 * text, item count, total and paid amounts, and up to two action buttons. The order's
 * visible-action code picks the buttons. Button handlers either open another screen with the
 * order's id or number in intent extras, or call the API service to cancel, load payment data or
 * confirm receipt. Results of those calls are broadcast as the EventBus strings "cancel_order" and
 * "update" so other screens can reload. The single context field drives image loading, navigation,
 * API calls and toasts.
 */
package com.selnovex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.activity.shopmanager.CommentActivity;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AllOrderData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.GoPayData;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.order.ApplyRefuseActivity;
import com.selnovex.app.mine.order.UserOrderDetailActivity;
import com.selnovex.app.shop.StoreHomeActivity;
import com.selnovex.app.utils.SubStringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderData,BaseViewHolder> {

    /**
     * Context given at construction; every Glide load, startActivity, API service lookup and toast
     * in this adapter goes through it.
     */
    Context mContext;
    public AllOrderAdapter(Context context, int layoutResId, List<AllOrderData> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderData item) {

        ImageView shopIcon = helper.getView(R.id.shop_icon_iv);
        Glide.with(mContext).load(item.getLogo()).into(shopIcon);
        TextView shopNameTv = helper.getView(R.id.shop_name_tv);
        shopNameTv.setText(item.getStoreName());
        // Each bind creates a fresh layout manager and SecondAdapter for the nested list, so a
        // recycled card never keeps the goods of the order it showed before.
        RecyclerView recyclerView = helper.getView(R.id.second_order_rv);
        // Nested scrolling is off, so the inner goods list does not scroll by itself and the outer
        // order list scrolls as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        SecondAdapter secondAdapter = new SecondAdapter();
        recyclerView.setAdapter(secondAdapter);
        secondAdapter.setNewData(item.getGoodsInfo());
        TextView payStatusTv = helper.getView(R.id.state_tv);
        payStatusTv.setText(item.getPayStatus());
        TextView totalTv = helper.getView(R.id.total_tv);
        int total = item.getTotalGoodsQty();
        // For example, a total quantity of 3 is shown as "共3件".
        totalTv.setText("共"+total+"件");
        TextView heJi = helper.getView(R.id.he_ji_tv);
        heJi.setText("合计 ¥"+item.getTotalMoney());
        TextView shiFu = helper.getView(R.id.shi_fu_tv);
        shiFu.setText("实付 ¥"+item.getDownPayment());

        // A tap on any goods row opens the whole order's detail by orderId; the tapped position is
        // not used.
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
            intent.putExtra("orderId",item.getOrderId());
            mContext.startActivity(intent);
        });

        shopNameTv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, StoreHomeActivity.class);
            intent.putExtra("storeId",item.getStoreId());
            intent.putExtra("storeName",item.getStoreName());
            mContext.startActivity(intent);
        });

        Button goPayBtn = helper.getView(R.id.go_pay_btn);
        Button cancelBtn = helper.getView(R.id.cancel_btn);
        // Every branch below sets the pay button's text, visibility and listener, and also sets
        // the cancel button's visibility. Recycled cards carry the previous order's buttons, so a
        // new branch must do the same.
        int btnCode = item.getVisibleAction();


        //0-去付款、取消,1-查看,2-查看合同(有合同时),3-去付款、退款,4-评价,5-查看、确认收货,其他-查看
        if (btnCode == 0){//去付款、取消
            goPayBtn.setText("去付款");
            cancelBtn.setText("取消");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is only queued here. The "cancel_order" event on the next line
                    // is posted at once, before the server answers, and requestCancelData posts it
                    // again on success.
                    requestCancelData(item.getOrderId());
                    EventBus.getDefault().post("cancel_order");
                }
            });
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Payment data is requested by order number, not by orderId.
                    requestGoPayData(item.getOrderNumber());
                }
            });
        }else if (btnCode == 1){
            goPayBtn.setText("查看");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,UserOrderDetailActivity.class);
                    intent.putExtra("orderId",item.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        }else if (btnCode == 2 && item.isHasContract()){
            goPayBtn.setText("查看合同");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The contract opens in the web view screen with its URL. This screen takes
                    // the id under the key "order_id", while the detail screen uses "orderId".
                    Intent intent = new Intent(mContext,ModifyOrderWvActivity.class);
                    intent.putExtra("url",item.getContractUrl());
                    intent.putExtra("title","查看合同");
                    intent.putExtra("order_id",item.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        }else if (btnCode == 3){
            goPayBtn.setText("去付款");
            cancelBtn.setText("退款");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestGoPayData(item.getOrderNumber());
                }
            });
            // Refund screen extras are four lists kept in the same order, so index i of img, name,
            // price and id describes the same goods item.
            cancelBtn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ApplyRefuseActivity.class);
                intent.putExtra("order_id",item.getOrderId());
                ArrayList<String> img = new ArrayList<>();
                ArrayList<String> name = new ArrayList<>();
                ArrayList<String> price = new ArrayList<>();
                ArrayList<String> id = new ArrayList<>();
                // An order with no goods yields four empty lists.
                for (int i = 0; i < item.getGoodsInfo().size(); i++) {
                    String imgUrl = item.getGoodsInfo().get(i).getImg();
                    String goodsName = item.getGoodsInfo().get(i).getGoodsName();
                    double goodsPrice = item.getGoodsInfo().get(i).getPrice();
                    String goodsId = item.getGoodsInfo().get(i).getGoods_Id();
                    // The double price is turned into text by concatenation, so 12.5 becomes
                    // "12.5" and 30 becomes "30.0".
                    price.add(""+goodsPrice);
                    img.add(imgUrl);
                    name.add(goodsName);
                    id.add(goodsId);
                }
                intent.putStringArrayListExtra("img",img);
                intent.putStringArrayListExtra("name",name);
                intent.putStringArrayListExtra("price",price);
                intent.putStringArrayListExtra("id",id);
                mContext.startActivity(intent);
            });
        } else if (btnCode == 4){
            goPayBtn.setText("评价");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The token is read from saved preferences at the moment of the tap, not when
                    // the card is bound.
                    String token = SPSaveData.getString(mContext, "token");
                    Intent intent = new Intent(mContext,CommentActivity.class);
                    intent.putExtra("title","评价");
                    intent.putExtra("url",item.getCommentUrl());
                    intent.putExtra("token",token);
                    intent.putExtra("orderId",item.getOrderId());
                    mContext.startActivity(intent);
                }
            });
        } else if (btnCode == 5){
            goPayBtn.setText("查看");
            cancelBtn.setText("确认收货");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            goPayBtn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext,UserOrderDetailActivity.class);
                intent.putExtra("orderId",item.getOrderId());
                mContext.startActivity(intent);
            });
            // Confirming receipt goes to the server. The "update" event is posted only from the
            // success callback.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestConfirmData(item.getOrderId());
                }
            });
        } else {
            goPayBtn.setText("查看");
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
            goPayBtn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
                intent.putExtra("orderId",item.getOrderId());
                mContext.startActivity(intent);
            });
        }

    }

    private void requestCancelData(String oId) {
        // The call is asynchronous. The refresh event and the server's message toast come only on
        // success.
        APIService.getsSelnovexService(mContext).getCancelOrder(oId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                //发送eventbus,更新数据
                EventBus.getDefault().post("cancel_order");
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
            }

            // Errors are passed to the base callback's handling with the adapter's own context
            // rather than the one supplied.
            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    private void requestGoPayData(String orderNumber) {
        // The payment screen is filled from response.data. Its orderId is put under both
        // "order_num" and "orderId".
        APIService.getsSelnovexService(mContext).getGoPayOrder(orderNumber).enqueue(new MyCallBack<BaseResponse<GoPayData>>(){
            @Override
            public void onSucess(BaseResponse<GoPayData> response) {

                GoPayData goPayData = response.data;
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("order_num",goPayData.getOrderId());
                intent.putExtra("order_money",goPayData.getMoney());
                intent.putExtra("order_no",goPayData.getOrderNo());
                intent.putExtra("desc",goPayData.getDesc());
                intent.putExtra("downPay",goPayData.getDownPay());
                intent.putExtra("orderId",goPayData.getOrderId());
                intent.putExtra("payText",goPayData.getPayText());
                mContext.startActivity(intent);
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * Sends the receipt confirmation for the given order id. On success it shows the server's
     * message, then posts "update".
     */
    private void requestConfirmData(String oId) {
        APIService.getsSelnovexService(mContext).getConfirmOrder(oId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("update");
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * An inner class so it can use the outer adapter's context for image loading. It starts with
     * no rows until the outer convert calls setNewData.
     */
    class SecondAdapter extends BaseQuickAdapter<AllOrderData.GoodsInfoBean,BaseViewHolder>{

        public SecondAdapter() {
            super(R.layout.item_all_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllOrderData.GoodsInfoBean item) {

            TextView nameTv = helper.getView(R.id.tv_good_name);
            nameTv.setText(item.getGoodsName());
            TextView numTv = helper.getView(R.id.num_tv);
            // For example, a quantity of 2 is shown as "×2".
            numTv.setText("×"+item.getQty());
            ImageView shopIconRiv = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(item.getImg()).into(shopIconRiv);
            TextView priceTv = helper.getView(R.id.price_tv);
            // A price of zero or less leaves the price text as it was; only positive prices are
            // written.
            if (item.getPrice() > 0){
                // For example, 99.0 becomes "¥99.0" before it goes to the sizing helper with 15
                // and 12.
                priceTv.setText(SubStringUtils.setTextSize3(("¥"+item.getPrice()),15,12));
            }
        }
    }
}
