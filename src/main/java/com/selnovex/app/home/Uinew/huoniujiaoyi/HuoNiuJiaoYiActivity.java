/*
 * Hosts two pages in a ViewPager, a BuyFragment and a SellFragment. Their tab titles come from a
 * parallel list in the same order. The indicator is bound to the pager, and the top bar's right
 * button opens InforReleaseActivity.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityHuoNiuJiaoYiBinding;
import com.syralio.oceans.adapters.QFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HuoNiuJiaoYiActivity extends BaseBindingActivity<ActivityHuoNiuJiaoYiBinding> {


    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("买牛");
        titles.add("卖牛");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuyFragment());
        fragments.add(new SellFragment());
        QFragmentPagerAdapter adapter = new QFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        adapter.setTitles(titles);
        mDataBing.viewPager.setAdapter(adapter);
        // A limit equal to the tab count, here 2, keeps both fragments alive when switching tabs.
        mDataBing.viewPager.setOffscreenPageLimit(titles.size());
        mDataBing.xindicator.setUpWithViewPager(mDataBing.viewPager);
        mDataBing.topBar.setOnRightClickListener(v -> {
            goActivity(InforReleaseActivity.class);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huo_niu_jiao_yi;
    }
}
