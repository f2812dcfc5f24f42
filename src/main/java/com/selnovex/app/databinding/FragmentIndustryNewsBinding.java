/*
 * Exposes the paging list view of the industry news fragment layout and a bindable model that an
 * implementing class stores through setModel. The inflate overloads create the layout, with or
 * without a parent, and the bind overloads wrap an existing view; all reach ViewDataBinding with
 * R.layout.fragment_industry_news, using DataBindingUtil's default component unless one is passed.
 * getModel returns only the stored field, which is null until setModel runs.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.news.IndustryNewsFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentIndustryNewsBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  @Bindable
  protected IndustryNewsFragmentViewModel mModel;

  protected FragmentIndustryNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  /**
   * The implementing class decides whether a new model updates the views.
   */
  public abstract void setModel(@Nullable IndustryNewsFragmentViewModel model);

  @Nullable
  public IndustryNewsFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIndustryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentIndustryNewsBinding>inflateInternal(inflater, R.layout.fragment_industry_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentIndustryNewsBinding>inflateInternal(inflater, R.layout.fragment_industry_news, null, false, component);
  }

  public static FragmentIndustryNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndustryNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_industry_news layout.
    return (FragmentIndustryNewsBinding)bind(component, view, R.layout.fragment_industry_news);
  }
}
