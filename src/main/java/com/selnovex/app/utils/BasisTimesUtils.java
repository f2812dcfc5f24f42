/*
 * Opens a Holo-themed system date picker dialog and reports the choice through
 * OnDatePickerListener. Months run 1-12 for callers, and the code converts them to and from the
 * 0-based months DatePickerDialog uses. MyDatePickerDialog adds a way to hide the day column so
 * only year and month are picked.
 */
package com.selnovex.app.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

public class BasisTimesUtils {

    /**
     * 显示日期选择对话框
     *
     * @param isDayDark 使用深色(holo)主题
     * @param title     标题, 为空时不设置
     * @param month     月份, 1-12
     */
    public static MyDatePickerDialog showDatePickerDialog(Context context, boolean isDayDark, String title,
                                                          int year, int month, int day,
                                                          final OnDatePickerListener onDateTimePickerListener) {
        // isDayDark true picks the dark Holo dialog theme, false the light one.
        int themeId = isDayDark ? android.R.style.Theme_Holo_Dialog : android.R.style.Theme_Holo_Light_Dialog;
        // The initial month goes in as month - 1 at the end of this call, so a caller's 12 becomes
        // the picker's 11.
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, themeId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // With a null listener, the dialog just closes without reporting anything.
                if (onDateTimePickerListener != null) {
                    // DatePickerDialog reports months as 0-11, so 1 is added back: picking March
                    // arrives as m = 2 and is passed on as 3.
                    onDateTimePickerListener.onConfirm(y, m + 1, d);
                }
            }
        }, year, month - 1, day);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDateTimePickerListener != null) {
                    onDateTimePickerListener.onCancel();
                }
            }
        });
        // A null or empty title leaves the dialog's default title in place.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
        return dialog;
    }

    public static class MyDatePickerDialog extends DatePickerDialog {

        public MyDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                                  int year, int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        }

        /**
         * 隐藏"日", 只选年月
         */
        public void setDayGone() {
            // The day spinner is found by the framework's internal "day" id. getIdentifier returns
            // 0 when no such id exists, and then nothing is hidden.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View day = dayId == 0 ? null : getDatePicker().findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    public interface OnDatePickerListener {

        void onConfirm(int year, int month, int dayOfMonth);

        void onCancel();
    }
}
