/*
 * ButterKnife binding for StoreLocationActivity. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up the map view, back-button layout and title
 * text by id, each required, so a missing or wrongly typed view fails at bind time. unbind clears
 * those fields and the target, and a second call throws.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.selnovex.app.R;

public class StoreLocationActivity_ViewBinding implements Unbinder {
  private StoreLocationActivity target;

  public StoreLocationActivity_ViewBinding(StoreLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreLocationActivity_ViewBinding(StoreLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.rl_base_back = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rl_base_back'", RelativeLayout.class);
    target.titleTxtv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTxtv'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.rl_base_back = null;
    target.titleTxtv = null;
  }
}
