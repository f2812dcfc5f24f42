/*
 * Shows a waiting screen whose top-bar title comes from the "title" Intent extra.
 */
package com.selnovex.app.home;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityWaitBinding;

public class WaitActivity extends BaseBindingActivity<ActivityWaitBinding> {


    @Override
    public void initView() {
       // The extra is null when absent and is passed on as it is.
       String title= getIntent().getStringExtra("title");
       mDataBing.topBar.setCenterText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait;
    }
}
