/*
 * Backs a ViewPager with a fixed list of fragments and takes tab labels from a parallel list of
 * titles, matched by index.
 */
package com.selnovex.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager: 每页一个 Fragment, 标签取 titles
 */
public class TabLayoutViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragments;
    private final List<String> mTitles;

    public TabLayoutViewPagerAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        // With this behavior only the page on screen reaches RESUMED, while off-screen pages stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
