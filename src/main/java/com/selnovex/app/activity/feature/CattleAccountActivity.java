/*
 * Shows the cattle ledger screen: a title bar with a back button and a 记一笔 action, and a
 * CattleAccountFragment in R.id.fragment. Tapping the action starts AccountingActivity on top of
 * this screen. When the user comes back, onResume swaps in a fresh fragment, so the list is
 * rebuilt on every resume, including the first one.
 */
package com.selnovex.app.activity.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.feature.CattleAccountFragment;

/** 养牛账本: this month's entries (CattleAccountFragment); 记一笔 opens AccountingActivity. */
public class CattleAccountActivity extends SPBaseActivity {
    RelativeLayout baseBack;
    TextView titleTv;
    TextView addTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_account);
        // The views are looked up before init() because initSubViews and initEvent dereference
        // these fields.
        baseBack = findViewById(R.id.rl_base_back);
        titleTv = findViewById(R.id.titlebar_title_txtv);
        addTv = findViewById(R.id.titlebar_right_txt);
        init();
    }

    @Override
    public void initSubViews() {
        titleTv.setText("养牛账本");
        addTv.setText("记一笔");
    }

    @Override
    public void initEvent() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so returning from AccountingActivity
                // triggers onResume below.
                startActivity(new Intent(CattleAccountActivity.this, AccountingActivity.class));
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the list loads once per fragment: a new one shows entries added meanwhile
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, CattleAccountFragment.newInstance(0))
                .commit();
    }
}
