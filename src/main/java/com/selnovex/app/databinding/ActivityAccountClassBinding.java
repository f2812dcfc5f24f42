/*
 * Binding for activity_account_class that exposes a TopBar and a LinearLayout found in that
 * layout. Static inflate and bind overloads without a component use DataBindingUtil's default one
 * and forward to deprecated overloads. Those overloads call inflateInternal or bind with this
 * layout's id and return the concrete subclass.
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
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityAccountClassBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that mapBindings found for
   * R.id.account_class_bar, never null afterwards.
   */
  @NonNull
  public final TopBar accountClassBar;

  /**
   * Assigned from the view with R.id.columns_linear; the layout's column views are presumably held
   * under it.
   */
  @NonNull
  public final LinearLayout columnsLinear;

  /**
   * Takes the views the subclass has already cast from its bindings array, so argument order must
   * match the field order here.
   */
  protected ActivityAccountClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar accountClassBar, LinearLayout columnsLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountClassBar = accountClassBar;
    this.columnsLinear = columnsLinear;
  }


  public static ActivityAccountClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom DataBindingComponent is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<ActivityAccountClassBinding>inflateInternal(inflater, R.layout.activity_account_class, root, attachToRoot, component);
  }

  public static ActivityAccountClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the new view without a parent until the caller
    // attaches it.
    return ViewDataBinding.<ActivityAccountClassBinding>inflateInternal(inflater, R.layout.activity_account_class, null, false, component);
  }

  public static ActivityAccountClassBinding bind(@NonNull View view) {
    // Intended for a view already inflated from activity_account_class, for example by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Use the other version {@link #bind(View)} instead when
   * dataBindingComponent is not used.
   */
  @Deprecated
  public static ActivityAccountClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_account_class.
    return (ActivityAccountClassBinding)bind(component, view, R.layout.activity_account_class);
  }

}
