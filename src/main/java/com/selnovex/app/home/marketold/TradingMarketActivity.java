/*
 * Hosts the buy and sell cattle forms as two swipeable pages under a tab indicator. Titles and
 * fragments are matched by index, so the two lists must stay in the same order.
 */
package com.selnovex.app.home.marketold;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityTradingMarketBinding;
import com.syralio.oceans.adapters.QFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TradingMarketActivity extends BaseBindingActivity<ActivityTradingMarketBinding> {



    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("买牛");
        titles.add("卖牛");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuyCowFragment());
        fragments.add(new SellCowFragment());

        // The adapter takes the fragment list, and the titles set next label its pages in the same
        // order.
        QFragmentPagerAdapter adapter = new QFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(titles);

        mDataBing.viewPager.setAdapter(adapter);
        // The limit equals the page count, so both pages stay alive off-screen and their forms and
        // loaded types are not rebuilt when swiping.
        mDataBing.viewPager.setOffscreenPageLimit(titles.size());
        mDataBing.xindicator.setUpWithViewPager(mDataBing.viewPager);



    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_market;
    }
}
