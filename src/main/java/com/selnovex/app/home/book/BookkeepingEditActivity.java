/*
 * Edits one existing bookkeeping record: the detail is fetched by the id from the launching
 * intent, shown in the form, and the edited values are posted back for update. The category string
 * of the fetched record decides the layout: when it contains NZ the fields carry Ts and Tz with
 * head-count and weight hints, otherwise Sl and Dj with quantity hints and a read-only price
 * filled from amount divided by quantity. The load callback sets isCow, isRc and the date fields
 * that setTextAndEdit, the date picker and setParam read later. BookkeepingEditViewModel posts the
 * update, and resultData flags the change in shared preferences and closes the screen.
 */
package com.selnovex.app.home.book;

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

import androidx.lifecycle.Observer;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityBookkeepingEditBinding;
import com.selnovex.app.entity.AccountDetailsEntity;
import com.selnovex.app.utils.BasisTimesUtils;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.widget.TopBar;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class BookkeepingEditActivity extends BaseBindingActivity<ActivityBookkeepingEditBinding> {

    /**
     * Hint texts indexed 1 to 4 for count, amount, price and remarks, with index 0 empty; the
     * click handler also shows them as the toast when a required field is blank.
     */
    private String[] etArr;
    /**
     * isCow and isRc are 1 or 0 flags set from the category string on load; currYear, currMonth
     * and currDay are parsed from the record's date and seed the date picker.
     */
    private int accountId, isCow, isRc, currYear, currMonth, currDay;
    /**
     * Assigned in setTextAndEdit, so they are only usable once the detail load has succeeded.
     */
    private EditText et1, et2, et3, etBz;
    private BookkeepingEditViewModel mViewModel;
    /**
     * Sent as Jzsj on submit; starts as the record's date text and is replaced in yyyy-MM-dd form
     * when a date is confirmed in the picker.
     */
    private String dateStr;

    @Override
    public void initView() {
        mViewModel = new BookkeepingEditViewModel(activity);
        showLoading("加载中");
        // The loading dialog shown just before is dismissed by either callback of this request.
        getAccountData();
    }

    /**
     * 获取流水账详情
     */
    public void getAccountData() {
        HashMap<String, Object> dataParams = new HashMap<>();
        // Stores the intent's id in accountId while building the request, so setParam later sends
        // the same Id; a missing extra gives 0.
        dataParams.put("Id", accountId = getIntent().getIntExtra("id", 0));
        HashMap<String, Object> map = ParamsUtil.getParams(this, dataParams);
        NetUtil.getInstance()
                .setUrl("http://api.app-service.example/api/App_JzbDetails/GetJzbRecordDetails")
                .setParams(map)
                .post(AccountDetailsEntity.class)
                .observe(this, new BaseObser<AccountDetailsEntity>() {
                    @Override
                    public void onSuccess(AccountDetailsEntity baseEntity) {
                        dismissLoading();
                        List<AccountDetailsEntity.DataBean> list = baseEntity.getData();
                        TextView tv1 = findViewById(R.id.bookkeeping_edit_tv0_2),
                                countTv = findViewById(R.id.bookkeeping_edit_et1),
                                amountTv = findViewById(R.id.bookkeeping_edit_et2),
                                priceTv = findViewById(R.id.bookkeeping_edit_et3),
                                dateTv = findViewById(R.id.bookkeeping_edit_date),
                                remarksTv = findViewById(R.id.bookkeeping_edit_remarks);
                        // Only the first element of the returned list is shown; an empty list
                        // throws IndexOutOfBoundsException here.
                        AccountDetailsEntity.DataBean bean = list.get(0);
                        String cataStr = bean.getCataTape();
                        // A category containing NZ maps the count and price views to Ts and Tz;
                        // any other category uses Sl and Dj.
                        if (cataStr.indexOf("NZ") != -1) {
                            //表示是奶牛数据
                            isCow = 1;
                            countTv.setText(bean.getTs());
                            priceTv.setText(bean.getTz());
                        } else {
                            isCow = 0;
                            countTv.setText(bean.getSl());
                            priceTv.setText(bean.getDj());
                        }
                        // RC is checked independently of NZ and only changes the quantity hint
                        // chosen in setTextAndEdit.
                        if (cataStr.indexOf("RC") != -1) {
                            isRc = 1;
                        } else {
                            isRc = 0;
                        }
                        tv1.setText(bean.getCataName());
                        amountTv.setText(bean.getJe());
                        dateTv.setText(bean.getJzsj());
                        dateStr = bean.getJzsj();
                        remarksTv.setText(bean.getBz());
                        TopBar mTopBar = findViewById(R.id.bookkeeping_edit_top_bar);
                        mTopBar.setCenterText(bean.getJzlx());
                        // Must run after isCow and isRc are set above, since labels, hints and
                        // whether the price field is editable are picked from them.
                        setTextAndEdit();
                        //设置当前年份、月份和日期
                        String headyear = bean.getJzsj();
                        // Fixed positions expect the date text to begin in yyyy-MM-dd form:
                        // characters 0 to 3 are the year, 5 and 6 the month, 8 and 9 the day.
                        currYear = Integer.parseInt(headyear.substring(0, 4));//表示获取年,第一个参数是年份开始的位置，第二个参数是年份结束的位置，并将它转换成数字
                        String cur = headyear.substring(5, 6);//月份的十位数字
                        // Example: a month part of 07 has tens digit 0, so only character 6 is
                        // parsed, giving 7; a month part of 11 parses both characters, giving 11.
                        if (cur.equals("0")) {
                            currMonth = Integer.parseInt(headyear.substring(6, 7));
                        } else {
                            currMonth = Integer.parseInt(headyear.substring(5, 7));
                        }
                        String first = headyear.substring(8, 9);//日期的十位数字
                        // Same tens-digit rule for the day: 05 gives 5, 25 gives 25.
                        if (first.equals("0")) {
                            currDay = Integer.parseInt(headyear.substring(9, 10));
                        } else {
                            currDay = Integer.parseInt(headyear.substring(8, 10));
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        // A failed load closes the screen, since there is no record to edit.
                        dismissLoading();
                        toast("加载失败");
                        finish();
                    }
                });
    }

    /**
     * 设置editext的hint和默认值
     */
    private void setTextAndEdit() {
        // et3 is fetched first because both non-NZ branches disable it: there the price is derived
        // by calculationPrice rather than typed.
        et3 = findViewById(R.id.bookkeeping_edit_et3);
        String[] sreArr;
        if (isCow == 1) {
            // Labels are indexed like etArr; only indexes 1 to 3 are placed on screen.
            sreArr = new String[]{" 分　　类:", "*头　　数:", "*金　　额:", "*单头体重:", "*日　　期:", " 备　　注:"};
            etArr = new String[]{"", "请输入头数!", "请输入金额(元)!", "请输入体重(斤)!", "请输入备注!"};
        } else {
            sreArr = new String[]{" 分　　类:", "*数　　量:", "*金　　额:", "*单　　价:", "*日　　期:", " 备　　注:"};
            // The two non-NZ branches differ only in the quantity hint.
            if (isRc == 1) {
                etArr = new String[]{"", "请输入数量!", "请输入金额(元)!", "", "请输入备注!"};
                et3.setEnabled(false);
            } else {
                etArr = new String[]{"", "请输入数量(公斤)!", "请输入金额(元)!", "", "请输入备注!"};
                et3.setEnabled(false);
            }
        }
        TextView tv1 = findViewById(R.id.bookkeeping_edit_tv1),
                tv2 = findViewById(R.id.bookkeeping_edit_tv2),
                tv3 = findViewById(R.id.bookkeeping_edit_tv3);
        et1 = findViewById(R.id.bookkeeping_edit_et1);
        et2 = findViewById(R.id.bookkeeping_edit_et2);
        etBz = findViewById(R.id.bookkeeping_edit_remarks);
        setViewBorder();
        tv1.setText(sreArr[1]);
        tv2.setText(sreArr[2]);
        tv3.setText(sreArr[3]);
        et1.setHint(etArr[1]);
        et2.setHint(etArr[2]);
        et3.setHint(etArr[3]);
        etBz.setHint(etArr[4]);
        // When the count field loses focus with both count and amount valid positive integers, the
        // price is recomputed; otherwise nothing happens and no toast is shown.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String tx2 = et2.getText().toString();
                    String tx1 = et1.getText().toString();
                    if (isNumber(tx2) && isNumber(tx1)) {
                        //表示金额和数量输入正确
                        calculationPrice();
                    }
                }
            }
        });
        // Unlike the count listener this calls calculationPrice without pre-checking, so leaving
        // the amount field with invalid input shows the invalid-value toast for non-NZ records.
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
     * 计算单价
     */
    private void calculationPrice() {
        // NZ records type their weight into et3 directly, so no price is derived for them.
        if (isCow != 1) {
            String tx2 = et2.getText().toString();
            String tx1 = et1.getText().toString();
            if (isNumber(tx2) && isNumber(tx1)) {
                //表示数值都是正确的
                float amount = convertToFloat(tx2, 0);
                float count = convertToFloat(tx1, 1);
                //保留两位小数
                DecimalFormat df = new DecimalFormat("#0.00");
                // Price is amount divided by count rounded to two decimals, e.g. amount 100 and
                // count 3 give 33.33.
                String price = df.format(amount / count);
                et3.setText(price);
            } else {
                toast("请输入正确的数值");
            }
        }
    }

    /**
     * 设置当前日期
     */
    private void getCurrDateSetText() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        currYear = c.get(Calendar.YEAR);
        currMonth = c.get(Calendar.MONTH) + 1;
        currDay = c.get(Calendar.DAY_OF_MONTH);
        setViewDate(currYear, currMonth, currDay);
    }

    /**
     * 设置当前时间
     *
     * @param year
     * @param month
     * @param day
     */
    private void setViewDate(int year, int month, int day) {
        // Month and day are zero-padded so the text is yyyy-MM-dd, e.g. month 7 and day 5 become
        // 07 and 05; the same string is shown and kept in dateStr for submit.
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = Integer.toString(month);
        }
        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = Integer.toString(day);
        }
        TextView area = findViewById(R.id.bookkeeping_edit_date);
        area.setText(year + "-" + monthStr + "-" + dayStr);
        dateStr = year + "-" + monthStr + "-" + dayStr;
    }

    /**
     * 验证输入的值是否是>0的整数
     *
     * @param str
     * @return boolean
     */
    public static boolean isNumber(String str) {
        // Accepts only digit strings without a leading zero, such as 1 or 250; 0, 05, 1.5, -3 and
        // the empty string fail.
        return str.matches("^[1-9]\\d*$");
    }

    /**
     * 将str字符串转成float类型
     * 字符串为空，或异常的时候，返回默认的def
     *
     * @param string
     */
    public static float convertToFloat(String string, float def) {

        // Blank input returns def; unparsable text is caught below and also returns def.
        if (TextUtils.isEmpty(string)) {
            return def;
        }

        try {
            return Float.parseFloat(string);
        } catch (Exception e) {

        }
        return def;
    }

    /**
     * 设置View边框样式
     */
    private void setViewBorder() {
        // Rounded white box with a light grey one-pixel outline, applied only to the remarks
        // field.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(5);//设置四个角的曲率
        shape.setStroke(1, Color.parseColor("#e1e1e1"));//设置边框颜色
        shape.setColor(Color.parseColor("#ffffff"));//设置内部颜色
        etBz.setBackground(shape);
    }

    @Override
    public void resultData() {
        super.resultData();
        // Each update result posted by BookkeepingEditViewModel arrives here; status 1 counts as
        // success.
        mViewModel.mGetVerifyLiveData.observe(this, new Observer<BaseDataEntity>() {
            @Override
            public void onChanged(BaseDataEntity data) {
                if (data.getStatus() == 1) {
                    //提交成功
                    //传递修改变量后在列表页面刷新数据
                    SharedPreferences preferences =
                            getSharedPreferences("accountUpdate", MODE_PRIVATE);
                    // commit writes the isAddAccountData flag synchronously, so it is stored
                    // before finish closes the screen.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("isAddAccountData", "1");
                    editor.commit();
                    toast("提交成功");
                } else {
                    toast("提交失败");
                }
                // The screen closes after every result, success or not.
                finish();
            }
        });
    }

    /**
     * 显示日期
     */
    private void showYearMonthPicker() {
        // The picker opens on the date parsed from the loaded record; confirming rewrites the
        // shown date and dateStr, cancelling leaves them unchanged.
        BasisTimesUtils.showDatePickerDialog(
                this,
                true,
                "",
                currYear,
                currMonth,
                currDay,
                new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        setViewDate(year, month, day);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Caps an EditText at maxLen characters by cutting longer text and restoring the cursor, and
     * updates the bookkeepingEditCount view on every change.
     */
    private class MaxLengthWatcher implements TextWatcher {

        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        public void afterTextChanged(Editable arg0) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            int len = editable.length();
            // The counter shows 200 minus the current length.
            mDataBing.bookkeepingEditCount.setText(200-len + "");
            // Longer text, e.g. a paste ending at 510 characters with maxLen 500, is cut to its
            // first 500 characters.
            if (len > maxLen) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                // setText triggers this watcher again, but the new length is within maxLen so this
                // branch does not run a second time.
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
    }


    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.bookkeepingEditDate.setOnClickListener(v -> showYearMonthPicker());

        // Remarks are limited to 500 characters.
        mDataBing.bookkeepingEditRemarks.
                addTextChangedListener(new MaxLengthWatcher(500, mDataBing.bookkeepingEditRemarks));

        // Checks run in order and stop at the first failure: count and amount must be positive
        // integers, non-NZ records then recompute the price, the price must be non-empty and, for
        // NZ records, also a positive integer.
        mDataBing.bookkeepingEditBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et1.getText())) {
                toast(etArr[1]);
                return;
            } else {
                if (!isNumber(et1.getText().toString())) {
                    toast("请输入正确的数值(正整数)!");
                    return;
                }
            }
            if (TextUtils.isEmpty(et2.getText())) {
                toast(etArr[2]);
                return;
            } else {
                if (!isNumber(et2.getText().toString())) {
                    toast("请输入正确的数值(正整数)!");
                    return;
                }
            }
            // Recomputing here keeps the sent price in step with count and amount even if neither
            // field lost focus after the last edit.
            if (isCow != 1) {
                //表示不是奶牛
                calculationPrice();
            }
            if (TextUtils.isEmpty(et3.getText())) {
                toast(etArr[3]);
                return;
            } else {
                if (isCow == 1) {
                    //表示是奶牛
                    if (!isNumber(et3.getText().toString())) {
                        toast("请输入正确的数值(正整数)!");
                        return;
                    }
                }
            }
            setParam();
        });
    }

    /**
     * Sends Ts and Tz for NZ records or Sl and Dj otherwise, the same keys the detail was read
     * from; the result comes back through mGetVerifyLiveData to resultData.
     */
    private void setParam() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", accountId);
        map.put("Je", et2.getText().toString());
        map.put("Jzsj", dateStr);
        if (isCow == 1) {
            map.put("Ts", et1.getText().toString());
            map.put("Tz", et3.getText().toString());
        } else {
            map.put("Sl", et1.getText().toString());
            map.put("Dj", et3.getText().toString());
        }
        map.put("Bz", etBz.getText().toString());
        showLoading("加载中");
        mViewModel.submitAccount(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookkeeping_edit;
    }
}
