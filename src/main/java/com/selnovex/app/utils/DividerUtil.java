/*
 * Supplies RecyclerView decorations that reserve a fixed gap under every item and paint it in one
 * fixed color. The thin variant uses a 1 px line; the wide one uses 10 dp converted to pixels.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerUtil {

    /**
     * 每项下面一条 1px 的分割线
     */
    public static RecyclerView.ItemDecoration getRvDivider() {
        return new LineDivider(1, 0xFFF1F1F1);
    }

    /**
     * 每项下面 10dp 的灰色间隔
     */
    public static RecyclerView.ItemDecoration getRvDividerTenH(Context context) {
        return new LineDivider(DensityUtil.dip2px(context, 10), 0xFFF1F1F1);
    }

    private static class LineDivider extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        LineDivider(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The gap is added only below each item, including the last one.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The strip spans the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Drawing starts just below the child and its bottom margin, where getItemOffsets
                // reserved the gap, and the strip is height pixels tall.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
