/*
 * A LinearLayout with no behaviour of its own; its two constructors let it be created in code or
 * inflated from XML.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 表单里的一行输入/选择项（布局 activity_certification 里的 el_city）
 */
public class EnterLayout extends LinearLayout {

    public EnterLayout(Context context) {
        super(context);
    }

    public EnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
