/*
 * Exposes the one LinearLayout of the fragment_pay_class layout as payColumnsLinear. Static
 * factories either inflate that layout or bind to a view that was inflated earlier. Each public
 * factory adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload names R.layout.fragment_pay_class when calling inflateInternal or the base bind.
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

public abstract class FragmentPayClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout payColumnsLinear;

  protected FragmentPayClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout payColumnsLinear) {
    // The base class keeps the root and the local field count. The final payColumnsLinear
    // reference is set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.payColumnsLinear = payColumnsLinear;
  }

  @NonNull
  public static FragmentPayClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and does not get the view as a
    // child.
    return ViewDataBinding.<FragmentPayClassBinding>inflateInternal(inflater, R.layout.fragment_pay_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent, so the inflated root stays detached until a caller adds it.
    return ViewDataBinding.<FragmentPayClassBinding>inflateInternal(inflater, R.layout.fragment_pay_class, null, false, component);
  }

  public static FragmentPayClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FragmentPayClassBinding)bind(component, view, R.layout.fragment_pay_class);
  }
}
