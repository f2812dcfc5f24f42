/*
 * Pages a replaceable list of fragments with optional titles. setFragmentList and setTitles swap
 * the list and notify the pager.
 */
package com.syralio.oceans.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，页面和标题可以在数据到达后再换（{@link #setFragmentList}, {@link #setTitles}）。
 * 页面通过 setUserVisibleHint 得知自己是否可见，以便首次可见时才加载。
 */
public class LazyFPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public LazyFPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public void setFragmentList(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Identity-based ids give a new fragment a new id, so the base adapter creates a fresh
        // page instead of reusing the fragment it stored under that position's old id.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages no longer in the list return POSITION_NONE, so the pager removes them after
        // notifyDataSetChanged; pages that remain move to their new index.
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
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
