/*
 * Exposes the paging list view of the cow news fragment layout and a bindable model that an
 * implementing class stores through setModel. The inflate overloads build a new layout, with or
 * without a parent, and the bind overloads wrap a view that is already inflated; all reach
 * ViewDataBinding with R.layout.fragment_cow_news. getModel only returns the stored field, so it
 * stays null until setModel has run.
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
import com.selnovex.app.cow.CowNewsFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentCowNewsBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  @Bindable
  protected CowNewsFragmentViewModel mModel;

  protected FragmentCowNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  /**
   * The implementing class decides whether a new model triggers a rebind.
   */
  public abstract void setModel(@Nullable CowNewsFragmentViewModel model);

  @Nullable
  public CowNewsFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCowNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCowNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCowNewsBinding>inflateInternal(inflater, R.layout.fragment_cow_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCowNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentCowNewsBinding>inflateInternal(inflater, R.layout.fragment_cow_news, null, false, component);
  }

  public static FragmentCowNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCowNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_cow_news layout.
    return (FragmentCowNewsBinding)bind(component, view, R.layout.fragment_cow_news);
  }
}
