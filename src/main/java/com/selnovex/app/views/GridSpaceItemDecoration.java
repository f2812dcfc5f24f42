/*
 * Item decoration that shares the column spacing across the cells of each row and adds row spacing
 * above every row except the first.
 */
package com.selnovex.app.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的行间距和列间距(首行上方、两边不留)
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mRowSpacing;
    private final int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView.NO_POSITION (-1) comes back for views being removed, and those get no
        // offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        // Every cell gives up the same total width: with 3 columns and spacing 30, columns 0, 1, 2
        // get left/right 0/20, 10/10, 20/0, giving 30 between neighbours and 0 at both edges.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Positions below spanCount form the first row, which gets no top gap; this holds when
        // each item takes one span.
        outRect.top = position >= mSpanCount ? mRowSpacing : 0;
    }
}
