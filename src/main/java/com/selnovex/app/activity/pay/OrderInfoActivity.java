/*
 * Shows an order summary built from Intent extras (number, amount, name and an HTML description in
 * a WebView) and sends the user on to payment. The main pay button fetches auth info and, on
 * success, opens UnionPayActivity with the order id and amount. A bottom popup built by
 * CommonPopupWindow is wired in getChildView, where two toggles set the shared isBank flag. Its
 * button then opens OfflinePayActivity, or checks the network and requests an app signature that
 * the Handler passes to requestPay. The downPay extra decides whether the popup's online_rl row is
 * shown.
 */
package com.selnovex.app.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AuthData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.CommonPopupWindow;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import okhttp3.ResponseBody;

public class OrderInfoActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.rl_base_back)
    RelativeLayout rlBack;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.order_name)
    TextView orderName;
    TextView titlebar_title_txtv, orderNoTv, order_money_tv;

    Button once_pay_btn;
    LinearLayout bottomLl;

    /**
     * Filled from Intent extras in initSubViews; any of them is null when the caller did not
     * supply it.
     */
    String order_num, order_no, order_money, desc, payText;

    CommonPopupWindow popupWindow;
    OrderInfoActivity mContext;
    WebView webview;

    /**
     * Starts false and is changed only by the popup toggles, so the popup button takes the
     * signature path unless the offline option was tapped.
     */
    boolean isBank;

    boolean downPay;
    String orderId;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, normally
     * the main thread. Work posted from network callbacks therefore runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String objStr = (String) msg.obj;
            // Only what == 1, sent by requestAppSign, is acted on; other messages are ignored.
            if (msg.what == 1) {
                requestPay(objStr);
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Binding must happen before anything reads rlBack, cancelBtn or orderName, since those
        // fields stay null until the generated binding fills them.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }


    @Override
    public void initSubViews() {

        once_pay_btn = findViewById(R.id.once_pay_btn);

        Intent intent = getIntent();
        order_num = intent.getStringExtra("order_num");
        order_money = intent.getStringExtra("order_money");
        order_no = intent.getStringExtra("order_no");
        desc = intent.getStringExtra("desc");
        payText = intent.getStringExtra("payText");

        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("订单信息");
        orderNoTv = findViewById(R.id.order_no);
        orderNoTv.setText(order_no);

        order_money_tv = findViewById(R.id.order_money_tv);
        // An empty or missing amount leaves the view's layout text untouched instead of showing a
        // bare currency sign.
        if (!TextUtils.isEmpty(order_money)) {
            SpannableString order_money_str = SubStringUtils.setTextSize3("¥" + order_money, 22, 18);
            order_money_tv.setText(order_money_str);
        }

        orderName.setText(payText);

        webview = findViewById(R.id.webview);
        // downPay defaults to false when the extra is absent, which hides online_rl in the popup.
        downPay = getIntent().getBooleanExtra("downPay", false);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        // With no description the WebView is left unconfigured and blank.
        if (!TextUtils.isEmpty(desc)) {
            initWebView(desc);
        }

    }

    private void initWebView(String htmlStr) {

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // The injected style caps images at the container width, so wide images in the description
        // scale down instead of forcing horizontal scroll.
        String data = "<head><style>img{max-width: 100%; width:auto; !important;}</style></head>" + htmlStr;
        // With a null base URL, relative links and images in the HTML have no real origin to
        // resolve against.
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void initEvent() {

        once_pay_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestAuth();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestAppSign() {
        // The success path serializes the response payload and posts it to the Handler rather than
        // calling requestPay directly.
        APIService.getsSelnovexService(mContext).getAppSign(order_num,"0").enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = data.data.toString();
                handler.sendMessage(msg);
            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                // Defers to MyCallBack's default error handling, passing the activity as context.
                super.OnError(mContext, body);
            }
        });
    }
    private void requestAuth(){
        // The AuthData body is not read here. Any successful response is enough to move on.
        APIService.getsSelnovexService(mContext).getAuthInfo().enqueue(new MyCallBack<BaseResponse<AuthData>>() {
            @Override
            public void onSucess(BaseResponse<AuthData> data) {
                Intent intent = new Intent(mContext, UnionPayActivity.class);
                intent.putExtra("orderId", orderId );
                intent.putExtra("orderMoney",order_money);
                startActivity(intent);
                // Finishing removes the order screen from the back stack, so returning from the
                // payment screen does not land here again.
                finish();

            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                super.OnError(mContext, body);
            }
        });

    }
    private void requestPay(String objStr) {
    }

    /**
     * Acts as a toggle: a second call while the popup is showing only dismisses it. Otherwise it
     * builds a 300dp-high, full-width popup and anchors it to the bottom of bottomLl.
     */
    private void setPopWindow(int layout) {

        if (popupWindow != null) {
            popupWindow.isShowing();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopWin(popupWindow);
            return;
        }
        popupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(layout)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300))
                .setViewOnclickListener(this)
                //设置外部是否可点击
                .setOutsideTouchable(true)
                .create();

        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(bottomLl, Gravity.BOTTOM, 0, 0);
        //设置背景透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 70% opacity while the popup is open. The dismiss listener
        // below restores it to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setClippingEnabled(false);
        //设置背景颜色变化
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void dismissPopWin(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Called by CommonPopupWindow with the inflated popup view, so these lookups search the
        // popup layout, not the activity.
        ImageView offCheck = view.findViewById(R.id.iv_off_unchecked);
        final Button btn = view.findViewById(R.id.once_pay_btn);
        final ImageView iv_icbcpay_checked = view.findViewById(R.id.iv_icbcpay_checked);
        final ImageView iv_off_checked = view.findViewById(R.id.iv_off_checked);
        final ImageView iv_icbcpay_unchecked = view.findViewById(R.id.iv_icbcpay_unchecked);
        RelativeLayout online_rl = view.findViewById(R.id.online_rl);
        if(downPay){
            online_rl.setVisibility(View.VISIBLE);
        }else {
            online_rl.setVisibility(View.GONE);
        }
        offCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iv_icbcpay_checked.setVisibility(View.GONE);
                iv_off_checked.setVisibility(View.VISIBLE);
                // Hiding offCheck after selecting offline means the offline option cannot be
                // tapped again until the other option is chosen.
                offCheck.setVisibility(View.GONE);
                isBank = true;
            }
        });
        iv_icbcpay_unchecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                offCheck.setVisibility(View.VISIBLE);
                iv_off_checked.setVisibility(View.GONE);
                iv_icbcpay_checked.setVisibility(View.VISIBLE);
                isBank = false;
            }
        });

        // bottomLl is reassigned from the popup's own layout here.
        bottomLl = view.findViewById(R.id.bottom_ll);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isBank) {// 使用线下支付
                    Intent intent = new Intent(mContext, OfflinePayActivity.class);
                    intent.putExtra("orderId",orderId );
                    startActivity(intent);
                    finish();
                } else {
                    // Offline payment needs no network check. Only the signature request is
                    // blocked when no connection is detected.
                    if(!NetSpeed.checkNetworkState(mContext)){
                        ToastUtils.showToast(OrderInfoActivity.this,"网络未连接，请打开网络",0);
                    }else{
                        requestAppSign();
                    }
                }

            }
        });
    }
}
