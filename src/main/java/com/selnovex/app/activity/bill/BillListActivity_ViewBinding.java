/*
 * Connects BillListActivity's billInfoRv field to the bill_info_rv view and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.selnovex.app.activity.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    target.billInfoRv = Utils.findRequiredViewAsType(source, R.id.bill_info_rv, "field 'billInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // unbind can run only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billInfoRv = null;
  }
}
