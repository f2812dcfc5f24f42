/*
 * Shows a two-page pager holding BuyCowFragment and SellCowFragment. The page titles are taken
 * from a list of HomeTypeBean entries. The back key is consumed in dispatchKeyEvent, so key
 * dispatch cannot close this screen; all other keys go through the default handling.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.HomeTypeBean;
import com.selnovex.app.databinding.ActivityInforReleaseBinding;
import com.selnovex.app.home.marketold.BuyCowFragment;
import com.selnovex.app.home.marketold.SellCowFragment;

import java.util.ArrayList;
import java.util.List;

public class InforReleaseActivity extends BaseBindingActivity<ActivityInforReleaseBinding> {


    @Override
    public void initView() {
        initViewPager();
    }

    private void initViewPager() {

        List<HomeTypeBean> data = new ArrayList<>();
        data.add(new HomeTypeBean(1, "买牛"));
        data.add(new HomeTypeBean(2, "卖牛"));
        // With two entries the limit is 2, so neither page is destroyed while swiping.
        mDataBing.viewpager.setOffscreenPageLimit(data.size());
        TheDetailAdapter adapter = new TheDetailAdapter(getSupportFragmentManager(), data);
        mDataBing.viewpager.setAdapter(adapter);
        mDataBing.xindicator.setUpWithViewPager(mDataBing.viewpager);
    }



    /**
     * The fragment for each page is chosen by position alone and the count is fixed at 2. Only the
     * titles come from data, so data needs at least two entries.
     */
    public static class TheDetailAdapter extends FragmentPagerAdapter {
        private List<HomeTypeBean> data;

        public TheDetailAdapter(FragmentManager fm, List<HomeTypeBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives BuyCowFragment, and any other position gives SellCowFragment.
            return position == 0 ? new BuyCowFragment() : new SellCowFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by index, so position 1 shows the second entry's title.
            return data.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return 2;
        }


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Returning true without calling super marks the back key event as handled, so it
            // never reaches the default back handling.
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infor_release;
    }
}
