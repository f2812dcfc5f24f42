/*
 * Assigns and clears the refreshLayout field of a WaitReceivingFragment: the constructor looks up
 * the refresh_Layout view in the given source view, and unbind sets the field to null.
 */
package com.selnovex.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitReceivingFragment_ViewBinding implements Unbinder {
  private WaitReceivingFragment target;

  @UiThread
  public WaitReceivingFragment_ViewBinding(WaitReceivingFragment target, View source) {
    this.target = target;

    // ButterKnife throws if no view with this id exists or if it is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceivingFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
