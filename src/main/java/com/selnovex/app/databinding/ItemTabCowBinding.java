/*
 * Data-binding base for the item_tab_cow layout with one bindable variable, itemTitle, kept in
 * mItemTitle. Callers inflate or bind through the static factories and then call setItemTitle. The
 * concrete subclass implements that setter to record the change and schedule a rebind.
 * getItemTitle returns the last stored value and never reads the view.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class ItemTabCowBinding extends ViewDataBinding {
  @Bindable
  protected String mItemTitle;

  protected ItemTabCowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because dirty-state tracking and rebind requests live in the concrete binding; the
   * new value reaches the screen only after the bindings execute.
   */
  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  @NonNull
  public static ItemTabCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabCowBinding>inflateInternal(inflater, R.layout.item_tab_cow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTabCowBinding>inflateInternal(inflater, R.layout.item_tab_cow, null, false, component);
  }

  public static ItemTabCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabCowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTabCowBinding)bind(component, view, R.layout.item_tab_cow);
  }
}
