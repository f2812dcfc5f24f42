/*
 * Looks up three views by id and stores them in a GoodsListActivity's fields, then nulls those
 * fields on unbind so the activity stops holding them.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Using the window's decor view as the root lets the id lookups reach every view in the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the quoted
    // field in the error.
    target.homeSearchImg = Utils.findRequiredViewAsType(source, R.id.home_search_img, "field 'homeSearchImg'", RelativeLayout.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearchImg = null;
    target.shopTitle = null;
    target.backIv = null;
  }
}
