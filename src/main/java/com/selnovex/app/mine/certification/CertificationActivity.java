/*
 * Collects name, ID card, phone and employer through a bound view model and submits an application
 * for the authority type passed in. The submit button checks the fields in order and stops at the
 * first failure with a toast. Only when all checks pass does it show loading and call apply; the
 * result arrives through mApplyLiveData.
 */
package com.selnovex.app.mine.certification;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityCertificationBinding;

/**
 * 认证申请（authority_type 0：专家认证）
 */
public class CertificationActivity extends BaseBindingActivity<ActivityCertificationBinding> {
    private CertificationActivityViewModel mViewModel;
    private int mAuthorityType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {
        mViewModel = new CertificationActivityViewModel(activity);
        mDataBing.setViewModel(mViewModel);
        // Read once at creation; a missing extra means type 0.
        mAuthorityType = getIntent().getIntExtra("authority_type", 0);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.btnSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mViewModel.mRealName.get())) {
                toast("姓名不能为空，请重新输入！");
                return;
            }
            // Only an 18-character ID number passes RegexUtils.isIDCard18, so 15-digit numbers are
            // rejected.
            if (TextUtils.isEmpty(mViewModel.mIdCard.get()) || !RegexUtils.isIDCard18(mViewModel.mIdCard.get())) {
                toast("身份证号格式不正确，请重新输入！");
                return;
            }
            // isMobileExact matches the whole string against a mobile-number pattern, so extra
            // spaces or a prefix make it fail.
            if (TextUtils.isEmpty(mViewModel.mPhone.get()) || !RegexUtils.isMobileExact(mViewModel.mPhone.get())) {
                toast("手机号码格式不正确，请重新输入！");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mCompanyName.get())) {
                toast("单位不能为空，请重新输入！");
                return;
            }
            showLoading("提交中");
            mViewModel.apply(mAuthorityType);
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mApplyLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                // Success dismisses loading and closes the screen; failure only dismisses loading
                // and shows the error, leaving the input in place for a retry.
                dismissLoading();
                toast("提交成功，请等待审核！");
                finish();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
    }
}
