/*
 * Builds a title bar in code: a back arrow at the left that finishes the hosting Activity, a
 * centered one-line title, and at the right an optional text with an optional 48 dp icon to its
 * left. The tb_centerText, tb_rightText and tb_rightIcon attributes are read once in the
 * constructor. Each right-side view is hidden when its attribute is absent. Callers can later
 * change the title and set click listeners.
 */
package com.syralio.oceans.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnovex.app.R;

/**
 * 标题栏：左边返回（关闭所在的 Activity），中间标题，右边文字和/或图标。
 * 布局属性 tb_centerText / tb_rightText / tb_rightIcon（res/values/oceans.xml）。
 */
public class TopBar extends RelativeLayout {

    private final TextView mTvCenter;
    private final TextView mTvRight;
    private final ImageView mIvRight;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        ImageView ivLeft = new AppCompatImageView(context);
        ivLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivLeft.setColorFilter(0xff333333);
        ivLeft.setPadding(padding, padding, padding, padding);
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper around the Activity, so findActivity unwraps it.
                // If no Activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftLp);

        mTvCenter = new TextView(context);
        mTvCenter.setTextColor(0xff333333);
        mTvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvCenter.setSingleLine(true);
        mTvCenter.setEllipsize(TextUtils.TruncateAt.END);
        mTvCenter.setGravity(Gravity.CENTER);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        // Reserving 56 dp on each side makes a long title end in an ellipsis before it reaches the
        // side buttons' area.
        centerLp.leftMargin = dp(56);
        centerLp.rightMargin = dp(56);
        addView(mTvCenter, centerLp);

        mTvRight = new TextView(context);
        // The right text needs an id so that the icon can be placed LEFT_OF it.
        mTvRight.setId(generateViewId());
        mTvRight.setTextColor(0xff333333);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvRight.setPadding(padding, padding, padding, padding);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mTvRight, rightLp);

        mIvRight = new AppCompatImageView(context);
        mIvRight.setPadding(padding, padding, padding, padding);
        LayoutParams iconLp = new LayoutParams(dp(48), dp(48));
        iconLp.addRule(LEFT_OF, mTvRight.getId());
        // alignWithParent moves the icon to the parent's right edge when the text is GONE.
        iconLp.alignWithParent = true;
        iconLp.addRule(CENTER_VERTICAL);
        addView(mIvRight, iconLp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        CharSequence centerText = a.getText(R.styleable.TopBar_tb_centerText);
        CharSequence rightText = a.getText(R.styleable.TopBar_tb_rightText);
        Drawable rightIcon = a.getDrawable(R.styleable.TopBar_tb_rightIcon);
        a.recycle();

        mTvCenter.setText(centerText);
        mTvRight.setText(rightText);
        // isEmpty covers both a missing attribute (null) and an empty string.
        mTvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mIvRight.setImageDrawable(rightIcon);
        mIvRight.setVisibility(rightIcon == null ? GONE : VISIBLE);
        // When both are shown, the text loses its left padding so that it sits right against the
        // icon.
        if (rightIcon != null && !TextUtils.isEmpty(rightText)) { // 图标的字写在图标右边
            mTvRight.setPadding(0, padding, padding, padding);
        }
    }

    public void setCenterText(String text) {
        mTvCenter.setText(text);
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setOnRightIconClickListener(OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
    }

    private int dp(float value) {
        // Same rounding as DensityUtil.dip2px: at density 2.75, 12 dp gives 33 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        // Steps through getBaseContext until an Activity appears. A Context that is not a wrapper
        // ends the loop, and the method returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
