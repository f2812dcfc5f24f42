/*
 * Displays the activity_success layout; initView is empty, so the screen does nothing beyond
 * showing it.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;

public class SuccessActivity extends BaseBindingActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void initView() {

    }
}
