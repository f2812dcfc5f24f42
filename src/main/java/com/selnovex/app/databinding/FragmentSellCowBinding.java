/*
 * Holds five views of the fragment_sell_cow layout, plus a nullable CowTransactionViewModel
 * exposed through getModel and setModel. Static factories inflate the layout or bind to an
 * existing root. Each public factory passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload. That overload names R.layout.fragment_sell_cow when calling inflateInternal or the
 * base bind. A subclass supplies the views through the constructor and defines what setModel does.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.home.marketold.CowTransactionViewModel;

public abstract class FragmentSellCowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvEditCount;

  /**
   * Remains null until a subclass's setModel assigns it, so getModel can return null.
   */
  @Bindable
  protected CowTransactionViewModel mModel;

  /**
   * Every view field is final and is set once here. The argument order must match the order in
   * which the subclass passes its cast views.
   */
  protected FragmentSellCowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editContent, EditText editName, EditText editPhone,
      TextView tvEditCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.editName = editName;
    this.editPhone = editPhone;
    this.tvEditCount = tvEditCount;
  }

  /**
   * This declaration leaves the stored field and any rebind behavior to the subclass.
   */
  public abstract void setModel(@Nullable CowTransactionViewModel model);

  @Nullable
  public CowTransactionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSellCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters, and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentSellCowBinding>inflateInternal(inflater, R.layout.fragment_sell_cow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, leaving the root detached until a caller adds it.
    return ViewDataBinding.<FragmentSellCowBinding>inflateInternal(inflater, R.layout.fragment_sell_cow, null, false, component);
  }

  public static FragmentSellCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellCowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is of this type.
    return (FragmentSellCowBinding)bind(component, view, R.layout.fragment_sell_cow);
  }
}
