/*
 * Builds a dialog anchored to the bottom of the screen with five NumberPicker wheels: year, month,
 * day, hour and minute. Only the first 2, 3 or 5 wheels are shown. The chosen moment comes back as
 * a millisecond timestamp kept within the begin..end range given to the constructor. mSelected is
 * the single source of truth: each wheel change writes into it through readPicker, clamps it, and
 * then updatePickers rebuilds every wheel's range and value from it. show() parses the starting
 * date, clamps it and refreshes the wheels before showing. So the show-count setters must be
 * called before show(). After onDestroy, show() does nothing.
 */
package com.selnovex.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 底部弹出的日期(时间)选择框: 年/月(/日(/时/分))
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Number of leading wheels shown: year and month; then also day; then also hour and minute.
     * mShowCount holds one of these.
     */
    private static final int SHOW_YEAR_MONTH = 2;
    private static final int SHOW_DAY = 3;
    private static final int SHOW_TIME = 5;

    private Context mContext;
    private Callback mCallback;
    private Dialog mDialog;
    /**
     * Bounds from the constructor; after each clampSelected, mSelected lies between them.
     */
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    /**
     * One wheel per FIELDS entry, in the same order.
     */
    private NumberPicker[] mPickers = new NumberPicker[SHOW_TIME];
    /**
     * All five wheels are shown until a setter chooses fewer.
     */
    private int mShowCount = SHOW_TIME;
    private boolean mCanShowAnim = true;
    private boolean mScrollLoop = true;

    /**
     * The dialog and all wheels are built right away, so the instance holds a Dialog tied to this
     * context from construction on.
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        initView();
    }

    private void initView() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = newButton("取消");
        TextView space = new TextView(mContext);
        TextView confirm = newButton("确定");
        bar.addView(cancel);
        // The zero-width weighted spacer pushes 取消 to the left edge and 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < mPickers.length; i++) {
            NumberPicker picker = new NumberPicker(mContext);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // opening the keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The index is copied to a final local so each listener knows which FIELDS entry its
            // wheel edits.
            final int index = i;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    // Read first, then refresh: changing one wheel can move the allowed range and
                    // value of every later wheel.
                    readPicker(index);
                    updatePickers();
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The timestamp is the clamped mSelected, including hidden fields. With only
                    // year and month shown, day, hour, minute and seconds keep whatever the
                    // starting time had.
                    mCallback.onTimeSelected(mSelected.getTimeInMillis());
                }
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newButton(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(16);
        int pad = DensityUtil.dip2px(mContext, 15);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Maps each wheel index to the Calendar field it edits. The order must match mPickers and the
     * SHOW_* counts, which rely on year and month coming first.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private void readPicker(int index) {
        int value = mPickers[index].getValue();
        // Calendar months run 0-11 while the wheel shows 1-12, so the wheel value is shifted down.
        if (FIELDS[index] == Calendar.MONTH) {
            value -= 1;
        }
        // Indices 0 and 1 are the year and month wheels.
        if (index < 2) {
            // 换年/月时先把日放到 1 号, 再夹回当月的天数
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(FIELDS[index], value);
            // Example: from the 31st of a 31-day month, choosing February in a non-leap year gives
            // day 1, then February, then min(31, 28) = 28. Setting the month directly on the 31st
            // would let the lenient Calendar roll over into March.
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(FIELDS[index], value);
        }
        // Snaps the whole moment to the nearest bound, so an out-of-range pick moves every field
        // to begin or end rather than adjusting just one field.
        clampSelected();
    }

    private void clampSelected() {
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /**
     * 按当前选中时间刷新每个滚轮的范围和值
     */
    private void updatePickers() {
        for (int i = 0; i < mPickers.length; i++) {
            NumberPicker picker = mPickers[i];
            // Wheels at or past mShowCount are hidden, but they still get ranges and values below.
            picker.setVisibility(i < mShowCount ? View.VISIBLE : View.GONE);
            int min;
            int max;
            boolean sameUpper = true;
            boolean sameLower = true;
            // A wheel is limited by begin (or end) only while every earlier field equals begin's
            // (or end's); otherwise it spans the field's full calendar range. Example: begin falls
            // on the 10th of a month. While the selected year and month equal begin's, the day
            // wheel starts at 10; in any later month it starts at 1.
            for (int j = 0; j < i; j++) {
                sameLower &= mSelected.get(FIELDS[j]) == mBegin.get(FIELDS[j]);
                sameUpper &= mSelected.get(FIELDS[j]) == mEnd.get(FIELDS[j]);
            }
            // getActualMinimum and getActualMaximum follow the selected year and month, so the day
            // wheel tops out at 28, 29, 30 or 31.
            min = sameLower ? mBegin.get(FIELDS[i]) : mSelected.getActualMinimum(FIELDS[i]);
            max = sameUpper ? mEnd.get(FIELDS[i]) : mSelected.getActualMaximum(FIELDS[i]);
            int value = mSelected.get(FIELDS[i]);
            if (FIELDS[i] == Calendar.MONTH) {
                min += 1;
                max += 1;
                value += 1;
            }
            picker.setDisplayedValues(null);
            // min is capped at max, so the wheel's range is never inverted.
            picker.setMinValue(Math.min(min, max));
            picker.setMaxValue(max);
            picker.setValue(value);
            // Wrapping is set again after each range change; with setScrollLoop(false) the wheels
            // stop at their ends.
            picker.setWrapSelectorWheel(mScrollLoop);
        }
    }

    /**
     * 显示选择框
     *
     * @param dateStr 初始选中的时间, yyyy-MM-dd 或 yyyy-MM-dd HH:mm
     */
    public void show(String dateStr) {
        if (mDialog == null) {
            return;
        }
        // The string is parsed with the hour-minute pattern only when all five wheels show. If
        // that fails, it is tried as a plain date, and if both fail the picker opens at the
        // current time. Example: a year-month-day string with five wheels fails the first pattern
        // and then parses as midnight of that day.
        long time = DateFormatUtil.str2Long(dateStr, mShowCount == SHOW_TIME);
        if (time == 0) {
            time = DateFormatUtil.str2Long(dateStr, false);
        }
        mSelected.setTimeInMillis(time == 0 ? System.currentTimeMillis() : time);
        // Clamping before updatePickers means a starting time outside begin..end opens at the
        // nearest bound.
        clampSelected();
        updatePickers();
        Window window = mDialog.getWindow();
        if (window != null) {
            // The animation is set again on every show, so a setCanShowAnim call between shows
            // takes effect.
            window.setWindowAnimations(mCanShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        mDialog.show();
    }

    /**
     * @param canShowPreciseTime false: 只选年月, true: 选到时分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // false shows year and month only.
        mShowCount = canShowPreciseTime ? SHOW_TIME : SHOW_YEAR_MONTH;
    }

    /**
     * @param canShowPreciseTime false: 选到日(不显示时和分), true: 选到时分
     */
    public void setCanShowPreciseTime1(boolean canShowPreciseTime) {
        // false shows year, month and day. The new count applies the next time the wheels are
        // refreshed, normally in show().
        mShowCount = canShowPreciseTime ? SHOW_TIME : SHOW_DAY;
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
            // Outside touches are disabled too, so a non-cancelable picker closes only through its
            // own buttons.
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * After this, show() returns early and setCancelable does nothing, so the instance cannot be
     * shown again.
     */
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
