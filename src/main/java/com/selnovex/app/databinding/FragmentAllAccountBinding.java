/*
 * Binds the fragment_all_account layout and keeps its PagingLoadView in one final field. The
 * constructor stores the view found in the inflated tree. The inflate and bind overloads all reach
 * ViewDataBinding with this layout's id, and those without a component pass DataBindingUtil's
 * default. A fragment would typically use the inflate overload with its container and attachToRoot
 * false.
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

public abstract class FragmentAllAccountBinding extends ViewDataBinding {
  /**
   * Declared non-null and assigned once, so it can be used right after inflation.
   */
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * _localFieldCount sizes the observable slots ViewDataBinding keeps; the page view is only
   * stored.
   */
  protected FragmentAllAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  @NonNull
  public static FragmentAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every path meets in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the container only provides layout parameters, and the fragment's
    // host adds the root later.
    return ViewDataBinding.<FragmentAllAccountBinding>inflateInternal(inflater, R.layout.fragment_all_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container at all, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentAllAccountBinding>inflateInternal(inflater, R.layout.fragment_all_account, null, false, component);
  }

  public static FragmentAllAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of a fragment_all_account
    // tree.
    return (FragmentAllAccountBinding)bind(component, view, R.layout.fragment_all_account);
  }
}
