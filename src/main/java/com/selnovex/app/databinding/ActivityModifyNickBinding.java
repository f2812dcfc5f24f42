/*
 * Gives typed access to the activity_modify_nick layout, a TopBar and an EditText field named
 * tvRealName, and holds a ModifyNickActivity instance as its model variable. The static factories
 * inflate or bind that layout through ViewDataBinding, which yields the concrete subclass that
 * implements setModel. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.info.ModifyNickActivity;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityModifyNickBinding extends ViewDataBinding {
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final EditText tvRealName;

  /**
   * The model variable is typed as ModifyNickActivity itself rather than a view model; getModel
   * returns this field unchanged, and it is null until assigned.
   */
  @Bindable
  protected ModifyNickActivity mModel;

  protected ActivityModifyNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar, EditText tvRealName) {
    // The base constructor runs before the two views are stored, since Java requires the super
    // call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvRealName = tvRealName;
  }

  public abstract void setModel(@Nullable ModifyNickActivity model);

  @Nullable
  public ModifyNickActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the returned binding's getRoot() is the inflated tree
    // whether or not it was attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, R.layout.activity_modify_nick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, R.layout.activity_modify_nick, null, false, component);
  }

  public static ActivityModifyNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyNickBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here must match the tree that view came from, otherwise the lookup or the cast
    // fails.
    return (ActivityModifyNickBinding)bind(component, view, R.layout.activity_modify_nick);
  }
}
