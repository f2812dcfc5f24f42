/*
 * Shows the shop's orders as four swipeable pages, one per order status, with a sliding tab strip
 * above them. initSubViews builds the tab titles and the fragment list in matching order and hands
 * both to TabLayoutViewPagerAdapter. It then links the tab strip to the ViewPager and picks the
 * starting tab from the integer "type" intent extra. initEvent makes the title-bar back area close
 * the screen.
 */
package com.selnovex.app.activity.shopmanager;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.selnovex.app.R;
import com.selnovex.app.adapter.TabLayoutViewPagerAdapter;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.shop.ShopPaymentFragment;
import com.selnovex.app.fragment.shop.ShopToEvaluateFragment;
import com.selnovex.app.fragment.shop.ShopToSendGoodFragment;
import com.selnovex.app.fragment.shop.ShopWaitReceivingFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopAllOrderActivity extends SPBaseActivity {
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
        // Defaults to -1 when the caller passes no "type" extra; that value matches no branch
        // below, so the pager stays on its first page.
        type = getIntent().getIntExtra("type", -1);
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        // Titles are paired with fragments by position, so this order must stay in step with the
        // fragments.add calls below: title 0 goes with ShopPaymentFragment and title 3 with
        // ShopToEvaluateFragment.
        list.add("待付款");
        list.add("待发货");
        list.add("待收货");
        list.add("已完成");

        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("店铺订单");
        slidingTabLayout = findViewById(R.id.my_all_stl);
        rl_base_back=findViewById(R.id.rl_base_back);
        viewpager = findViewById(R.id.viewpager);
        fragments.add(new ShopPaymentFragment());
        fragments.add(new ShopToSendGoodFragment());
        fragments.add(new ShopWaitReceivingFragment());
        fragments.add(new ShopToEvaluateFragment());
        // A limit equal to the page count (4) keeps every page alive, so switching tabs never
        // destroys and rebuilds a fragment's view.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayoutViewPagerAdapter = new TabLayoutViewPagerAdapter<>(getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(tabLayoutViewPagerAdapter);

        // Must come after setAdapter, because the tab strip takes its titles and page count from
        // the pager's adapter and rejects a pager that has none.
        slidingTabLayout.setViewPager(viewpager);
        // Each branch passes type straight through as the tab index, so type 2, for example, opens
        // the third page.
        if (type == 0) {
            slidingTabLayout.setCurrentTab(0);
        } else if (type == 1) {
            slidingTabLayout.setCurrentTab(1);
        } else if (type == 2) {
            slidingTabLayout.setCurrentTab(2);
        } else if (type == 3) {
            slidingTabLayout.setCurrentTab(3);
        } else if (type == 4) {
            slidingTabLayout.setCurrentTab(4);
        }

    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
