/*
 * Builds one equal-width title tab per page of a ViewPager's adapter and keeps the tabs in step
 * with the pager. A click sets the current page, a page selection recolours the titles, and
 * scrolling slides an underline drawn under the current tab. setUpWithViewPager must run after the
 * pager has its adapter, because tabs are made only from the count seen at that moment.
 */
package com.syralio.oceans.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个标题（adapter 的 getPageTitle），点击切页，选中页标题变色并画下划线
 */
public class XIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_SELECTED = 0xff333333;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;
    private ViewPager mViewPager;
    private int mSelected;
    private float mOffset;

    public XIndicator(Context context) {
        this(context, null);
    }

    public XIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        mLineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mLinePaint.setColor(COLOR_SELECTED);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clears the tabs from an earlier setup so that calling again rebuilds them; each call
        // still adds another page listener.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same width, and the underline offset in
            // onDraw depends on that.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge and positionOffset is how far the next
                // page has moved in. Only the underline moves here; titles are recoloured in
                // onPageSelected.
                mSelected = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the tabs for the pager's current page at setup, before any page change happens.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when the selected page has no tab, for example when the pager has more
        // pages than were counted at setup.
        if (getChildCount() == 0 || mSelected >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mSelected);
        // At position 1 with offset 0.5 and tabs 200px wide, the line starts at 300px, halfway to
        // tab 2.
        float left = tab.getLeft() + tab.getWidth() * mOffset;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tab.getWidth(), getHeight(), mLinePaint);
    }
}
