/*
 * Hosts two child tabs, industry news and meetings, in a ViewPager linked to a TabLayout. It then
 * gives each tab a custom view whose title comes from the kn_news_tab string array. The tabs are
 * built through the child fragment manager, so the two child fragments belong to this fragment.
 */
package com.selnovex.app.news;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.databinding.FragmentNewsBinding;
import com.selnovex.app.databinding.ItemTabCowBinding;
import com.syralio.oceans.adapters.LazyFPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsFragment extends BaseBindingFragment<FragmentNewsBinding> {


    private ItemTabCowBinding mItemTabCowBinding;

    public NewsFragment() {
        // Sets an empty Bundle so getArguments() is non-null even when the fragment is created
        // without arguments.
        setArguments(new Bundle());
    }

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();


    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndustryNewsFragment());
        fragments.add(new MeetingActivityFragment());
        LazyFPagerAdapter adapter = new LazyFPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so initTabLayout has to run after
        // it; called earlier, getTabCount would not yet reflect the two pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        initTabLayout();
        Log.i("devA", "initView:  NEWS ");
    }

    @Override
    public void initListenter() {
        super.initListenter();
    }

    private void initTabLayout() {
        // The string array needs at least as many entries as there are tabs, here 2, or list.get
        // throws IndexOutOfBoundsException.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.kn_news_tab));
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            // Inflated with attachToRoot false because setCustomView adds the view to the tab; the
            // field ends up holding only the last tab's binding.
            mItemTabCowBinding = ItemTabCowBinding.inflate(LayoutInflater.from(getContext()), mBinding.tabLayout, false);

            mItemTabCowBinding.setItemTitle(list.get(i));
            mBinding.tabLayout.getTabAt(i).setCustomView(mItemTabCowBinding.getRoot());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

}
