/*
 * Assigns GoodsVideoListActivity's four bound view fields from the layout by id and nulls them on
 * unbind, so the activity stops holding its views.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class GoodsVideoListActivity_ViewBinding implements Unbinder {
  private GoodsVideoListActivity target;

  @UiThread
  public GoodsVideoListActivity_ViewBinding(GoodsVideoListActivity target) {
    // Starting from the decor view lets the lookups reach every view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsVideoListActivity_ViewBinding(GoodsVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so a layout
    // mismatch fails at bind time.
    target.homeSearchImg = Utils.findRequiredViewAsType(source, R.id.home_search_img, "field 'homeSearchImg'", RelativeLayout.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // filterLl is required too, so the layout must contain filter_ll even though the activity only
    // hides it.
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call fails at the check above.
    this.target = null;

    target.homeSearchImg = null;
    target.shopTitle = null;
    target.backIv = null;
    target.filterLl = null;
  }
}
