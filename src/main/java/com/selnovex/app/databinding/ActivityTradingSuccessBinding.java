/*
 * Declares the views of the trading success layout as public final fields and offers static
 * factories that inflate or bind that layout through androidx data binding. The constructor only
 * stores the views it is handed, so a subclass must resolve them from the view tree first. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one, which hands
 * R.layout.activity_trading_success to the library.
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

public abstract class ActivityTradingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBuynum;

  @NonNull
  public final LinearLayout llBuytype;

  @NonNull
  public final LinearLayout llCowway;

  @NonNull
  public final LinearLayout llQuedescribe;

  @NonNull
  public final LinearLayout llTitile;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimetype;

  @NonNull
  public final TextView tvTitle;

  protected ActivityTradingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout llBuynum, LinearLayout llBuytype, LinearLayout llCowway,
      LinearLayout llQuedescribe, LinearLayout llTitile, TextView tvContactPhone, TextView tvName,
      TextView tvTime, TextView tvTimetype, TextView tvTitle) {
    // Only the field count reaches the base class; every view reference is stored as given, with
    // no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llBuynum = llBuynum;
    this.llBuytype = llBuytype;
    this.llCowway = llCowway;
    this.llQuedescribe = llQuedescribe;
    this.llTitile = llTitile;
    this.tvContactPhone = tvContactPhone;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimetype = tvTimetype;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTradingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradingSuccessBinding>inflateInternal(inflater, R.layout.activity_trading_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityTradingSuccessBinding>inflateInternal(inflater, R.layout.activity_trading_success, null, false, component);
  }

  public static ActivityTradingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the trading success layout id; the cast narrows the
    // library's general ViewDataBinding result to this class.
    return (ActivityTradingSuccessBinding)bind(component, view, R.layout.activity_trading_success);
  }
}
