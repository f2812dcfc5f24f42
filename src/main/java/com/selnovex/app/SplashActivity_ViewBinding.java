/*
 * Fills SplashActivity's view fields by resource ID and sends clicks on the reload text to
 * againLoad; unbind nulls those fields again. The one-argument constructor searches the window's
 * decor view. The reload view is kept in view7f090500 so unbind can remove its listener.
 */
package com.selnovex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f090500;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the ID is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'secondTv'", TextView.class);
    target.layoutSkipLl = Utils.findRequiredViewAsType(source, R.id.layout_skip, "field 'layoutSkipLl'", LinearLayout.class);
    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    target.internetRl = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'internetRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_load_again, "field 'loadAgainTv' and method 'againLoad'");
    target.loadAgainTv = Utils.castView(view, R.id.tv_load_again, "field 'loadAgainTv'", TextView.class);
    view7f090500 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
    // only one againLoad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLoad();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondTv = null;
    target.layoutSkipLl = null;
    target.splashIv = null;
    target.internetRl = null;
    target.loadAgainTv = null;

    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
