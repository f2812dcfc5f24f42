/*
 * Shows the order number and the amount to transfer for one order's offline payment. The order id
 * comes from the starting intent, and the title bar and text views are looked up. One getAppSign
 * request then fills those views from its reply. initData reads orderId and writes into the views
 * found in initSubViews, so it has to run after them.
 */
package com.selnovex.app.activity.pay;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.SubStringUtils;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 线下支付 of an order (orderId): the server keeps offline as the order's payment method (getAppSign) and
 * answers the order number and amount to transfer; the order stays unpaid until the payment is checked.
 */
public class OfflinePayActivity extends SPBaseActivity {

    OfflinePayActivity mContext;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv, order_no, order_money_tv;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init() so that view lookups made after it find their
        // views.
        setContentView(R.layout.activity_offline_pay);
        mContext = this;
        init();
    }

    @Override
    public void initSubViews() {
        // Null when the intent carries no orderId; the request still goes out with that value.
        orderId = getIntent().getStringExtra("orderId");
        rl_base_back = findViewById(R.id.rl_base_back);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("线下支付");
        order_no = findViewById(R.id.order_no);
        order_money_tv = findViewById(R.id.order_money_tv);
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        APIService.getsSelnovexService(mContext).getAppSign(orderId, "5").enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Map<?, ?> sign = (Map<?, ?>) data.data;
                // A missing orderNo key shows the text null, because String.valueOf does not fail
                // on null.
                order_no.setText(String.valueOf(sign.get("orderNo")));
                // A money value of 100 becomes ¥100 before setTextSize3 gets it along with 22 and
                // 18.
                order_money_tv.setText(SubStringUtils.setTextSize3("¥" + sign.get("money"), 22, 18));
            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                // Errors go to the base handler with this activity as context, not the context
                // passed in.
                super.OnError(mContext, body);
            }
        });
    }
}
