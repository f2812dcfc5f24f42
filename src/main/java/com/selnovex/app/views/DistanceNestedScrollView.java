/*
 * A NestedScrollView that forwards the new vertical scroll position of each scroll change to a
 * single optional listener; the horizontal and previous positions are dropped.
 */
package com.selnovex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 滚动时回调当前的纵向滚动距离
 */
public class DistanceNestedScrollView extends NestedScrollView {

    private OnScrollListener mOnScrollListener;

    public DistanceNestedScrollView(Context context) {
        super(context);
    }

    public DistanceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DistanceNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener at a time; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling is done before the listener receives
        // t, the new scrollY in pixels (0 at the top).
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * Receives the absolute scroll offset, not the change since the last call.
         */
        void onScroll(int scrollY);
    }
}
