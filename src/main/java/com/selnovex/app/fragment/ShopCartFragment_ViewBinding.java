/*
 * Looks up ten views of a shopping-cart layout by id and assigns them to fields of
 * ShopCartFragment, in ButterKnife's binding pattern, with no click handlers. unbind clears the
 * same fields so the fragment stops referencing the views. It can be called only once, after the
 * constructor.
 */
package com.selnovex.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses null here to detect a repeated call.
   */
  private ShopCartFragment target;

  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field by the quoted text, if the id is missing or the view
    // has the wrong type. A layout lacking any of these ids cannot be bound.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListView'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_Ll, "field 'contentLl'", LinearLayout.class);
    target.managerTv = Utils.findRequiredViewAsType(source, R.id.hdj_shop_titlebar_edit, "field 'managerTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty_shopcar, "field 'emptyRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.allCheck = Utils.findRequiredViewAsType(source, R.id.checkall_del_cb, "field 'allCheck'", CheckBox.class);
    target.tvGoFirstpager = Utils.findRequiredViewAsType(source, R.id.tv_go_firstpager, "field 'tvGoFirstpager'", TextView.class);
    target.deleteRl = Utils.findRequiredViewAsType(source, R.id.delete_shop_car_include, "field 'deleteRl'", RelativeLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // The first call cleared target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, so the fragment no longer references these
    // views.
    target.statusBar = null;
    target.myListView = null;
    target.contentLl = null;
    target.managerTv = null;
    target.emptyRl = null;
    target.refreshLayout = null;
    target.allCheck = null;
    target.tvGoFirstpager = null;
    target.deleteRl = null;
    target.deleteBtn = null;
  }
}
