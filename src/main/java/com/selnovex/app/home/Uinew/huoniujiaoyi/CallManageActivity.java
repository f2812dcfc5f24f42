/*
 * Submits a contact request built from the view model's bound form. Tapping confirm shows a
 * loading dialog and calls callmanage; resultData observes mCallManageLiveData, and either outcome
 * dismisses the dialog, with success also closing the screen.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import com.selnovex.app.BR;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityCallManageBinding;

/**
 * 联系管理员：活牛交易详情的“联系管理员”，填写姓名、电话和描述后提交（id、type 为信息的 id 和类型）。
 */
public class CallManageActivity extends BaseBindingActivity<ActivityCallManageBinding> {
    private CallManageViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_manage;
    }

    @Override
    public void initView() {
        mViewModel = new CallManageViewModel(activity);
        mDataBing.setVariable(BR.viewModel, mViewModel);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.btnConfirm.setOnClickListener(v -> {
            showLoading("");
            // Missing extras fall back to id -1 and type 0, and the request is still sent with
            // those values.
            mViewModel.callmanage(getIntent().getIntExtra("id", -1), getIntent().getIntExtra("type", 0));
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        // Observed with this activity as owner, so results are delivered only while it is active.
        mViewModel.mCallManageLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                dismissLoading();
                toast(result.getMessage());
                finish();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                // The screen stays open after a failure, keeping the entered form so the user can
                // retry.
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
    }
}
