/*
 * Shows the shop search layout only: onCreate sets the content view without calling init(), and
 * the three overridden hooks are empty.
 */
package com.selnovex.app.shop;

import android.os.Bundle;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;

public class ShopSearchActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
