/*
 * Binds the fragment's refreshLayout to the refresh_Layout view inside the given source view and
 * fails if that view is absent or of another type. unbind nulls the field again.
 */
package com.selnovex.app.fragment.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopWaitReceivingFragment_ViewBinding implements Unbinder {
  private ShopWaitReceivingFragment target;

  public ShopWaitReceivingFragment_ViewBinding(ShopWaitReceivingFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopWaitReceivingFragment target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
