/*
 * Binding for activity_account_details that exposes a TopBar, a remarks TextView and ten further
 * TextViews. The ten are grouped as five numbered pairs, tv0 to tv4, each with a partner whose id
 * ends in _2 in ActivityAccountDetailsBindingImpl. Static overloads without a component use
 * DataBindingUtil's default one and forward to deprecated overloads, which call inflateInternal or
 * bind with this layout's id.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityAccountDetailsBinding extends ViewDataBinding {

  /**
   * Taken from R.id.account_details_remarks, which is mapped to the last slot, 12.
   */
  @NonNull
  public final TextView accountDetailsRemarks;

  /**
   * Taken from R.id.account_details_top_bar in slot 1.
   */
  @NonNull
  public final TopBar accountDetailsTopBar;

  /**
   * Each TvN and TvN2 field pair maps to the ids account_details_tvN and account_details_tvN_2,
   * filling slots 2 to 11 in that order; for example, Tv3 is slot 8 and Tv32 is slot 9.
   */
  @NonNull
  public final TextView accountDetailsTv0;

  @NonNull
  public final TextView accountDetailsTv02;

  @NonNull
  public final TextView accountDetailsTv1;

  @NonNull
  public final TextView accountDetailsTv12;

  @NonNull
  public final TextView accountDetailsTv2;

  @NonNull
  public final TextView accountDetailsTv22;

  @NonNull
  public final TextView accountDetailsTv3;

  @NonNull
  public final TextView accountDetailsTv32;

  @NonNull
  public final TextView accountDetailsTv4;

  @NonNull
  public final TextView accountDetailsTv42;

  /**
   * Argument order is remarks, top bar, then the five pairs; the subclass must cast its slots in
   * exactly this order.
   */
  protected ActivityAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDetailsRemarks, TopBar accountDetailsTopBar, TextView accountDetailsTv0,
      TextView accountDetailsTv02, TextView accountDetailsTv1, TextView accountDetailsTv12,
      TextView accountDetailsTv2, TextView accountDetailsTv22, TextView accountDetailsTv3,
      TextView accountDetailsTv32, TextView accountDetailsTv4, TextView accountDetailsTv42) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailsRemarks = accountDetailsRemarks;
    this.accountDetailsTopBar = accountDetailsTopBar;
    this.accountDetailsTv0 = accountDetailsTv0;
    this.accountDetailsTv02 = accountDetailsTv02;
    this.accountDetailsTv1 = accountDetailsTv1;
    this.accountDetailsTv12 = accountDetailsTv12;
    this.accountDetailsTv2 = accountDetailsTv2;
    this.accountDetailsTv22 = accountDetailsTv22;
    this.accountDetailsTv3 = accountDetailsTv3;
    this.accountDetailsTv32 = accountDetailsTv32;
    this.accountDetailsTv4 = accountDetailsTv4;
    this.accountDetailsTv42 = accountDetailsTv42;
  }


  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom DataBindingComponent is required.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<ActivityAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_account_details, root, attachToRoot, component);
  }

  public static ActivityAccountDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null root and is not attached anywhere.
    return ViewDataBinding.<ActivityAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_account_details, null, false, component);
  }

  public static ActivityAccountDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_account_details, such as by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Use the other version {@link #bind(View)} instead when
   * dataBindingComponent is not used.
   */
  @Deprecated
  public static ActivityAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_account_details.
    return (ActivityAccountDetailsBinding)bind(component, view, R.layout.activity_account_details);
  }
}
