/*
 * Hosts a three-page pager of all, expense and income records, plus a year/month header whose text
 * the pages read through getYearAndMonth to choose which month to load. The header starts at the
 * current month and changes through a year-month picker, which then reloads all three pages. Pages
 * report their totals back through getSumEntityData or setPayAndIncome. When the activity comes
 * back from being stopped, an "isAddAccountData" value of "1" in the "accountUpdate" preferences
 * reloads all three pages and is reset to "0".
 */
package com.selnovex.app.home.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityAccountListBinding;
import com.selnovex.app.entity.AccountListEntity;
import com.selnovex.app.utils.BasisTimesUtils;
import com.syralio.oceans.adapters.QFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountListActivity extends BaseBindingActivity<ActivityAccountListBinding> {

    AllAccountFragment fragment1 = new AllAccountFragment();
    ChartFragment fragment2 = new ChartFragment();
    IncomeChartFragment fragment3 = new IncomeChartFragment();
    /**
     * Starts at 0 in initView and becomes 1 only in onRestart, so onResume reloads only on a
     * return to this screen, never on the first resume.
     */
    int isReturn;
    QFragmentPagerAdapter adapter;
    private List<Fragment> fragmentList;

    int currYear;
    int currMonth;

    @Override
    public void initView() {
        isReturn = 0;
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("支出");
        titles.add("收入");
        fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        adapter = new QFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setTitles(titles);
        mDataBing.viewPager.setAdapter(adapter);
        // With the limit equal to the page count, all three pages stay retained, so each can be
        // reloaded at once.
        mDataBing.viewPager.setOffscreenPageLimit(titles.size());
        //是否禁止滑动，参数为false时启用滑动，为true时禁用滑动。
        mDataBing.viewPager.setNoScroll(false);
        mDataBing.accountXindicator.setUpWithViewPager(mDataBing.viewPager);
        getCurrDateSetText();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        isReturn = 1;
    }
    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences sharedPreferences  = getSharedPreferences("accountUpdate", Context.MODE_PRIVATE);
        // When the key is absent the default text is returned, and any value other than "1" skips
        // the reload.
        String isAdd = sharedPreferences.getString("isAddAccountData", "数据不存在");
        if(isReturn == 1){
            if(isAdd.equals("1")){
                fragment1.showLoad();
                fragment2.showLoad();
                fragment3.showLoad();
                // Resetting to "0" keeps the same change from triggering another reload on a later
                // return; commit writes it synchronously.
                sharedPreferences.edit().putString("isAddAccountData","0").commit();
            }
        }

    }


    /**
     * Builds the month key sent by the pages by stripping the 年 and 月 suffixes from the header.
     * Month 3 is shown as "03月", so the key ends in "03", giving a six-digit year-then-month
     * string.
     */
    public String getYearAndMonth(){
        String year = ((TextView) findViewById(R.id.dp_year)).getText().toString().replace("年","");
        String month = ((TextView) findViewById(R.id.dp_month)).getText().toString().replace("月","");
        return year+month;
    }


    /**
     * Takes the pay and income sums from the response summary and shows them unchanged as strings.
     */
    public void getSumEntityData(AccountListEntity entity){
        AccountListEntity.MainDataBean.SumBean sb = entity.getData().getSumBean();
        setPayAndIncome(sb.getPaySum(), sb.getIncomeSum());
    }

    public void setPayAndIncome(String payStr, String inStr){
        TextView payout_amount = findViewById(R.id.payout_amount);
        TextView income_amount = findViewById(R.id.income_amount);
        payout_amount.setText(payStr);
        income_amount.setText(inStr);
    }

    @Override
    public void initListenter() {
        super.initListenter();

        mDataBing.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tapping the date area opens the year-month picker.
        mDataBing.dateLayout.setOnClickListener(v -> {
            showYearMonthPicker();
        });

        // The confirm button opens AccountClassMainActivity.
        mDataBing.btnConfirm.setOnClickListener(v -> {
            goActivity(AccountClassMainActivity.class);
        });

    }


    private void getCurrDateSetText(){
        Calendar calendar = Calendar.getInstance();
        System.out.println(calendar);
        //Calendar的月份从0开始，需加1
        currYear = calendar.get(Calendar.YEAR);
        currMonth = calendar.get(Calendar.MONTH)+1;
        setViewYearMonth(currYear, currMonth);
    }

    private void setViewYearMonth(int yearInt, int monthInt){
        TextView dp_year = findViewById(R.id.dp_year);
        dp_year.setText(yearInt+"年");
        TextView dp_month = findViewById(R.id.dp_month);
        dp_month.setText(monthInt+"月");
        // Zero-pads single-digit months, so 7 shows as "07月", and getYearAndMonth always yields a
        // two-digit month.
        if(monthInt<10){
            dp_month.setText("0"+monthInt+"月");
        }
    }


    private void showYearMonthPicker(){
        // currYear and currMonth hold the month set at startup. onConfirm does not change them, so
        // the picker opens at that month each time.
        BasisTimesUtils.showDatePickerDialog(AccountListActivity.this,true, "",currYear,currMonth,22, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                // The header is updated before the reloads because AllAccountFragment reads the
                // month from these views when it loads.
                setViewYearMonth(year,month);
                fragment1.showLoad();
                fragment2.showLoad();
                fragment3.showLoad();
            }

            @Override
            public void onCancel() {
            }
        }).setDayGone();
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }


}
