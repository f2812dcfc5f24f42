/*
 * Binds the activity_huo_niu_jiao_yi layout to three typed fields: a top bar, a NoScrollViewPager
 * and an XIndicator. Instances come only from the static factories. inflate creates the views from
 * the layout resource, and bind wraps views that already exist. The forms without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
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
import com.syralio.oceans.widget.NoScrollViewPager;
import com.syralio.oceans.widget.TopBar;
import com.syralio.oceans.widget.XIndicator;

public abstract class ActivityHuoNiuJiaoYiBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final XIndicator xindicator;

  /**
   * Stores each view as given. The fields are final, so they keep pointing at the same views for
   * the life of the binding.
   */
  protected ActivityHuoNiuJiaoYiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar, NoScrollViewPager viewPager, XIndicator xindicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.viewPager = viewPager;
    this.xindicator = xindicator;
  }

  @NonNull
  public static ActivityHuoNiuJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuoNiuJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views under root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityHuoNiuJiaoYiBinding>inflateInternal(inflater, R.layout.activity_huo_niu_jiao_yi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHuoNiuJiaoYiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuoNiuJiaoYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The views come back detached because no parent is passed and attachToRoot is false.
    return ViewDataBinding.<ActivityHuoNiuJiaoYiBinding>inflateInternal(inflater, R.layout.activity_huo_niu_jiao_yi, null, false, component);
  }

  public static ActivityHuoNiuJiaoYiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuoNiuJiaoYiBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against R.layout.activity_huo_niu_jiao_yi before the result
    // is cast to this type.
    return (ActivityHuoNiuJiaoYiBinding)bind(component, view, R.layout.activity_huo_niu_jiao_yi);
  }
}
