/*
 * Builds a tabbed screen whose tabs come from the server: each navigation item adds one title and
 * one CowNewsFragment keyed by its second-level classify id. initView attaches an empty lazy pager
 * adapter to the ViewPager, links the TabLayout to it, then fetches the navigation list. On
 * success the titles and fragments are pushed to the adapter, and each tab gets a custom view from
 * item_tab_cow. The top bar buttons open search and message notifications.
 */
package com.selnovex.app.cow;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityFosterCowBinding;
import com.selnovex.app.databinding.ItemTabCowBinding;
import com.selnovex.app.entity.NavigationEntity;
import com.selnovex.app.home.search.SearchActivity;
import com.selnovex.app.mine.msg.MsgNotificationActivity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.adapters.LazyFPagerAdapter;
import com.syralio.oceans.http.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FosterCowActivity extends BaseBindingActivity<ActivityFosterCowBinding> {

    private LazyFPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Paired by index with mFragments: tab i shows mTabTitles.get(i) and fragment i.
     */
    private List<String> mTabTitles = new ArrayList<>();
    /**
     * Only the binding of the last tab inflated is kept here.
     */
    private ItemTabCowBinding mItemTabCowBinding;
    /**
     * -1 means the navigation list has not loaded; initView requests it only while the value is
     * negative, and success stores the item count.
     */
    private int mItemCount = -1;

    @Override
    public void initView() {

        mFragments = new ArrayList<>();
        mAdapter = new LazyFPagerAdapter(getSupportFragmentManager(), mFragments);
        mDataBing.viewPager.setAdapter(mAdapter);
        mDataBing.tabLayout.setupWithViewPager(mDataBing.viewPager);
        // Called with the still-empty title list; the custom views are applied again once data
        // arrives.
        initTabLayout(mTabTitles);
        if (mItemCount < 0) {
            getNavItems();
        }
    }

    /**
     * 加载导航数据
     */
    private void getNavItems() {

        final HashMap<String, Object> params = ParamsUtil.getParams(this, new HashMap<String, Object>());

        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/experience/index")
                .setParams(params)
                .post(NavigationEntity.class)
                .observe(this, new BaseObser<NavigationEntity>() {
                    @Override
                    public void onSuccess(NavigationEntity navigationEntity) {
                        List<NavigationEntity.DataBean.NavItemsBean> navItems = navigationEntity.getData().getNavItems();
                        mItemCount = navItems.size();
                        for (NavigationEntity.DataBean.NavItemsBean item : navItems) {
                            mTabTitles.add(item.getSecondClassifyTitle());
                            // The classify id arrives as a string and is parsed to int; a
                            // non-numeric value throws NumberFormatException inside onSuccess.
                            mFragments.add(CowNewsFragment.newInstance(Integer.parseInt(item.getSecondClassifyId())));
                        }
                        // Titles and fragments go to the adapter before initTabLayout, so the tabs
                        // it styles match the loaded items.
                        mAdapter.setTitles(mTabTitles);
                        mAdapter.setFragmentList(mFragments);
                        FosterCowActivity.this.initTabLayout(mTabTitles);
                    }

                    // Failures are ignored, so the screen keeps no navigation tabs.
                    @Override
                    public void onFailed(int errorCode, Throwable t) {
                    }
                });
    }


    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.llTopSearch.setOnClickListener(v -> goActivity(SearchActivity.class));
        mDataBing.ivTopRight.setOnClickListener(v ->
                goActivity(MsgNotificationActivity.class)
        );
    }

    /**
     * 设置导航栏
     */
    private void initTabLayout(List<String> mTabTitles) {
        // Walks the tabs the TabLayout holds and gives each a custom view titled from the list at
        // the same index, so the list needs at least getTabCount entries. The first tab is
        // selected.
        for (int i = 0; i < mDataBing.tabLayout.getTabCount(); i++) {
            //设置每个Tab的样式放在了 item_tab_cow.xml 里面
            mItemTabCowBinding = ItemTabCowBinding.inflate(LayoutInflater.from(this), mDataBing.tabLayout, false);
            mItemTabCowBinding.setItemTitle(mTabTitles.get(i));
            TabLayout.Tab tab = mDataBing.tabLayout.getTabAt(i);
            tab.setCustomView(mItemTabCowBinding.getRoot());
            if (i == 0) {
                tab.select();
            }
        }
        // Scrollable mode lets any number of tabs fit by scrolling instead of squeezing them into
        // the width.
        mDataBing.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foster_cow;
    }
}
