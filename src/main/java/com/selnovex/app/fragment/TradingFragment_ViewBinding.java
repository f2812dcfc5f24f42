/*
 * Binds the views of a trading screen layout to fields of TradingFragment and wires the reload
 * view to its againLoad method, in ButterKnife's binding pattern. The constructor finds each view
 * by id in source, casts it to the field's type and assigns it. unbind later nulls the same fields
 * and removes the click listener. The instance holds target between these calls, and unbind works
 * only once.
 */
package com.selnovex.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradingFragment_ViewBinding implements Unbinder {
  private TradingFragment target;

  /**
   * Kept so that unbind can clear the click listener it set.
   */
  private View tvLoadAgain;

  public TradingFragment_ViewBinding(final TradingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field by the quoted text, when the id is absent or
    // the view has a different type. Every one of these ids must exist in the layout.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titlebar_right_txt, "field 'titleRight'", TextView.class);
    target.tiTv = Utils.findRequiredViewAsType(source, R.id.ti_tv, "field 'tiTv'", TextView.class);
    target.tradingRv = Utils.findRequiredViewAsType(source, R.id.trading_rv, "field 'tradingRv'", RecyclerView.class);
    target.choose_ll = Utils.findRequiredViewAsType(source, R.id.choose_ll, "field 'choose_ll'", LinearLayout.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.region_rl = Utils.findRequiredViewAsType(source, R.id.region_rl, "field 'region_rl'", RelativeLayout.class);
    target.all_city_tv = Utils.findRequiredViewAsType(source, R.id.all_city_tv, "field 'all_city_tv'", TextView.class);
    target.inventory_rl = Utils.findRequiredViewAsType(source, R.id.inventory_rl, "field 'inventory_rl'", RelativeLayout.class);
    target.inventory_tv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventory_tv'", TextView.class);
    target.price_rl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'price_rl'", RelativeLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.filter_rl = Utils.findRequiredViewAsType(source, R.id.filter_rl, "field 'filter_rl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.internetRl = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'internetRl'", RelativeLayout.class);
    // The quoted text names againLoad in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_load_again, "method 'againLoad'");
    tvLoadAgain = view;
    // Debouncing drops rapid repeat clicks, so a fast double tap does not run againLoad twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLoad();
      }
    });
  }

  @Override
  public void unbind() {
    TradingFragment target = this.target;
    // target is cleared on the first call, so unbinding again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fifteen fields the constructor assigned, so the fragment keeps no references
    // to these views.
    target.titleRight = null;
    target.tiTv = null;
    target.tradingRv = null;
    target.choose_ll = null;
    target.title_rl = null;
    target.region_rl = null;
    target.all_city_tv = null;
    target.inventory_rl = null;
    target.inventory_tv = null;
    target.price_rl = null;
    target.price_tv = null;
    target.filter_rl = null;
    target.refreshLayout = null;
    target.search_et = null;
    target.internetRl = null;

    // Removing the listener drops the anonymous class's reference to target that the view held.
    tvLoadAgain.setOnClickListener(null);
    tvLoadAgain = null;
  }
}
