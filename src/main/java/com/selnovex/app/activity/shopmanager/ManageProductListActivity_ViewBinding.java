/*
 * Binds the views of ManageProductListActivity's layout, including a SmartRefreshLayout and a
 * RecyclerView, to the activity's fields and clears them again. The constructor finds each view by
 * id under a source view and casts it to the field's declared type, so the layout and the fields
 * must agree on both ids and types. unbind() then sets all of those fields to null and lets go of
 * the activity, and calling it a second time throws.
 */
package com.selnovex.app.activity.shopmanager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageProductListActivity_ViewBinding implements Unbinder {

  private ManageProductListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run in
   * the activity.
   */
  public ManageProductListActivity_ViewBinding(ManageProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageProductListActivity_ViewBinding(ManageProductListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message so the failing binding can be found.
    target.allCheck = Utils.findRequiredViewAsType(source, R.id.checkall_del_cb, "field 'allCheck'",
        CheckBox.class);
    // The refresh container comes from the SmartRefresh library but is looked up and cast like any
    // platform view, so the layout must declare that class or a subclass for this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.managerRv = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'managerRv'",
        RecyclerView.class);
    target.shopAddIv = Utils.findRequiredViewAsType(source, R.id.hdj_shop_add, "field 'shopAddIv'",
        ImageView.class);
    target.allRl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'allRl'",
        RelativeLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'",
        LinearLayout.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'",
        TextView.class);
    target.stateRl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'stateRl'",
        RelativeLayout.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'",
        TextView.class);
    target.loadBtn = Utils.findRequiredViewAsType(source, R.id.load_btn, "field 'loadBtn'",
        Button.class);
    target.soldOutBtn = Utils.findRequiredViewAsType(source, R.id.sold_out_btn, "field 'soldOutBtn'",
        Button.class);
    target.recommendedBtn = Utils.findRequiredViewAsType(source, R.id.recommended_btn, "field 'recommendedBtn'",
        Button.class);
    target.cartBackRl = Utils.findRequiredViewAsType(source, R.id.cart_back_rl, "field 'cartBackRl'",
        RelativeLayout.class);
    target.tiTv = Utils.findRequiredViewAsType(source, R.id.ti_tv, "field 'tiTv'",
        TextView.class);
    target.cancelRecBtn = Utils.findRequiredViewAsType(source, R.id.cancel_recommend_btn, "field 'cancelRecBtn'",
        Button.class);
    target.nonInternet = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'nonInternet'",
        RelativeLayout.class);
    target.loadAgainTv = Utils.findRequiredViewAsType(source, R.id.tv_load_again, "field 'loadAgainTv'",
        TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the stored one first makes a repeated unbind()
    // fail at the null check instead of nulling the fields again.
    ManageProductListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so nothing reaches
    // a view of this layout through these fields after unbinding.
    target.allCheck = null;
    target.refreshLayout = null;
    target.managerRv = null;
    target.shopAddIv = null;
    target.allRl = null;
    target.filterLl = null;
    target.allTv = null;
    target.stateRl = null;
    target.stateTv = null;
    target.loadBtn = null;
    target.soldOutBtn = null;
    target.recommendedBtn = null;
    target.cartBackRl = null;
    target.tiTv = null;
    target.cancelRecBtn = null;
    target.nonInternet = null;
    target.loadAgainTv = null;
    target.contentLl = null;
  }
}
