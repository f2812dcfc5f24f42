/*
 * Builds a TestEntity with a fixed phone value and sets it as the user variable of the
 * activity_test binding.
 */
package com.selnovex.app.cow;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityTestBinding;
import com.selnovex.app.entity.TestEntity;

public class TestBindingActivity extends BaseBindingActivity<ActivityTestBinding> {
    @Override
    public void initView() {
        TestEntity testEntity = new TestEntity();
        // Only phone is set; other fields keep their defaults.
        testEntity.phone = "123456ccccc";

        mDataBing.setUser(testEntity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
