/*
 * Binding for activity_account_list that exposes ten views found in that layout. These include an
 * XIndicator, a NoScrollViewPager, a TopBar, a confirm Button, two LinearLayouts, and TextViews
 * for a year, a month, an income amount and a payout amount. Static overloads without a component
 * use DataBindingUtil's default one and forward to deprecated overloads, which call
 * inflateInternal or bind with this layout's id.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.NoScrollViewPager;
import com.syralio.oceans.widget.TopBar;
import com.syralio.oceans.widget.XIndicator;

public abstract class ActivityAccountListBinding extends ViewDataBinding {

  /**
   * Each field below is set once in the constructor and is non-null afterwards.
   */
  @NonNull
  public final XIndicator accountXindicator;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds the dpYear and dpMonth TextViews, going by the field names; only a LinearLayout is
   * declared here.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dpMonth;

  @NonNull
  public final TextView dpYear;

  @NonNull
  public final TextView incomeAmount;

  @NonNull
  public final TextView payoutAmount;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments follow alphabetical field order, so whichever subclass builds this must cast its
   * mapped views in this sequence.
   */
  protected ActivityAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XIndicator accountXindicator, Button btnConfirm, LinearLayout content,
      LinearLayout dateLayout, TextView dpMonth, TextView dpYear, TextView incomeAmount,
      TextView payoutAmount, TopBar topBar, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountXindicator = accountXindicator;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.dateLayout = dateLayout;
    this.dpMonth = dpMonth;
    this.dpYear = dpYear;
    this.incomeAmount = incomeAmount;
    this.payoutAmount = payoutAmount;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }


  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom DataBindingComponent is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and getRoot() must be
    // attached by the caller.
    return ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, root, attachToRoot, component);
  }

  public static ActivityAccountListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the new view without a parent.
    return ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, null, false, component);
  }

  public static ActivityAccountListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_account_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Use the other version {@link #bind(View)} instead when
   * dataBindingComponent is not used.
   */
  @Deprecated
  public static ActivityAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_account_list.
    return (ActivityAccountListBinding)bind(component, view, R.layout.activity_account_list);
  }
}
