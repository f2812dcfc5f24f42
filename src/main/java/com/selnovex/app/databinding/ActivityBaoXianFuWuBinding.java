/*
 * Holds typed access to the single WebView in the activity_bao_xian_fu_wu layout and provides the
 * static calls that create or attach a binding for that layout. Each inflate or bind overload that
 * takes no component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. That overload passes the layout id to ViewDataBinding. A concrete
 * subclass supplies the WebView through the protected constructor.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class ActivityBaoXianFuWuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes the view it found under R.id.web_view.
   */
  @NonNull
  public final WebView webView;

  protected ActivityBaoXianFuWuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityBaoXianFuWuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that a caller without a custom component reaches the same
    // inflation path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBaoXianFuWuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bao_xian_fu_wu; following LayoutInflater rules, the new tree is
    // added to root only when attachToRoot is true, and root may be null when it is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bao_xian_fu_wu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaoXianFuWuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBaoXianFuWuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent and the caller must attach
    // it.
    return ViewDataBinding.<ActivityBaoXianFuWuBinding>inflateInternal(inflater, R.layout.activity_bao_xian_fu_wu, null, false, component);
  }

  public static ActivityBaoXianFuWuBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists, for example one set as an activity's content,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityBaoXianFuWuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view should hold, and the result
    // is cast to this binding type.
    return (ActivityBaoXianFuWuBinding)bind(component, view, R.layout.activity_bao_xian_fu_wu);
  }
}
