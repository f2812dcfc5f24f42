/*
 * Assigns eight views of a RefundDetailActivity to its fields by id and clears them on unbind. Six
 * are TextViews for the title and refund details, and two are the goods and photo RecyclerViews.
 * Every lookup is required, so the layout must already be set when a binding is constructed.
 */
package com.selnovex.app.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // The window's decor view is used as the root that all lookups search from.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleBar'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.refundStateTv = Utils.findRequiredViewAsType(source, R.id.refund_state_tv, "field 'refundStateTv'", TextView.class);
    target.refundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time_tv, "field 'refundTimeTv'", TextView.class);
    target.refundNumberTv = Utils.findRequiredViewAsType(source, R.id.refund_number_tv, "field 'refundNumberTv'", TextView.class);
    target.refuseRv = Utils.findRequiredViewAsType(source, R.id.refuse_rv, "field 'refuseRv'", RecyclerView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // running the nulling twice.
    this.target = null;

    target.titleBar = null;
    target.reasonTv = null;
    target.priceTv = null;
    target.refundStateTv = null;
    target.refundTimeTv = null;
    target.refundNumberTv = null;
    target.refuseRv = null;
    target.imgRv = null;
  }
}
