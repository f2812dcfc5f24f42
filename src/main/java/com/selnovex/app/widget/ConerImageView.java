/*
 * Clips the image drawing to a rounded rectangle covering the whole view, with a corner radius of
 * 4dp.
 */
package com.selnovex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片(四角 4dp)
 */
public class ConerImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public ConerImageView(Context context) {
        this(context, null);
    }

    public ConerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius in pixels: at density 3 this is 12.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so that it follows size changes.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring limits the clip to the superclass drawing.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
