/*
 * Gives access to the activity_ren_zheng_jie_guo layout with no named views and no variables, so
 * callers use only getRoot(). The static factories inflate or bind that layout through
 * ViewDataBinding, with overloads that default the component to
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

public abstract class ActivityRenZhengJieGuoBinding extends ViewDataBinding {
  protected ActivityRenZhengJieGuoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed up unchanged, and the base class sizes its observer table by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRenZhengJieGuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenZhengJieGuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false leaves it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityRenZhengJieGuoBinding>inflateInternal(inflater, R.layout.activity_ren_zheng_jie_guo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenZhengJieGuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenZhengJieGuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityRenZhengJieGuoBinding>inflateInternal(inflater, R.layout.activity_ren_zheng_jie_guo, null, false, component);
  }

  public static ActivityRenZhengJieGuoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenZhengJieGuoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ren_zheng_jie_guo tree.
    return (ActivityRenZhengJieGuoBinding)bind(component, view, R.layout.activity_ren_zheng_jie_guo);
  }
}
