package com.selnovex.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnovex.app.R;
import com.selnovex.app.utils.NetSpeed;

/**
 * 购物车 tab of ZMainActivity: the cart of ShopCartFragment, with a "no network" page whose
 * "load again" asks for the cart once more.
 */
public class ShopCart2Fragment extends ShopCartFragment {

    @BindView(R.id.rl_non_internet)
    RelativeLayout internetRl;//无网络

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        checkCurState();
    }

    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(getActivity())) {
            internetRl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.INVISIBLE);
        } else {
            internetRl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_load_again)
    protected void againLoad() {
        checkCurState();
        if (internetRl.getVisibility() == View.GONE) {
            initData();
        }
    }
}
