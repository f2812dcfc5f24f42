/*
 * Fills ChooseBillInfoActivity's five ButterKnife fields (title text, create button, back row,
 * invoice list and hint text) from the layout and clears them on unbind. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set. Each
 * lookup reports the quoted field name when a view is missing or has the wrong type.
 */
package com.selnovex.app.activity.bill;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class ChooseBillInfoActivity_ViewBinding implements Unbinder {
  private ChooseBillInfoActivity target;

  @UiThread
  public ChooseBillInfoActivity_ViewBinding(ChooseBillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBillInfoActivity_ViewBinding(ChooseBillInfoActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.createBillBtn = Utils.findRequiredViewAsType(source, R.id.create_bill_btn, "field 'createBillBtn'", Button.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'backRl'", RelativeLayout.class);
    target.billInfoRv = Utils.findRequiredViewAsType(source, R.id.bill_info_rv, "field 'billInfoRv'", RecyclerView.class);
    target.tintTv = Utils.findRequiredViewAsType(source, R.id.tint_tv, "field 'tintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBillInfoActivity target = this.target;
    // This guard lets unbind run only once. The target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.createBillBtn = null;
    target.backRl = null;
    target.billInfoRv = null;
    target.tintTv = null;
  }
}
