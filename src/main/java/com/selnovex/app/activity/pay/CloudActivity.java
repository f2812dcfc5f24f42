/*
 * Shows a payment-result screen whose only content is the "state" string from the launching
 * intent, with a back button that closes it.
 */
package com.selnovex.app.activity.pay;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;

/**
 * 支付结果: 钱包页面报告支付完成后打开, 显示传入的 state
 */
public class CloudActivity extends SPBaseActivity {

    RelativeLayout rlBaseBack;
    TextView titleTv;
    TextView stateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        super.init();
    }

    @Override
    public void initSubViews() {
        // rlBaseBack is assigned here rather than in onCreate, so the listener set in initEvent
        // depends on initSubViews having run first.
        rlBaseBack = findViewById(R.id.rl_base_back);
        titleTv = findViewById(R.id.titlebar_title_txtv);
        titleTv.setText("支付结果");
        stateTv = findViewById(R.id.state_tv);
        // A missing "state" extra gives null, which TextView displays as empty text.
        stateTv.setText(getIntent().getStringExtra("state"));
    }

    @Override
    public void initEvent() {
        rlBaseBack.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }
}
