/*
 * Binds the views of an inflated FeatureFragment layout into the fragment's fields and attaches a
 * debounced click handler to the reload text. The constructor looks up each id in source;
 * ButterKnife's Utils throws if an id is missing or the view is not of the requested class. The
 * reload view is also kept in a field of this binding so that unbind can detach its listener.
 * unbind may run only once; a second call throws.
 */
package com.selnovex.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selnovex.app.R;
import com.selnovex.app.views.DistanceNestedScrollView;

public class FeatureFragment_ViewBinding implements Unbinder {
  private FeatureFragment target;

  /**
   * Reload view kept only so unbind can remove its click listener, which would otherwise keep a
   * reference to the fragment.
   */
  private View view7f090500;

  public FeatureFragment_ViewBinding(final FeatureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a layout element of another class fails here
    // at bind time, not at first use.
    target.homeSearchRl = Utils.findRequiredViewAsType(source, R.id.home_search_img, "field 'homeSearchRl'", RelativeLayout.class);
    target.distanceScrollview = Utils.findRequiredViewAsType(source, R.id.distance_scrollview, "field 'distanceScrollview'", DistanceNestedScrollView.class);
    target.fragmentHomeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_home_title, "field 'fragmentHomeTitle'", RelativeLayout.class);
    target.home_msg_img = Utils.findRequiredViewAsType(source, R.id.home_msg_img, "field 'home_msg_img'", ImageView.class);
    // Bound as a plain View, so no cast check is made for this one.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'mTabRecyclerView'", RecyclerView.class);
    target.mFeatureBanner = Utils.findRequiredViewAsType(source, R.id.feature_banner, "field 'mFeatureBanner'", BGABanner.class);
    target.feature_cl = Utils.findRequiredViewAsType(source, R.id.feature_cl, "field 'feature_cl'", RelativeLayout.class);
    target.homeRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.home_recycler_view2, "field 'homeRecyclerView2'", RecyclerView.class);
    target.big_iv = Utils.findRequiredViewAsType(source, R.id.big_iv, "field 'big_iv'", ImageView.class);
    target.mFeatureList = Utils.findRequiredViewAsType(source, R.id.feature_list, "field 'mFeatureList'", RecyclerView.class);
    target.rlInternet = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'rlInternet'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_load_again, "field 'loadAgainTv' and method 'againLoad'");
    target.loadAgainTv = Utils.castView(view, R.id.tv_load_again, "field 'loadAgainTv'", TextView.class);
    view7f090500 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so one quick double tap does not call againLoad twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLoad();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureFragment target = this.target;
    // A second unbind fails fast instead of nulling fields of a fragment that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.homeSearchRl = null;
    target.distanceScrollview = null;
    target.fragmentHomeTitle = null;
    target.home_msg_img = null;
    target.line = null;
    target.mTabRecyclerView = null;
    target.mFeatureBanner = null;
    target.feature_cl = null;
    target.homeRecyclerView2 = null;
    target.big_iv = null;
    target.mFeatureList = null;
    target.rlInternet = null;
    target.loadAgainTv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
