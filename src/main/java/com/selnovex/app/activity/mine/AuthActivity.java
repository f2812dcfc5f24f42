/*
 * Reuses the ModifyOrderWvActivity page and only supplies a default title.
 */
package com.selnovex.app.activity.mine;

import android.os.Bundle;

import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;

/**
 * 实名认证：打开个人中心给出的认证网页（url），即 ModifyOrderWvActivity 的页面，标题“实名认证”
 */
public class AuthActivity extends ModifyOrderWvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller's own title extra is kept. The default is written before super.onCreate, so it
        // is already in the intent while that runs.
        if (getIntent().getStringExtra("title") == null) {
            getIntent().putExtra("title", "实名认证");
        }
        super.onCreate(savedInstanceState);
    }
}
