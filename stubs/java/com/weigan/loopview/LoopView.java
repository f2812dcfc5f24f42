// Stand-in for weigan's LoopView (com.weigan.loopview.LoopView), not served by any registry.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: shows its items in a column with the selected one in the middle; dragging scrolls
 * the items, and on release the nearest item is selected and reported to the listener.
 */
public class LoopView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int centerTextColor = 0xff313131;
    private int outerTextColor = 0xffafafaf;
    private int dividerColor = 0xffc5c5c5;
    private float textSize;
    private int itemsVisibleCount = 7;
    private int selectedItem;
    private float scrollOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 16 * context.getResources().getDisplayMetrics().density;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        this.outerTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /** In dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
            invalidate();
        }
    }

    /** How many items show at once (made odd, so one is in the middle). */
    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) {
            count++;
        }
        this.itemsVisibleCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        scrollOffset = 0;
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        if (initPosition >= 0 && initPosition < items.size()) {
            selectedItem = initPosition;
            scrollOffset = 0;
            invalidate();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * h - scrollOffset;
            boolean center = Math.abs(y - centerY) < h / 2f;
            paint.setColor(center ? centerTextColor : outerTextColor);
            String text = items.get(index) == null ? "" : items.get(index);
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        if (dividerColor != Color.TRANSPARENT) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
            canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                // keep the offset within the list's ends
                float min = -selectedItem * itemHeight();
                // The scroll stops at the first and last items, and there is no fling. The
                // library's wheel loops past the ends unless looping is turned off, and it keeps
                // scrolling after a fling.
                float max = (items.size() - 1 - selectedItem) * itemHeight();
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(scrollOffset / itemHeight());
                selectedItem = Math.max(0, Math.min(items.size() - 1, selectedItem + moved));
                scrollOffset = 0;
                invalidate();
                // The listener is called at once on every release or cancel, even a tap with no
                // movement. The library posts the selection through a handler once the wheel has
                // settled.
                if (listener != null) {
                    listener.onItemSelected(selectedItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
