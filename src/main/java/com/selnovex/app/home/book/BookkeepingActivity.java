/*
 * Collects one ledger entry. It reads the entry kind, category name and a category type code from
 * the launching intent, relabels three numeric fields and a remarks box to match, and shows
 * today's date. When the type code contains "NZ" the third field is typed by hand. Otherwise that
 * field is disabled and filled by dividing the second field by the first. The submit button checks
 * the fields in order, builds a parameter map and passes it with one of two endpoints to the view
 * model, whose result LiveData, observed in resultData, shows a toast and closes the screen.
 */
package com.selnovex.app.home.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.databinding.ActivityBookkeepingBinding;
import com.selnovex.app.utils.BasisTimesUtils;
import com.syralio.oceans.widget.TopBar;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class BookkeepingActivity extends BaseBindingActivity<ActivityBookkeepingBinding> {

    private BookkeepingViewModel mViewModel;
    /**
     * Set to 1 only in initView when the type code contains "NZ"; it selects the headcount/weight
     * labels, the parameter keys and the endpoint, while 0 selects the quantity/unit-price ones.
     */
    private int isCow = 0;
    /**
     * Hints indexed like the fields: 1 for et1, 2 for et2, 3 for et3, 4 for remarks, with index 0
     * unused; submit validation reuses entries 1 to 3 as toast messages.
     */
    private String[] etArr;
    private EditText et1, et2, et3;
    private EditText etBz;
    private int currYear, currMonth, currDay;
    /**
     * The yyyy-MM-dd text sent as Jzsj; setViewDate rewrites it each time the date changes.
     */
    private String dateStr;
    /**
     * Category type code from the intent; it decides the layout in initView and is sent as
     * CataType.
     */
    String cataType;

    @Override
    public void initView() {
        mViewModel = new BookkeepingViewModel(activity);
        String jzlx = getIntent().getStringExtra("jzlxStr");
        ((TopBar) findViewById(R.id.bookkeeping_top_bar)).setCenterText(jzlx);
        String cataName = getIntent().getStringExtra("cataName");
        ((TextView) findViewById(R.id.bookkeeping_tv0_2)).setText(cataName);
        // Looked up here rather than in setTextAndEdit because the branches below disable it
        // before that method runs.
        et3 = findViewById(R.id.bookkeeping_et3);

        String[] textArr = null;
        cataType = getIntent().getStringExtra("cataType");
        // Any code containing "NZ" gets the headcount layout with an editable third field; for
        // other codes, "RC" and non-"RC" differ only in the quantity hint.
        if (cataType.indexOf("NZ") != -1) {
            isCow = 1;
            textArr = new String[]{" 分　　类:", "*头　　数:", "*金　　额:", "*单头体重:"};
            etArr = new String[]{"", "请输入头数!", "请输入金额(元)!", "请输入体重(斤)!", "请输入备注!"};
        } else {
            textArr = new String[]{" 分　　类:", "*数　　量:", "*金　　额:", "*单　　价:"};
            if (cataType.indexOf("RC") != -1) {
                etArr = new String[]{"", "请输入数量!", "请输入金额(元)!", "", "请输入备注!"};
                et3.setEnabled(false);
            } else {
                etArr = new String[]{"", "请输入数量(公斤)!", "请输入金额(元)!", "", "请输入备注!"};
                et3.setEnabled(false);
            }
        }
        // Order matters: setTextAndEdit assigns etBz, which setViewBorder then styles.
        setTextAndEdit(textArr, etArr);
        setViewBorder();
        getCurrDateSetText();
    }

    /**
     * Labels use indices 1 to 3 and hints 1 to 4, so index 0 of each array is never shown.
     */
    private void setTextAndEdit(String[] textArr, String[] etArr) {
        TextView tv1 = findViewById(R.id.bookkeeping_tv1);
        TextView tv2 = findViewById(R.id.bookkeeping_tv2);
        TextView tv3 = findViewById(R.id.bookkeeping_tv3);

        et1 = findViewById(R.id.bookkeeping_et1);
        et2 = findViewById(R.id.bookkeeping_et2);
        etBz = findViewById(R.id.bookkeeping_remarks);

        tv1.setText(textArr[1]);
        tv2.setText(textArr[2]);
        tv3.setText(textArr[3]);

        et1.setHint(etArr[1]);
        et2.setHint(etArr[2]);
        et3.setHint(etArr[3]);
        etBz.setHint(etArr[4]);

        // Leaving the count field recomputes the price only when both fields already hold positive
        // integers, so no error toast appears while the amount is still blank.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String etStr2 = et2.getText().toString();
                    String etStr1 = et1.getText().toString();
                    boolean isStr2 = isNumber(etStr2);
                    boolean isStr1 = isNumber(etStr1);
                    if (isStr2 && isStr1) {
                        calculationPrice();
                    }
                }
            }
        });

        // Leaving the amount field always calls calculationPrice, so a blank or invalid count
        // shows the error toast here.
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    calculationPrice();
                }
            }
        });
    }

    /**
     * Does nothing in the NZ layout; otherwise it writes amount / count to et3 with two decimals,
     * e.g. 250 and 3 give "83.33", 10 and 4 give "2.50". Because isNumber rejects zero, count is
     * at least 1 when the division runs.
     */
    private void calculationPrice() {
        if (isCow != 1) {
            String etStr2 = et2.getText().toString();
            String etStr1 = et1.getText().toString();
            boolean isStr2 = isNumber(etStr2);
            boolean isStr1 = isNumber(etStr1);
            if (isStr2 && isStr1) {
                // The defaults 0 and 1 apply only if parsing fails; strings that passed isNumber
                // parse, though very long digit strings lose precision as floats.
                float amount = convertToFloat(etStr2, 0);
                float count = convertToFloat(etStr1, 1);
                DecimalFormat format = new DecimalFormat("#0.00");
                String price = format.format(amount / count);
                et3.setText(price);
            } else {
                toast("请输入正确的数值");
            }
        }
    }

    private void getCurrDateSetText() {
        Calendar cld = Calendar.getInstance();
        cld.setTimeZone(TimeZone.getDefault());
        currYear = cld.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 so the picker and the date text use 1 to 12.
        int month = cld.get(Calendar.MONTH);
        currMonth = month + 1;
        currDay = cld.get(Calendar.DATE);
        setViewDate(currYear, currMonth, currDay);
    }

    /**
     * Pads month and day to two digits, e.g. month 3 and day 7 become "03" and "07", and writes
     * the same text to the label and dateStr; currYear, currMonth and currDay are not changed
     * here.
     */
    private void setViewDate(int year, int month, int day) {
        String months = "";
        String days = "";
        if (month < 10) {
            months = "0" + month;
        } else {
            months = Integer.toString(month);
        }
        if (day < 10) {
            days = "0" + day;
        } else {
            days = Integer.toString(day);
        }
        ((TextView) findViewById(R.id.bookkeeping_date)).setText(year + "-" + months + "-" + days);
        dateStr = year + "-" + months + "-" + days;
    }

    /**
     * Accepts only positive integers with no sign or leading zero: "12" passes, while "0", "012",
     * "1.5" and "" fail.
     */
    public static boolean isNumber(String num) {
        return num.matches("^[1-9]\\d*$");
    }

    /**
     * Returns defaultValue for null or empty text and for any parse failure instead of throwing.
     */
    public static float convertToFloat(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Gives the remarks box 5 px rounded corners, a 1 px light-gray stroke and a white fill.
     */
    private void setViewBorder() {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#e1e1e1"));
        gd.setColor(Color.parseColor("#ffffff"));
        etBz.setBackground(gd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookkeeping;
    }

    @Override
    public void resultData() {
        super.resultData();
        /**
         * 通用验证结果 监听
         */
        mViewModel.mGetVerifyLiveData.observe(this, new Observer<BaseDataEntity>() {
            @Override
            public void onChanged(@Nullable BaseDataEntity verifyDataEntity) {
                // Status 1 counts as success and sets isAddAccountData to "1" in the
                // "accountUpdate" preferences, written synchronously by commit; on either outcome
                // the screen then finishes.
                if (verifyDataEntity.getStatus() == 1) {
                    SharedPreferences settings = getSharedPreferences("accountUpdate", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("isAddAccountData", "1");
                    editor.commit();
                    toast("提交成功");
                } else {
                    toast("提交失败");
                }
                finish();
            }
        });
    }

    /**
     * Opens at currYear, currMonth and currDay, which stay at today's date; confirming only
     * updates the label and dateStr through setViewDate.
     */
    private void showYearMonthPicker() {
        BasisTimesUtils.showDatePickerDialog(this, true, "", currYear, currMonth, currDay, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                setViewDate(year, month, day);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        //日期选择器
        mDataBing.bookkeepingDate.setOnClickListener(view -> showYearMonthPicker());
        //备注输入监听
        mDataBing.bookkeepingRemarks.addTextChangedListener(new MaxLengthWatcher(500, mDataBing.bookkeepingRemarks));
        //提交
        mDataBing.bookkeepingBtn.setOnClickListener(view -> {
            // Checks run in this order: count filled, count a positive integer, amount filled,
            // amount a positive integer. The first failure shows a toast and stops the submit.
            if (TextUtils.isEmpty(et1.getText())) {
                toast(etArr[1]);
                return;
            }
            if (!isNumber(et1.getText().toString())) {
                toast("请输入正确的数值(正整数)!");
                return;
            }
            if (TextUtils.isEmpty(et2.getText())) {
                toast(etArr[2]);
                return;
            }
            if (!isNumber(et2.getText().toString())) {
                toast("请输入正确的数值(正整数)!");
                return;
            }
            // Recomputes from the validated values so that, outside the NZ layout, et3 is filled
            // before the emptiness check; in the NZ layout et3 must have been typed.
            calculationPrice();
            if (TextUtils.isEmpty(et3.getText())) {
                toast(etArr[3]);
                return;
            }
            // Only the NZ weight must be a positive integer; a computed price such as "2.50" would
            // fail isNumber, so it is not checked.
            if (isCow == 1) {
                if (!isNumber(et3.getText().toString())) {
                    toast("请输入正确的数值(正整数)!");
                    return;
                }
            }
            setParam();
        });
    }

    /**
     * Every request carries CataType, CataName, Jzlx, Je, Jzsj and Bz as strings. The NZ layout
     * adds Ts and Tz, other layouts add Sl and Dj, and the same flag picks the endpoint.
     */
    private void setParam() {
        HashMap<String, Object> param = new HashMap<>();
        String cataName = getIntent().getStringExtra("cataName");
        String jzlxStr = getIntent().getStringExtra("jzlxStr");
        param.put("CataType", cataType);
        param.put("CataName", cataName);
        param.put("Jzlx", jzlxStr);
        param.put("Je", et2.getText().toString());
        param.put("Jzsj", dateStr);
        String url = "";
        if (isCow == 1) {
            param.put("Ts", et1.getText().toString());
            param.put("Tz", et3.getText().toString());
            url = "http://api.farm-ledger.example/api/App_JzbDetails/JzbNzSubmit";
        } else {
            param.put("Sl", et1.getText().toString());
            param.put("Dj", et3.getText().toString());
            url = "http://api.farm-ledger.example/api/App_JzbDetails/JzbClSubmit";
        }
        param.put("Bz", etBz.getText().toString());
        mViewModel.submitAccount(param, url);
    }

    /**
     * Cuts text longer than maxLen back to maxLen characters and keeps the cursor inside the
     * shortened text.
     */
    private class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            int len = editable.length();
            mDataBing.bookkeepingEditCount.setText("" + (200 - len));
            if (len > maxLen) {
                // The cursor end is read before trimming because setText resets the selection; it
                // is later clamped to the new length, e.g. 503 becomes 500.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                // setText inside onTextChanged runs this watcher again; that second pass sees len
                // equal to maxLen and does not trim.
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
