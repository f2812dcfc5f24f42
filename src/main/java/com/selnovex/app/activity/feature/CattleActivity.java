/*
 * Hosts the article list (CattleFragment) under a title bar whose back button closes the screen.
 * Unlike the ledger screen, the fragment is added once and kept rather than replaced on each
 * resume.
 */
package com.selnovex.app.activity.feature;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.feature.CattleFragment;

/** 养牛宝典: the list of articles (CattleFragment), each opening home.CattleDictionaryActivity. */
public class CattleActivity extends SPBaseActivity {
    RelativeLayout baseBack;
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle);
        baseBack = findViewById(R.id.rl_base_back);
        titleTv = findViewById(R.id.titlebar_title_txtv);
        init();
    }

    @Override
    public void initSubViews() {
        titleTv.setText("养牛宝典");
        // After a configuration change the FragmentManager restores the previous CattleFragment
        // into R.id.fragment. Adding only when none is found avoids stacking a second copy on top
        // of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, CattleFragment.newInstance(0, null))
                    .commit();
        }
    }

    @Override
    public void initEvent() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
