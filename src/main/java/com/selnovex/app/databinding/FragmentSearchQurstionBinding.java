/*
 * Exposes the single PagingLoadView of the fragment_search_qurstion layout. Static factories
 * either inflate that layout or bind to a view inflated from it earlier. The public factories pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads give
 * R.layout.fragment_search_qurstion to inflateInternal or the base bind. No bindable variable is
 * declared.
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

public abstract class FragmentSearchQurstionBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * The base class keeps the root and the local field count. The final pageLoadView reference is
   * set only here.
   */
  protected FragmentSearchQurstionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  @NonNull
  public static FragmentSearchQurstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchQurstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the view is not added to
    // it.
    return ViewDataBinding.<FragmentSearchQurstionBinding>inflateInternal(inflater, R.layout.fragment_search_qurstion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchQurstionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchQurstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent, so the inflated root stays detached until a caller adds it to a
    // container.
    return ViewDataBinding.<FragmentSearchQurstionBinding>inflateInternal(inflater, R.layout.fragment_search_qurstion, null, false, component);
  }

  public static FragmentSearchQurstionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchQurstionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is of this type.
    return (FragmentSearchQurstionBinding)bind(component, view, R.layout.fragment_search_qurstion);
  }
}
