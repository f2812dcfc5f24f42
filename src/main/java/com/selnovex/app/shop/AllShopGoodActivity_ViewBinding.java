/*
 * Fills the three @BindView fields of AllShopGoodActivity by looking up their ids in a view tree,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails when a view is missing or has another type. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllShopGoodActivity_ViewBinding implements Unbinder {
  private AllShopGoodActivity target;

  public AllShopGoodActivity_ViewBinding(AllShopGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllShopGoodActivity_ViewBinding(AllShopGoodActivity target, View source) {
    this.target = target;

    target.homeSearchImg = Utils.findRequiredViewAsType(source, R.id.home_search_img, "field 'homeSearchImg'", RelativeLayout.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllShopGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above
    // instead of writing to the activity again.
    this.target = null;

    target.homeSearchImg = null;
    target.shopTitle = null;
    target.refreshLayout = null;
  }
}
