/*
 * Base binding type for the activity_cf_false layout. It holds the three views a concrete subclass
 * passes in, and its static methods either inflate that layout or bind an existing view, returning
 * the binding as this type.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityCfFalseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUploadAgain;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAlartMsg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views are stored once in
   * final fields.
   */
  protected ActivityCfFalseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUploadAgain, TopBar topBar, TextView tvAlartMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadAgain = btnUploadAgain;
    this.topBar = topBar;
    this.tvAlartMsg = tvAlartMsg;
  }

  @NonNull
  public static ActivityCfFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCfFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cf_false into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityCfFalseBinding>inflateInternal(inflater, R.layout.activity_cf_false, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCfFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCfFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCfFalseBinding>inflateInternal(inflater, R.layout.activity_cf_false, null, false, component);
  }

  public static ActivityCfFalseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCfFalseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for view and this layout id.
    return (ActivityCfFalseBinding)bind(component, view, R.layout.activity_cf_false);
  }
}
