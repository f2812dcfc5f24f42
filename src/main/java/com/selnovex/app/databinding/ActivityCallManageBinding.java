/*
 * Gives typed access to the confirm Button in the activity_call_manage layout and provides the
 * static calls that create or attach a binding for that layout. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward. The forwarded overloads pass
 * R.layout.activity_call_manage to ViewDataBinding. A concrete subclass looks up the button and
 * hands it to the protected constructor.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class ActivityCallManageBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it keeps pointing at the same Button for the life of
   * the binding.
   */
  @NonNull
  public final Button btnConfirm;

  protected ActivityCallManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm) {
    // Java requires the base class to be set up before the field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static ActivityCallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that this call shares the four-argument overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_call_manage; under LayoutInflater rules, the tree is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_call_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless tree through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree, which the caller must attach, for example as
    // activity content.
    return ViewDataBinding.<ActivityCallManageBinding>inflateInternal(inflater, R.layout.activity_call_manage, null, false, component);
  }

  public static ActivityCallManageBinding bind(@NonNull View view) {
    // Wraps views that are already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityCallManageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to match the view to activity_call_manage, and the
    // result is cast to this type.
    return (ActivityCallManageBinding)bind(component, view, R.layout.activity_call_manage);
  }
}
