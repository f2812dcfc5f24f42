/*
 * A plain button: both constructors pass straight to AppCompatButton and add no behaviour of their
 * own.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 获取验证码按钮（布局 activity_modify_pwd_one 里的 tv_get_code）
 */
public class CountDownButton extends AppCompatButton {

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
