/*
 * Shows a bottom sheet with two wheel pickers and returns a year and month joined as one
 * "year-month" string. convertView styles both wheels alike. It fills the year list from the
 * current year down to 2011 and the month list with 1 to 12, then starts on the newest year and
 * the current month. Each wheel's listener writes its pick into the observable mYear or mMonth.
 * The complete button joins the two values with a dash, hands them to the listener and dismisses;
 * close only dismisses.
 */
package com.selnovex.app.dialog;

import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.selnovex.app.R;
import com.syralio.oceans.dialog.BaseNiceDialog;
import com.syralio.oceans.dialog.NiceDialog;
import com.syralio.oceans.dialog.ViewHolder;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectDateDialog extends NiceDialog {

    private OnSelectDateListener mOnSelectDateListener;
    private Calendar mCalendar;

    /**
     * These are observable so a bound layout can show the current pick; both hold the labels
     * exactly as listed, with no zero padding.
     */
    public ObservableField<String> mYear = new ObservableField<>();
    public ObservableField<String> mMonth = new ObservableField<>();

    @Override
    public int intLayoutId() {
        setShowBottom(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return R.layout.dialog_select_date;
    }

    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        LoopView loopViewYear = holder.getView(R.id.loop_view_year);

        LoopView loopViewMonth = holder.getView(R.id.loop_view_month);

        loopViewYear.setCenterTextColor(getResources().getColor(R.color.color21));
        loopViewYear.setOuterTextColor(getResources().getColor(R.color.color6));
        loopViewYear.setDividerColor(getResources().getColor(R.color.transparent));
        loopViewYear.setTextSize(20);
        loopViewYear.setItemsVisibleCount(5);

        loopViewMonth.setCenterTextColor(getResources().getColor(R.color.color21));
        loopViewMonth.setOuterTextColor(getResources().getColor(R.color.color6));
        loopViewMonth.setDividerColor(getResources().getColor(R.color.transparent));
        loopViewMonth.setTextSize(20);
        loopViewMonth.setItemsVisibleCount(5);

        // initYear must run before mCalendar is read below, because getYear is where mCalendar is
        // created.
        initYear();

        initMonths(12);

        loopViewYear.setItems(yearList);
        loopViewYear.setInitPosition(0);
        // Index 0 is the current year, because the list runs downward.
        mYear.set(yearList.get(0));

        // Calendar.MONTH is zero-based, which matches the list index: month 0 selects position 0,
        // label "1", and month 11 selects position 11, label "12".
        int currentMonth = mCalendar.get(Calendar.MONTH);
        loopViewMonth.setItems(monthList);
        loopViewMonth.setInitPosition(currentMonth);
        mMonth.set(monthList.get(currentMonth));

        loopViewYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mYear.set(yearList.get(position));
            }
        });

        loopViewMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mMonth.set(monthList.get(position));
            }
        });

        holder.getView(R.id.tv_close).setOnClickListener(v -> dismiss());
        holder.getView(R.id.tv_complete).setOnClickListener(v -> {
            // With year label Y and month label "3", the listener gets "Y-3"; month values are not
            // padded.
            mOnSelectDateListener.selectDate(mYear.get() + "-" + mMonth.get());
            dismiss();
        });
    }

    /**
     * Rebuilds the labels "1" up to count; clearing first stops repeat calls from adding
     * duplicates.
     */
    public void initMonths(int count) {
        monthList.clear();
        for (int i = 1; i <= count; i++) {
            monthList.add("" + i);
        }
    }

    private void initYear() {
        // With current year Y, this adds Y, Y-1 and so on down to 2011; 2010 itself is excluded by
        // the strict comparison.
        for (int i = Integer.parseInt(getYear()); i > 2010; i--) {
            yearList.add("" + i);
        }
    }

    private String getYear() {
        mCalendar = Calendar.getInstance();
        return "" + mCalendar.get(Calendar.YEAR);
    }


    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        mOnSelectDateListener = onSelectDateListener;
    }

    public interface OnSelectDateListener {
        void selectDate(String data);
    }
}
