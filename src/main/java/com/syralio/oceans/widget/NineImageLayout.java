/*
 * Lays out children in a grid. A single child keeps its own requested size, with the width capped
 * to the space inside the padding. Two or more children become equal squares, three per row, with
 * a 4dp gap between them. onMeasure and onLayout each derive the cell size from the inner width
 * through cellSize.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 九宫格图片布局：一张图时按它自己的宽高显示，多张时每行 3 张的正方形格子
 */
public class NineImageLayout extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int mGap;

    public NineImageLayout(Context context) {
        this(context, null);
    }

    public NineImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int width;
        int height;
        if (count == 0) {
            width = 0;
            height = 0;
        } else if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            // An exact width is capped to the inner width. wrap_content and match_parent are both
            // negative, so they become at most that width.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(Math.min(lp.width, available), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            // An exact height is not capped; otherwise the height is bounded by the inner width.
            int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, childHeightSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            int cell = cellSize(available);
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Ceiling division: 5 children give (5 + 2) / 3 = 2 rows, and the count is not limited
            // to nine.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            width = available;
            // Gaps sit only between rows: 2 rows of 100px cells with a 6px gap give 206px.
            height = rows * cell + (rows - 1) * mGap;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            return;
        }
        // Recomputed from the laid-out width, which can differ from the measured width after
        // resolveSize.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < count; i++) {
            // Child 4 lands in column 1, row 1, one cell plus one gap in from both the left and
            // the top.
            int x = left + (i % COLUMNS) * (cell + mGap);
            int y = top + (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    private int cellSize(int available) {
        // With 320px available and a 6px gap, each cell is (320 - 12) / 3 = 102px. The max keeps
        // the cell at 0 when the gaps alone exceed the width.
        return Math.max(0, (available - (COLUMNS - 1) * mGap) / COLUMNS);
    }
}
