package com.selnovex.app.activity.mine;

import com.selnovex.app.mine.info.ModifyPwdOneActivity;

/**
 * 忘记密码：手机号 + 验证码重设密码，即 ModifyPwdOneActivity 的页面
 */
public class ForgetPasswordActivity extends ModifyPwdOneActivity {
}
