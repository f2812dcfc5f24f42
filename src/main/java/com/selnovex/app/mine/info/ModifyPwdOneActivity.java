package com.selnovex.app.mine.info;

import androidx.databinding.ObservableField;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityModifyPwdOneBinding;

public class ModifyPwdOneActivity extends BaseBindingActivity<ActivityModifyPwdOneBinding> {
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCode = new ObservableField<>();
    public ObservableField<String> mPwd = new ObservableField<>();
    public ObservableField<String> mPwdAgain = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_one;
    }

    @Override
    public void initView() {
        mDataBing.setModel(this);
    }
}
