/*
 * Shows the user's orders as five swipeable tabs, each backed by its own fragment, and opens on
 * the tab chosen by the "type" intent extra. onCreate sets the layout before calling the base
 * init(). The views are looked up in initSubViews, so the layout must already be set when that
 * runs.
 */
package com.selnovex.app.mine.order;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.selnovex.app.R;
import com.selnovex.app.adapter.TabLayoutViewPagerAdapter;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.AllOrderFragment;
import com.selnovex.app.fragment.PaymentFragment;
import com.selnovex.app.fragment.ToEvaluateFragment;
import com.selnovex.app.fragment.ToSendGoodFragment;
import com.selnovex.app.fragment.WaitReceivingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: 全部 / 待付款 / 待发货 / 待收货 / 待评价, type 0..4 选中对应的页
 */
public class AllOrderActivity extends SPBaseActivity {
    ViewPager viewpager;
    SlidingTabLayout slidingTabLayout;
    ArrayList<Fragment> fragments;
    TabLayoutViewPagerAdapter<Fragment> tabLayoutViewPagerAdapter;
    List<String> list;
    private int type;
    TextView titlebar_title_txtv;
    RelativeLayout rl_base_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        super.init();
    }

    @Override
    public void initSubViews() {
        // type defaults to 0 (the 全部 tab) when the extra is missing; values outside the page range
        // are ignored by the check further down, which leaves the first page selected.
        type = getIntent().getIntExtra("type", 0);
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        // Titles are matched to fragments by position, so this list and the fragments list must
        // keep the same order and length.
        list.add("全部");
        list.add("待付款");
        list.add("待发货");
        list.add("待收货");
        list.add("待评价");

        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("我的订单");
        slidingTabLayout = findViewById(R.id.my_all_stl);
        rl_base_back = findViewById(R.id.rl_base_back);
        viewpager = findViewById(R.id.viewpager);
        fragments.add(new AllOrderFragment());
        fragments.add(new PaymentFragment());
        fragments.add(new ToSendGoodFragment());
        fragments.add(new WaitReceivingFragment());
        fragments.add(new ToEvaluateFragment());
        // The off-screen limit equals the page count, so all five pages stay alive and switching
        // tabs does not tear down and rebuild the order lists.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayoutViewPagerAdapter = new TabLayoutViewPagerAdapter<>(getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(tabLayoutViewPagerAdapter);

        // The tab strip is bound after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        slidingTabLayout.setViewPager(viewpager);
        // Example: type 3 selects 待收货; type 7 or -1 fails this check and the pager stays on its
        // first page.
        if (type >= 0 && type < fragments.size()) {
            slidingTabLayout.setCurrentTab(type);
        }
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }
}
