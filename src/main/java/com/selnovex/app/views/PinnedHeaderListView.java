/*
 * A ListView that, with a SectionedBaseAdapter, paints the current section's header over the top
 * of the list. The view is its own scroll listener: onScroll finds the section of the first
 * visible row, builds and lays out its header when the section changes, and computes an upward
 * shift when the next section's header row comes close. dispatchDraw then paints that header after
 * the rows. setAdapter clears the cached header, and any other adapter type turns pinning off.
 */
package com.selnovex.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selnovex.app.adapter.SectionedBaseAdapter;

/**
 * 分组列表, 当前组的组头固定在顶部, 下一组的组头上来时把它顶上去
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Null when the adapter is not sectioned, which disables pinning.
     */
    private SectionedBaseAdapter mAdapter;
    private View mHeader;
    /**
     * -1 means no header has been built yet.
     */
    private int mHeaderSection = -1;
    /**
     * Vertical shift used when drawing the header; always 0 or negative.
     */
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
        // The scroll logic here depends on being the list's scroll listener; a later outside call
        // to setOnScrollListener replaces it, since that method is not overridden, and the header
        // stops updating.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Clearing header and section makes the next onScroll build a header from the new adapter.
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mHeader = null;
        mHeaderSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No header when there are no rows or the first visible position lies past the adapter's
        // item count.
        if (mAdapter == null || mAdapter.getCount() == 0 || firstVisibleItem >= mAdapter.getCount()) {
            mHeader = null;
            return;
        }
        int section = mAdapter.getSectionForPosition(firstVisibleItem);
        if (section != mHeaderSection || mHeader == null) {
            // The header is never attached to the hierarchy, so it is measured here to the list's
            // inner width with free height and laid out at 0,0; without this it would have no size
            // to draw.
            mHeader = mAdapter.getSectionHeaderView(section, section == mHeaderSection ? mHeader : null, this);
            mHeaderSection = section;
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mHeader.measure(widthSpec, heightSpec);
            mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
        }
        mHeaderOffset = 0;
        // When the row after the first visible one starts a new section and its top is above the
        // pinned header's bottom, the header moves up by the overlap: header 60px, next top 40px
        // gives offset -20.
        if (visibleItemCount > 1 && mAdapter.isSectionHeader(firstVisibleItem + 1)) {
            View next = getChildAt(1);
            if (next != null && next.getTop() < mHeader.getMeasuredHeight()) {
                mHeaderOffset = next.getTop() - mHeader.getMeasuredHeight();
            }
        }
        // Makes dispatchDraw repaint the header at the new offset.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeader != null) {
            int save = canvas.save();
            // Drawn after the rows so it covers them; x follows the left padding, y is the push-up
            // offset, and save/restore keeps the translation out of later drawing.
            canvas.translate(getPaddingLeft(), mHeaderOffset);
            mHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
