/*
 * Shows a checkout screen for the cart ids passed in the "id" string-list extra, then submits them
 * as an order. On start, the id list is posted to the confirm-order endpoint. The reply is kept in
 * data and fills the goods list, the price labels, the store header and the address panel.
 * Quantity changes from a row's minus, plus or number dialog are written into the goods in data,
 * and the price endpoint is asked to recompute the totals. The pay button reads the address chosen
 * through onActivityResult and the invoice received as a BillEvent on the EventBus, builds the
 * commit request, and on success opens the order info screen and closes this one.
 */
package com.selnovex.app.mine.shopcart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.activity.address.AddAddressActivity;
import com.selnovex.app.activity.address.AddressManagerActivity;
import com.selnovex.app.activity.bill.ChooseBillInfoActivity;
import com.selnovex.app.activity.pay.OrderInfoActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.BillEvent;
import com.selnovex.app.api.model.CartConfirmOrderData;
import com.selnovex.app.api.model.ComfirmCaluData;
import com.selnovex.app.api.model.CommitData;
import com.selnovex.app.api.model.GoodsSlot;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.views.CommonPopupWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Implements CommonPopupWindow.ViewInterface so this activity can be passed to the popup builder
 * in setPopWindow as its view listener.
 */
public class ConfirmOrderActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.bill_tv)
    TextView billTv;
    @BindView(R.id.receipt_rl)
    RelativeLayout receiptRl;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.store_logo_iv)
    ImageView storeLogoIv;
    @BindView(R.id.many_tx)
    TextView goodsCountTv;
    @BindView(R.id.note_et)
    EditText noteEt;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    RecyclerView shopRv;
    Button pay_btn;
    TextView shopPriceTv;//商品总价
    TextView depositTv;//定金
    TextView payFeeTv;//实付
    RelativeLayout addAddressRl;
    RelativeLayout receiveAddressRl;
    TextView order_consignee_tv;
    TextView order_consignee_num;
    TextView order_address_txtv;
    ConfirmOrderActivity mContext;
    ShopCartAdapter shopCartAdapter;
    /**
     * Null until requestOrderInfo succeeds, and the pay click does nothing while it is null;
     * requestCalaPrice and requestCommitOrder walk its googds list by the same indexes the adapter
     * rows show.
     */
    CartConfirmOrderData data;
    /**
     * Scratch count shared by the minus, plus and dialog handlers; each handler assigns it before
     * reading it, so it only holds the last count handled.
     */
    int cartCount;
    /**
     * Cart ids from the launching intent; when null or empty, initData sends no request and the
     * screen stays unfilled.
     */
    ArrayList<String> idList;
    String id;
    String type;
    CommonPopupWindow popupWindow;
    LinearLayout bottomLl;
    Set<GoodsSlot> goodsInfoList = new HashSet<>();
    /**
     * Set only by onActivityResult when an address is picked or added, and null otherwise;
     * requestCommitOrder falls back to the first server address when it is empty.
     */
    String shippingAddressId;
    /**
     * Invoice id from the last BillEvent; requestCommitOrder sends it as invoiceId only when it is
     * non-empty.
     */
    String invoiceEventId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        mContext = this;
        super.init();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initSubViews so that onMessageEvent stops receiving events
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initSubViews() {
        // Registration lets onMessageEvent receive the BillEvent that carries the invoice choice
        // back to this screen.
        EventBus.getDefault().register(this);
        idList = getIntent().getStringArrayListExtra("id");
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("确认订单");
        rl_base_back = findViewById(R.id.rl_base_back);
        shopRv = findViewById(R.id.shop_rv);
        shopPriceTv = findViewById(R.id.shop_price_tv);
        depositTv = findViewById(R.id.deposit_tv);
        payFeeTv = findViewById(R.id.pay_fee_tv);
        addAddressRl = findViewById(R.id.add_address_rl);
        receiveAddressRl = findViewById(R.id.receive_address_rl);
        pay_btn = findViewById(R.id.pay_btn);
        order_consignee_tv = findViewById(R.id.order_consignee_tv);
        order_consignee_num = findViewById(R.id.order_consignee_num);
        order_address_txtv = findViewById(R.id.order_address_txtv);
        //商品列表
        initRecyclerAdapter();
    }

    private void initRecyclerAdapter() {
        // Turns off the list's own nested scrolling; the adapter starts with no items and gets
        // them from setNewData in requestOrderInfo.
        shopRv.setNestedScrollingEnabled(false);
        shopRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        shopCartAdapter = new ShopCartAdapter();
        shopRv.setAdapter(shopCartAdapter);
    }

    @Override
    public void initData() {
        if (idList != null && idList.size() > 0) {
            requestOrderInfo();
        }
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(v -> finish());

        addAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // Request code 1; onActivityResult switches only on the result code, so the
                // request code is not read back.
                startActivityForResult(intent, 1);
            }
        });

        receiveAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddressManagerActivity.class);
                // Opens the address manager with "enter" set to "2" and request code 0; the picked
                // address comes back through onActivityResult.
                intent.putExtra("enter", "2");
                startActivityForResult(intent, 0);
            }
        });

        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay proceeds only after order info has loaded and an address exists, either one
                // returned by the server or one chosen here; for example, no server address and
                // none picked gives only the toast. setResult(222) comes before the commit, so 222
                // is what the caller receives when this activity finishes after a successful
                // commit.
                if (data != null) {
                    if (data.getAddress() != null && data.getAddress().size() > 0) {
                        setResult(222);
                        requestCommitOrder();
                    } else if (shippingAddressId != null) {
                        setResult(222);
                        requestCommitOrder();
                    } else {
                        Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        receiptRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        billTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request; the choice comes back as a BillEvent handled
                // in onMessageEvent.
                Intent intent = new Intent(mContext, ChooseBillInfoActivity.class);
                intent.putExtra("title", "选择发票信息");
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BillEvent event) {
        String titleType = event.getTitleType();
        invoiceEventId =  event.getInvoiceId();
        billTv.setText(titleType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than the request code: 101 carries the
        // "addressManager" extra and 102 the "addAddress" extra. Either case hides the add-address
        // panel, shows the receiver panel with that address and stores its id for
        // requestCommitOrder. Any other result code leaves the panels and the id unchanged.
        switch (resultCode) {
            case 101:
                AddressManagerData addressManager = (AddressManagerData) data.getSerializableExtra("addressManager");
                addAddressRl.setVisibility(View.GONE);
                receiveAddressRl.setVisibility(View.VISIBLE);
                if (data != null) {
                    order_consignee_tv.setText(addressManager.getReceiver());
                    order_consignee_num.setText(addressManager.getPhoneNo());
                    order_address_txtv.setText(addressManager.getFullAddress());
                    shippingAddressId = addressManager.getShippingAddressId();

                }
                break;
            case 102://返回新地址
                AddressManagerData addressManagerData = (AddressManagerData) data.getSerializableExtra("addAddress");
                addAddressRl.setVisibility(View.GONE);
                receiveAddressRl.setVisibility(View.VISIBLE);
                order_consignee_tv.setText(addressManagerData.getReceiver());
                order_consignee_num.setText(addressManagerData.getPhoneNo());
                order_address_txtv.setText(addressManagerData.getFullAddress());
                shippingAddressId = addressManagerData.getShippingAddressId();
                break;

        }


    }

    /**
     * 根据订单id获取订单详情
     */
    private void requestOrderInfo() {
        Log.i("orderflow", "requestOrderInfo=" + new Gson().toJson(idList));
        // The id list is serialized by Gson as a JSON array and sent as the raw JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(idList));
        APIService.getsSelnovexService(mContext).getCartConfirmOrderInfo(body)
                .enqueue(new MyCallBack<BaseResponse<CartConfirmOrderData>>() {
                    @Override
                    public void onSucess(BaseResponse<CartConfirmOrderData> cartConfirmOrderDataBaseResponse) {
                        // Stored before any view is filled, since later quantity and commit
                        // requests read the goods and addresses from this object.
                        data = cartConfirmOrderDataBaseResponse.data;
                        Log.i("orderflow", "jiesuan data size=" + data.googds.size());
                        shopCartAdapter.setNewData(cartConfirmOrderDataBaseResponse.data.getGoogds());
                        shopPriceTv.setText(cartConfirmOrderDataBaseResponse.data.getTotalMoney());
                        depositTv.setText(cartConfirmOrderDataBaseResponse.data.getDownPayment());
                        payFeeTv.setText(cartConfirmOrderDataBaseResponse.data.getActualPayMent());
                        // When the actual payment is non-empty, the plain text set just above is
                        // replaced by a "¥"-prefixed span built by setTextSize3 with 15 and 12.
                        if (!TextUtils.isEmpty(cartConfirmOrderDataBaseResponse.data.getActualPayMent())) {
                            SpannableString spanText = SubStringUtils.setTextSize3("¥" + cartConfirmOrderDataBaseResponse.data.getActualPayMent(), 15, 12);
                            payFeeTv.setText(spanText);
                        }

                        // With no server address the add panel shows; otherwise the receiver panel
                        // shows the first address. That address id is not copied into
                        // shippingAddressId, and requestCommitOrder reads it from data instead.
                        if (cartConfirmOrderDataBaseResponse.data.address == null || cartConfirmOrderDataBaseResponse.data.address.size() == 0) {
                            addAddressRl.setVisibility(View.VISIBLE);
                            receiveAddressRl.setVisibility(View.GONE);
                        } else {
                            addAddressRl.setVisibility(View.GONE);
                            receiveAddressRl.setVisibility(View.VISIBLE);

                        }
                        if (data.address != null && data.address.size() > 0) {
                            order_consignee_tv.setText(data.address.get(0).getReceiver());
                            order_consignee_num.setText(data.address.get(0).getPhoneNo());
                            order_address_txtv.setText(data.address.get(0).getFullAddress());
                        }
                        shopNameTv.setText(data.getStoreName());
                        Glide.with(mContext).load(data.getLogo()).into(storeLogoIv);
                        // Builds the count label from totalGoodsQty, for example 3 gives "共3件,".
                        goodsCountTv.setText("共" + data.totalGoodsQty + "件,");


                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CartConfirmOrderData>> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void OnError(Context context, ResponseBody responseBody) {
                        super.OnError(context, responseBody);
                    }
                });

    }


    /**
     * Adapter for the confirm-order rows, one CartConfirmOrderData.Goods per item_confirm_order
     * view; it is created with no data.
     */
    class ShopCartAdapter extends BaseQuickAdapter<CartConfirmOrderData.Goods, BaseViewHolder> {
        ShopCartAdapter() {
            super(R.layout.item_confirm_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartConfirmOrderData.Goods item) {
            RoundedImageView shopIconRiv = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(item.getImg()).into(shopIconRiv);
            ((TextView) helper.getView(R.id.tv_good_name)).setText(item.getGoodsName());
            TextView goodsPriceTv = helper.getView(R.id.shop_good_price_tv);
            // The "¥" price span is applied only when the price string is non-empty.
            if (!TextUtils.isEmpty(item.getPrice())) {
                SpannableString spanText = SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12);
                goodsPriceTv.setText(spanText);
            }
            ImageView reduceIv = helper.getView(R.id.reduce_iv);
            ImageView addIv = helper.getView(R.id.add_iv);
            TextView cartCountEt = helper.getView(R.id.cart_count_et);
            cartCountEt.setText(item.getQty());
            int layoutPosition = helper.getLayoutPosition();
            cartCountEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(cartCountEt, item, layoutPosition);
                }
            });
            reduceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count back from the row label, which must hold an integer. For
                    // example "3" becomes 2, the item qty becomes "2" and the totals are
                    // recalculated; "1" is left as is and no request is sent, so 1 is the floor.
                    cartCount = Integer.parseInt(cartCountEt.getText().toString());
                    if (cartCount > 1) {
                        cartCount = cartCount - 1;
                        cartCountEt.setText(cartCount + "");
                        item.setQty(cartCount + "");
                        requestCalaPrice(layoutPosition, cartCountEt.getText().toString());
                    }
                }
            });

            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Has no upper bound: "3" becomes "4", is written to the item and triggers
                    // recalculation.
                    cartCount = Integer.parseInt(cartCountEt.getText().toString());
                    cartCount = cartCount + 1;
                    cartCountEt.setText(cartCount + "");
                    item.setQty(cartCount + "");
                    requestCalaPrice(layoutPosition, cartCountEt.getText().toString());
                }
            });
        }
    }

    /**
     * 自定义弹窗
     */
    public String showDialog(TextView cartEt, CartConfirmOrderData.Goods item, int layoutPosition) {

        // 加载自定义布局
        View dialogView = View.inflate(mContext, R.layout.dialog_set_num, null);
        // Opens a modal number-entry dialog for one row. The returned string is the field's text
        // when the dialog opens, before the user types; the entered count is applied in the
        // confirm handler.
        TextView laterTv = dialogView.findViewById(R.id.later_tv);
        TextView nowTv = dialogView.findViewById(R.id.now_tv);
        EditText editText = dialogView.findViewById(R.id.cart_count);
        //创建对话框
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        // Touches outside the dialog do not close it, so the two buttons are the way to dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Setting the content on the dialog's window replaces the default alert layout with
        // dialogView; this follows show(), which has already created the window.
        dialog.getWindow().setContentView(dialogView);
        // 允许对话框中的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置光标到文字后面
        editText.setSelection(editText.getText().length());
        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        nowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or non-numeric input becomes 0. For example "5" sets the label and
                    // item qty to "5" and recalculates, while "", "0" or "-2" only shows the
                    // toast. The dialog closes either way.
                    cartCount = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException e) {
                    cartCount = 0;
                }
                if (cartCount > 0) {
                    cartEt.setText(cartCount + "");
                    item.setQty(cartCount + "");
                    requestCalaPrice(layoutPosition, cartEt.getText().toString());

                } else {
                    Toast.makeText(mContext, "请输入大于0的数量", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        return editText.getText().toString();
    }

    /*********************传商品信息计算价格*************************/
    private void requestCalaPrice(int pos, String changeNum) {
        // Rebuilds the full goods list in data.googds order, with the row at pos taking changeNum
        // as its qty and the others their stored qty. Example: A qty "2" and B qty "1" with pos 1
        // and "3" gives [{A,"2",price},{B,"3",price}]. Every price must parse as a double,
        // otherwise parseDouble throws before any request is sent.
        List<Map<String, Object>> data1 = new ArrayList<>();
        for (int i = 0; i < data.googds.size(); i++) {
            if (pos != i) {
                Map<String, Object> data = new HashMap<>();
                data.put("goodsId", this.data.googds.get(i).getGoodsId());
                data.put("qty", this.data.googds.get(i).getQty());
                data.put("price", Double.parseDouble(this.data.googds.get(i).getPrice()));
                data1.add(data);
            } else {
                if (pos == i) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("goodsId", this.data.googds.get(pos).getGoodsId());
                    data.put("qty", changeNum);
                    data.put("price", Double.parseDouble(this.data.googds.get(pos).getPrice()));
                    data1.add(data);
                }
            }
        }

        // The body wraps the goods list with couponId null and couponMoney 0.
        Map<String, Object> map = new HashMap<>();
        map.put("goods", data1);
        map.put("couponId", null);
        map.put("couponMoney", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        APIService.getsSelnovexService(mContext).getConfirmCalcuPrice(body)
                .enqueue(new MyCallBack<BaseResponse<ComfirmCaluData>>() {
                    @Override
                    public void onSucess(BaseResponse<ComfirmCaluData> comfirmCaluDataBaseResponse) {
                        // Sets the actual payment as plain text, then swaps in the same "¥" span
                        // as requestOrderInfo when it is non-empty. Deposit and the count label
                        // are refreshed from the same reply.
                        payFeeTv.setText(comfirmCaluDataBaseResponse.data.getActualPayMent());
                        if (!TextUtils.isEmpty(comfirmCaluDataBaseResponse.data.getActualPayMent())) {
                            SpannableString spanText = SubStringUtils.setTextSize3("¥" + comfirmCaluDataBaseResponse.data.getActualPayMent(), 15, 12);
                            payFeeTv.setText(spanText);
                        }
                        shopPriceTv.setText(comfirmCaluDataBaseResponse.data.getActualPayMent());
                        depositTv.setText(comfirmCaluDataBaseResponse.data.getDownPayment());
                        goodsCountTv.setText("共" + comfirmCaluDataBaseResponse.data.getTotalGoodsQty() + "件,");

                    }

                    @Override
                    public void OnError(Context context, ResponseBody responseBody) {
                        super.OnError(mContext, responseBody);
                    }
                });
    }


    /*******************提交订单*********************/
    private void requestCommitOrder() {
        // Sends only goodsId and quantity per item, in data.googds order, with the quantity keyed
        // "Qty"; requestCalaPrice uses "qty".
        List<Map<String, Object>> goodsInfos = new ArrayList<>();
        for (int i = 0; i < data.googds.size(); i++) {
            String goodsId = data.googds.get(i).getGoodsId();
            String qty = data.googds.get(i).getQty();
            Map<String, Object> data = new HashMap<>();
            data.put("goodsId", goodsId);
            data.put("Qty", qty);
            goodsInfos.add(data);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsInfo", goodsInfos);

        // Address choice: with server addresses, a picked id wins and otherwise the first server
        // address is used; without server addresses, the picked id is sent as is.
        if (data.getAddress() != null && data.getAddress().size() > 0) {
            if (TextUtils.isEmpty(shippingAddressId)) {
                map.put("shippingAddressId", data.getAddress().get(0).getShippingAddressId());
            }else {
                map.put("shippingAddressId", shippingAddressId);
            }

        } else {
            map.put("shippingAddressId", shippingAddressId);
        }
        // invoiceId and remark are added only when non-empty, so blank values are left out of the
        // body.
        if (!TextUtils.isEmpty(invoiceEventId)){
            map.put("invoiceId", invoiceEventId);
            Log.i("orderflow", "invoiceId="+invoiceEventId);
        }

        if (!TextUtils.isEmpty(noteEt.getText().toString())) {
            map.put("remark", noteEt.getText().toString());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // Disabled before enqueueing so that further taps cannot send another commit while one is
        // pending. onFailure and OnError re-enable it; success finishes the activity instead.
        pay_btn.setEnabled(false);
        APIService.getsSelnovexService(mContext).getCommitOrder(body)
                .enqueue(new MyCallBack<BaseResponse<CommitData>>() {
                    @Override
                    public void onSucess(BaseResponse<CommitData> commitDataBaseResponse) {
                        Intent intent = new Intent(mContext, OrderInfoActivity.class);
                        // The order id is passed twice, under "order_num" and "orderId", along
                        // with the money, number, description and down-payment flag.
                        intent.putExtra("order_num", commitDataBaseResponse.data.getOrderId());
                        intent.putExtra("order_money", commitDataBaseResponse.data.getMoney());
                        intent.putExtra("order_no", commitDataBaseResponse.data.getOrderNo());
                        intent.putExtra("desc", commitDataBaseResponse.data.getDesc());
                        intent.putExtra("downPay", commitDataBaseResponse.data.isDownPay());
                        intent.putExtra("orderId", commitDataBaseResponse.data.getOrderId());
                        startActivity(intent);
                        // Finishing after the start removes this screen from the back stack and
                        // returns the 222 result set in the pay click.
                        ConfirmOrderActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CommitData>> call, Throwable t) {
                        pay_btn.setEnabled(true);
                        super.onFailure(call, t);
                    }

                    @Override
                    public void OnError(Context context, ResponseBody responseBody) {
                        pay_btn.setEnabled(true);
                        super.OnError(mContext, responseBody);
                    }
                });
    }

    /**
     * Toggles the popup. When none is showing, it builds a full-width, 300 dp tall popup and shows
     * it at the bottom of bottomLl. Otherwise it dismisses the open one.
     */
    private void setPopWindow(int layoutRes) {
        if (popupWindow != null) {
            popupWindow.isShowing();
        }
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(layoutRes)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300))
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
            popupWindow.setTouchable(true);
            popupWindow.showAtLocation(bottomLl, Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the activity window to 0.7 alpha while the popup is open; the dismiss listener
            // restores it to 1.0.
            lp.alpha = 0.7f; // 0.0-1.0
            getWindow().setAttributes(lp);
            popupWindow.setClippingEnabled(false);
            popupWindow.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1.0f; // 0.0-1.0
                getWindow().setAttributes(lp1);
            });
        } else {
            dismissPopWin(popupWindow);
        }
    }

    private void dismissPopWin(PopupWindow popupWindow) {
        // The null and isShowing checks make this a no-op when the popup is absent or already
        // closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        Button once_pay_btn = view.findViewById(R.id.once_pay_btn);
        bottomLl = view.findViewById(R.id.bottom_ll);
        once_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
