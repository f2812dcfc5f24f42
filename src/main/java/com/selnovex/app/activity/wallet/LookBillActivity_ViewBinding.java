/*
 * Binds the activity's view fields and clears them again, for each of LookBillActivity's eleven
 * bound views. Each lookup goes through Utils.findRequiredViewAsType with the view id, a field
 * description and the expected class. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.selnovex.app.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookBillActivity_ViewBinding implements Unbinder {
  private LookBillActivity target;

  /**
   * With no source view given, the lookups search the activity window's decor view.
   */
  public LookBillActivity_ViewBinding(LookBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is named by field, so a missing or wrongly typed view in the layout causes an
   * error naming that field.
   */
  public LookBillActivity_ViewBinding(LookBillActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'backRl'", RelativeLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filterTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.tipRl = Utils.findRequiredViewAsType(source, R.id.tip_rl, "field 'tipRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LookBillActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields stops this binding from holding on to the
    // activity.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.backRl = null;
    target.dateTv = null;
    target.chooseTv = null;
    target.refreshLayout = null;
    target.incomeTv = null;
    target.filterTv = null;
    target.tipTv = null;
    target.topRl = null;
    target.tipRl = null;
  }
}
