/*
 * Reserves a strip of mHeight pixels under every item of a vertical RecyclerView and paints it in
 * a single color, inset from both sides.
 */
package com.syralio.oceans.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表条目之间的分割线
 */
public class DividerDecor extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private final Paint mPaint = new Paint();

    /**
     * @param height       分割线高度（像素）
     * @param paddingLeft  左边留白（像素）
     * @param paddingRight 右边留白（像素）
     * @param color        颜色
     */
    public DividerDecor(int height, int paddingLeft, int paddingRight, int color) {
        mHeight = height;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applies to every item, including the last one.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: a width of 1080, no parent padding, and insets of 32 and 0 make the line run
        // from 32 to 1080.
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so this cast holds.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the item's bottom margin; a child with bottom 200 and a
            // height of 2 gets a rect from 200 to 202.
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
