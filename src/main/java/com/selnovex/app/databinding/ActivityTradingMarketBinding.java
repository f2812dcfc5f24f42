/*
 * Binds the activity_trading_market layout and keeps a NoScrollViewPager and an XIndicator from it
 * in final fields. The constructor receives both views already located in the inflated tree, so
 * callers can use viewPager and xindicator right after inflate or bind returns. Every inflate and
 * bind overload ends in ViewDataBinding with the layout id of this file's layout. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.NoScrollViewPager;
import com.syralio.oceans.widget.XIndicator;

public abstract class ActivityTradingMarketBinding extends ViewDataBinding {
  /**
   * Declared non-null; assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final XIndicator xindicator;

  /**
   * A subclass passes the views it found in _root; their order here must match the parameter list.
   */
  protected ActivityTradingMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewPager, XIndicator xindicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.xindicator = xindicator;
  }

  @NonNull
  public static ActivityTradingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot pair behaves as in LayoutInflater: root gives layout parameters,
    // and attachToRoot also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that matches it, cast to this
    // type.
    return ViewDataBinding.<ActivityTradingMarketBinding>inflateInternal(inflater, R.layout.activity_trading_market, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityTradingMarketBinding>inflateInternal(inflater, R.layout.activity_trading_market, null, false, component);
  }

  public static ActivityTradingMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradingMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_trading_market tree; the layout id selects the binding
    // class to build.
    return (ActivityTradingMarketBinding)bind(component, view, R.layout.activity_trading_market);
  }
}
