/*
 * Resets a password by phone number and SMS code, with every input held in observable fields bound
 * to this activity. Tapping get-code checks the phone, requests a code of type CODE_TYPE_RESET and
 * starts a 60-second countdown that disables the button. Tapping complete checks the phone, the
 * code and that both passwords match, then posts them. onDestroy cancels the countdown so it stops
 * touching the views.
 */
package com.selnovex.app.mine.info;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.RegexUtils;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityModifyPwdOneBinding;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 修改密码 / 忘记密码：手机号 + 短信验证码，新密码输入两次
 */
public class ModifyPwdOneActivity extends BaseBindingActivity<ActivityModifyPwdOneBinding> {
    /** 验证码类型：重设密码 */
    private static final int CODE_TYPE_RESET = 3;

    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCode = new ObservableField<>();
    public ObservableField<String> mPwd = new ObservableField<>();
    public ObservableField<String> mPwdAgain = new ObservableField<>();

    /**
     * Runs for 60 s with one tick per second; each tick shows whole seconds left, e.g. 45,300 ms
     * left shows 45, and onFinish re-enables the button.
     */
    private final CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mDataBing.tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            // Disabling on every tick keeps the button locked for the whole countdown.
            mDataBing.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mDataBing.tvGetCode.setText("重新发送");
            mDataBing.tvGetCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_one;
    }

    @Override
    public void initView() {
        mDataBing.setModel(this);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.tvGetCode.setOnClickListener(v -> sendCode());
        mDataBing.btnComplete.setOnClickListener(v -> resetPassword());
    }

    private void sendCode() {
        String phone = mPhone.get();
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        APIService.getsSelnovexService(this).getAuthCode(phone, CODE_TYPE_RESET)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse response) {
                        toast(response.message);
                    }

                    @Override
                    public void OnError(Context context, ResponseBody body) {
                        // Passes the activity, not the context it was given, on to the base error
                        // handling.
                        super.OnError(activity, body);
                    }
                });
        // The countdown starts as soon as the request is queued, not when it succeeds, so a failed
        // send still locks the button for 60 s.
        mTimer.start();
    }

    private void resetPassword() {
        String phone = mPhone.get();
        // The phone is checked again because it may have changed since the code was sent.
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(mCode.get())) {
            toast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(mPwd.get())) {
            toast("请输入新密码");
            return;
        }
        // mPwd is known to be non-empty here, so equals can be called on it; a null confirmation
        // fails the match.
        if (!mPwd.get().equals(mPwdAgain.get())) {
            toast("两次输入的密码不一致");
            return;
        }
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("PhoneNo", phone);
        customMap.put("Code", mCode.get());
        customMap.put("PassWord", mPwd.get());
        HashMap<String, Object> param = ParamsUtil.getParams(this, customMap);
        // The result is observed with this activity as owner, so the toast and finish happen only
        // while the activity is active.
        NetUtil.getInstance().setUrl("https://api.app.example/api/user/resetPwd").setParams(param)
                .post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
                    @Override
                    public void onSuccess(BaseDataEntity result) {
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick writes to the views of a
        // destroyed screen.
        mTimer.cancel();
        super.onDestroy();
    }
}
