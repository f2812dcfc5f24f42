/*
 * Binds the activity_wo_de_jiao_yi layout and keeps its PagingLoadView as the single final view
 * field. Views are located when a subclass is built, and the constructor only stores them. Every
 * inflate and bind overload funnels into ViewDataBinding with this layout's id, defaulting the
 * component to DataBindingUtil's default when none is given.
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

public abstract class ActivityWoDeJiaoYiBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and declared non-null, so callers can read it without a check
   * after inflation.
   */
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * _root is the inflated tree the page view was found in, and _localFieldCount sizes the observer
   * slots in the base class.
   */
  protected ActivityWoDeJiaoYiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  @NonNull
  public static ActivityWoDeJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so every inflate path uses the same component-aware overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWoDeJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter lets a custom binding component supply adapters; the overloads
    // without it pass the default.
    return ViewDataBinding.<ActivityWoDeJiaoYiBinding>inflateInternal(inflater, R.layout.activity_wo_de_jiao_yi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWoDeJiaoYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWoDeJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller adds binding.getRoot() where needed.
    return ViewDataBinding.<ActivityWoDeJiaoYiBinding>inflateInternal(inflater, R.layout.activity_wo_de_jiao_yi, null, false, component);
  }

  public static ActivityWoDeJiaoYiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWoDeJiaoYiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_wo_de_jiao_yi tree, since the layout
    // id chooses the binding class.
    return (ActivityWoDeJiaoYiBinding)bind(component, view, R.layout.activity_wo_de_jiao_yi);
  }
}
