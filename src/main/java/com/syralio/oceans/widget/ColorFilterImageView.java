/*
 * An image view that darkens its drawable while pressed and removes the filter on release.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时变暗的 ImageView
 */
public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // MULTIPLY with 0xffcccccc scales each colour channel by 204/255, about 80%, so white
            // shows as 0xcccccc.
            setColorFilter(0xffcccccc, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
