/*
 * Feeds a list of fragments to a pager by position. The page count is the list size, or zero when
 * the list is null or empty.
 */
package com.selnovex.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private List<F> listFragment;

    public FragmentViewPagerAdapter(FragmentManager fm, List<F> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so a null or empty list never reaches
        // this lookup.
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return (listFragment != null && listFragment.size() > 0) ? listFragment.size() : 0;
    }
}
