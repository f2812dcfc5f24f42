/*
 * Exposes the two named views of the activity_infor_release layout, a NoScrollViewPager called
 * viewpager and an XIndicator, as final fields. The protected constructor stores them once.
 * inflate creates a fresh view tree from the layout resource, and bind wraps a tree that already
 * exists. The overloads without a component argument delegate to the deprecated ones using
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
import com.syralio.oceans.widget.NoScrollViewPager;
import com.syralio.oceans.widget.XIndicator;

public abstract class ActivityInforReleaseBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final XIndicator xindicator;

  protected ActivityInforReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewpager, XIndicator xindicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.xindicator = xindicator;
  }

  @NonNull
  public static ActivityInforReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInforReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; with false, root only lends layout parameters.
    return ViewDataBinding.<ActivityInforReleaseBinding>inflateInternal(inflater, R.layout.activity_infor_release, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInforReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInforReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a root view with no parent, which the caller must attach.
    return ViewDataBinding.<ActivityInforReleaseBinding>inflateInternal(inflater, R.layout.activity_infor_release, null, false, component);
  }

  public static ActivityInforReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInforReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that were already inflated from activity_infor_release and casts the base result
    // to this type.
    return (ActivityInforReleaseBinding)bind(component, view, R.layout.activity_infor_release);
  }
}
