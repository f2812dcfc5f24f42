/*
 * Holds the linear layout of the income class fragment layout, for code that adds its own column
 * views, and offers the ways to obtain a binding for it. The inflate overloads create the layout,
 * with or without a parent, and the bind overloads wrap an existing view; each reaches
 * ViewDataBinding with R.layout.fragment_income_class, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class FragmentIncomeClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout incomeColumnsLinear;

  /**
   * _localFieldCount is passed up so the superclass can size its observable slots.
   */
  protected FragmentIncomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout incomeColumnsLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeColumnsLinear = incomeColumnsLinear;
  }

  @NonNull
  public static FragmentIncomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentIncomeClassBinding>inflateInternal(inflater, R.layout.fragment_income_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentIncomeClassBinding>inflateInternal(inflater, R.layout.fragment_income_class, null, false, component);
  }

  public static FragmentIncomeClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_income_class layout.
    return (FragmentIncomeClassBinding)bind(component, view, R.layout.fragment_income_class);
  }
}
