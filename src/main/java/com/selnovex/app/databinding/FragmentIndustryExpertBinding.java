/*
 * Holds the paging list view of the industry expert fragment layout, which has no bindable
 * variable, and offers the ways to obtain a binding for it. The inflate overloads create the
 * layout, with or without a parent, and the bind overloads wrap a view that is already inflated;
 * all of them reach ViewDataBinding with R.layout.fragment_industry_expert, using
 * DataBindingUtil's default component unless one is passed.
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
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentIndustryExpertBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * _localFieldCount is passed up so the superclass can size its observable slots.
   */
  protected FragmentIndustryExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  @NonNull
  public static FragmentIndustryExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentIndustryExpertBinding>inflateInternal(inflater, R.layout.fragment_industry_expert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustryExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentIndustryExpertBinding>inflateInternal(inflater, R.layout.fragment_industry_expert, null, false, component);
  }

  public static FragmentIndustryExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndustryExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_industry_expert layout.
    return (FragmentIndustryExpertBinding)bind(component, view, R.layout.fragment_industry_expert);
  }
}
