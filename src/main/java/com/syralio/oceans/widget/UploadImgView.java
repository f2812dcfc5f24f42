/*
 * A plain LinearLayout with both the code and the XML constructors, so it can be created directly
 * or inflated from layouts.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 上传图片区域（布局 activity_ask_question / activity_certification 里的 up_load_view）
 */
public class UploadImgView extends LinearLayout {

    public UploadImgView(Context context) {
        super(context);
    }

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
