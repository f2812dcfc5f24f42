/*
 * A dialog in the KNDialog style whose whole content is built in code: a vertical centred layout
 * on a rounded translucent black background, holding a default spinner above a white message line.
 */
package com.selnovex.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.utils.DensityUtil;

/**
 * 加载中: 转圈 + 文字
 */
public class KNLoadingDialog extends Dialog {

    public KNLoadingDialog(Context context, String message) {
        super(context, R.style.KNDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp in pixels pads all four sides, and half of it separates spinner and text.
        int pad = DensityUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB 0xCC000000 is black at alpha 204 of 255, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtil.dip2px(context, 8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // A null or empty message falls back to the default loading text.
        text.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
