/*
 * Passes its two constructors straight to AppCompatButton and adds no behaviour of its own.
 */
package com.selnovex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 点击后弹出选择框的按钮
 */
public class PopupButton extends AppCompatButton {

    public PopupButton(Context context) {
        super(context);
    }

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
