/*
 * Finds the refund-list RecyclerView, the title TextView and the back RelativeLayout in a
 * RefundActivity's view tree and assigns them to the activity's fields, then sets those fields
 * back to null in unbind.
 */
package com.selnovex.app.mine.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no explicit root, the window's decor view is the root for every lookup, so any id in
    // the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.refundRv = Utils.findRequiredViewAsType(source, R.id.refund_order_rv, "field 'refundRv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleBar'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRv = null;
    target.titleBar = null;
    target.rlBack = null;
  }
}
