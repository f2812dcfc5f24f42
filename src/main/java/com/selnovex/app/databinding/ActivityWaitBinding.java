package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.TopBar;

/**
 * Holds the TopBar of activity_wait. This layout declares no variables.
 */
public abstract class ActivityWaitBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  /**
   * topBar is final and assigned only here.
   */
  protected ActivityWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the layout to root. Passing false uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityWaitBinding>inflateInternal(inflater, R.layout.activity_wait, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved, and the view comes
    // back unattached.
    return ViewDataBinding.<ActivityWaitBinding>inflateInternal(inflater, R.layout.activity_wait, null, false, component);
  }

  public static ActivityWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_wait instead of inflating a new one.
    return (ActivityWaitBinding)bind(component, view, R.layout.activity_wait);
  }
}
