/*
 * Hosts two category pages, expense then income, in a swipeable pager with a tab indicator. Titles
 * and fragments are built as two separate lists whose positions must match, because the adapter
 * pairs them by index.
 */
package com.selnovex.app.home.book;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityAccountClassMainBinding;
import com.syralio.oceans.adapters.QFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记一笔：支出、收入两类分类表，点分类进入 BookkeepingActivity
 */
public class AccountClassMainActivity extends BaseBindingActivity<ActivityAccountClassMainBinding> {

    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("支出");
        titles.add("收入");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PayClassFragment());
        fragmentList.add(new IncomeClassFragment());
        QFragmentPagerAdapter adapter = new QFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setTitles(titles);
        mDataBing.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the number of titles (2) keeps both fragments alive while
        // switching pages.
        mDataBing.viewPager.setOffscreenPageLimit(titles.size());
        mDataBing.viewPager.setNoScroll(false);
        // Linked after the adapter is set, so the indicator works from the adapter already
        // attached to the pager.
        mDataBing.xindicator.setUpWithViewPager(mDataBing.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_class_main;
    }
}
