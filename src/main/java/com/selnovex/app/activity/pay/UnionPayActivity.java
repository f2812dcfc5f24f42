/*
 * Lets the user pick one payment method for an order whose id and amount arrive as intent extras.
 * Five check boxes act as a single-choice group, and the pay button reads which one is checked. An
 * offline choice hands the order id to OfflinePayActivity and closes this screen. Any other choice
 * posts the order id with a numeric payType to the server's getAppSign call. The reply's message
 * is shown as a toast, and failures go to MyCallBack's error handling.
 */
package com.selnovex.app.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;

import okhttp3.ResponseBody;

/**
 * 选择支付方式: WeChat, Alipay, UnionPay cloud, wallet or offline for the order (orderId, orderMoney) that
 * OrderInfoActivity hands over. Online methods ask the server to sign the payment (getAppSign); offline opens
 * OfflinePayActivity.
 */
public class UnionPayActivity extends SPBaseActivity {

    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.zfb_cb)
    CheckBox zfbCb;
    @BindView(R.id.cloud_cb)
    CheckBox cloudCb;
    @BindView(R.id.btn_login)
    Button btnLogin;//去支付
    @BindView(R.id.title)
    FrameLayout titleLl;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.online_rl)
    RelativeLayout onlineRl;
    @BindView(R.id.iv_off_unchecked)
    CheckBox ivOffUnchecked;//线下支付
    @BindView(R.id.rl_base_back)
    RelativeLayout rl_base_back;
    @BindView(R.id.money_rl)
    RelativeLayout moneyRl;
    @BindView(R.id.money_cb)
    CheckBox moneyCb;//钱包
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTxt;

    /**
     * Activity reference used as the Context inside anonymous listeners and the network callback,
     * where this would mean the inner object.
     */
    UnionPayActivity mContext;
    String orderId, orderMoney;
    /**
     * Holds every selectable box; the mutual-exclusion loop in initEvent iterates it, so a new
     * payment box must be added here to join the group.
     */
    CheckBox[] checkBoxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_pay);
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    public void initSubViews() {
        orderId = getIntent().getStringExtra("orderId");
        orderMoney = getIntent().getStringExtra("orderMoney");
        titleTxt.setText("选择支付方式");
        // With a null or empty orderMoney the price view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(orderMoney)) {
            priceTv.setText("¥" + orderMoney);
        }
        checkBoxes = new CheckBox[]{wxCb, zfbCb, cloudCb, moneyCb, ivOffUnchecked};
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(v -> finish());
        //只能选一种支付方式
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the others fires their listeners with isChecked false, which do
                    // nothing, so the loop cannot recurse. Unchecking the selected box itself
                    // leaves no box selected.
                    if (isChecked) {
                        for (CheckBox other : checkBoxes) {
                            if (other != buttonView) {
                                other.setChecked(false);
                            }
                        }
                    }
                }
            });
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline is tested first, though with the exclusion above at most one box is
                // checked at a time. finish() removes this screen so that going back from
                // OfflinePayActivity skips it.
                if (ivOffUnchecked.isChecked()) {
                    Intent intent = new Intent(mContext, OfflinePayActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else if (wxCb.isChecked()) {
                    // The payType codes map by box: wxCb sends "1", zfbCb "2", cloudCb "3" and
                    // moneyCb "4".
                    requestAppSign("1");
                } else if (zfbCb.isChecked()) {
                    requestAppSign("2");
                } else if (cloudCb.isChecked()) {
                    requestAppSign("3");
                } else if (moneyCb.isChecked()) {
                    requestAppSign("4");
                } else {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Sends orderId and payType asynchronously through enqueue, so the callbacks run later, after
     * the click handler has returned.
     */
    private void requestAppSign(String payType) {
        APIService.getsSelnovexService(mContext).getAppSign(orderId, payType).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                // The context argument is not used; the activity itself is handed to the parent
                // handler.
                super.OnError(mContext, body);
            }
        });
    }
}
