/*
 * Provides inflate and bind factories for the fragment_most_hot_city layout. The binding declares
 * no view fields and no variables, so it carries only what the base class keeps. Each public
 * factory adds DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that
 * names R.layout.fragment_most_hot_city.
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

public abstract class FragmentMostHotCityBinding extends ViewDataBinding {
  /**
   * There is nothing to store beyond what the base class holds, so the arguments pass straight
   * through.
   */
  protected FragmentMostHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMostHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMostHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the view is not added to
    // it.
    return ViewDataBinding.<FragmentMostHotCityBinding>inflateInternal(inflater, R.layout.fragment_most_hot_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMostHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMostHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentMostHotCityBinding>inflateInternal(inflater, R.layout.fragment_most_hot_city, null, false, component);
  }

  public static FragmentMostHotCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMostHotCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FragmentMostHotCityBinding)bind(component, view, R.layout.fragment_most_hot_city);
  }
}
