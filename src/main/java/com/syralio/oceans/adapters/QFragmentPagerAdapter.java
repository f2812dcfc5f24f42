/*
 * Pages a fixed list of fragments given at construction, with optional titles.
 */
package com.syralio.oceans.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面的 Fragment 分页适配器，标题来自 {@link #setTitles(List)}
 */
public class QFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private List<String> mTitles;

    public QFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public void setTitles(List<String> titles) {
        // This only stores the list and sends no change notification, so titles already shown do
        // not refresh from this call alone.
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null instead of an exception.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
