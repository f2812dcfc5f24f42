/*
 * Wraps the item_select_kind_orea layout in a data-binding object that declares no variables and
 * no view fields, so callers get only the root view and the binding lifecycle. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSelectKindOreaBinding extends ViewDataBinding {
  /**
   * Protected, so callers obtain instances through inflate or bind rather than constructing one.
   */
  protected ItemSelectKindOreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSelectKindOreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectKindOreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectKindOreaBinding>inflateInternal(inflater, R.layout.item_select_kind_orea, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectKindOreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectKindOreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a parent and the caller must add it to a container.
    return ViewDataBinding.<ItemSelectKindOreaBinding>inflateInternal(inflater, R.layout.item_select_kind_orea, null, false, component);
  }

  public static ItemSelectKindOreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectKindOreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectKindOreaBinding)bind(component, view, R.layout.item_select_kind_orea);
  }
}
