/*
 * Draws the 27 entries of LETTERS stacked in equal slots down the view and turns touches into
 * letter selections. mChoose holds the highlighted index. A press or drag onto a new slot updates
 * that index, calls the listener and shows the letter in the optional overlay TextView. Lifting or
 * cancelling clears the selection and hides the overlay.
 */
package com.selnovex.app.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条: 手指按到哪个字母就回调哪个, 并在中间的 TextView 上显示该字母
 */
public class SideBar extends View {

    /**
     * Order matters: dispatchTouchEvent maps slot i of the height to entry i.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * -1 means nothing is selected.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / LETTERS.length;
        // Text is 80% of a slot, capped at 12sp. Example: a height of 540 gives slots of 20 px and
        // text of 16 px whenever 12sp is larger than that.
        mPaint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#F54440") : Color.parseColor("#666666"));
            float x = width / 2f - mPaint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the slot's bottom edge.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Finds the slot under the finger: y 100 on a height of 540 gives 100 / 540 * 27 = 5,
        // which is "F". Touches above or below the view give indexes outside the range and are
        // ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Staying in the same slot does not repeat the callback.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    mChoose = index;
                    invalidate();
                }
                break;
        }
        // Consumes every event so that the whole drag keeps arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
