package com.selnovex.app.mine.info;

import androidx.databinding.ObservableField;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityModifyNickBinding;

public class ModifyNickActivity extends BaseBindingActivity<ActivityModifyNickBinding> {
    public ObservableField<String> mNick = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    public void initView() {
        mDataBing.setModel(this);
    }
}
