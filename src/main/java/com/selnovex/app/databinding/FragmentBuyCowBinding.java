/*
 * Binds the fragment_buy_cow layout, which collects a name, number and phone in three EditTexts,
 * shows choices in a TagFlowLayout, and has two text views beside the number field plus a submit
 * button. The constructor stores these seven views from the inflated tree, and a bindable
 * CowTransactionViewModel named model is set later through the abstract setModel and read back
 * with getModel. The inflate and bind overloads reach ViewDataBinding with this layout's id,
 * defaulting the component.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentBuyCowBinding extends ViewDataBinding {
  /**
   * Final and declared non-null, like every view field below; assigned once in the constructor.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMinus;

  @Bindable
  protected CowTransactionViewModel mModel;

  /**
   * Seven views are passed in the same order as the field declarations; a subclass must keep that
   * order.
   */
  protected FragmentBuyCowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editName, EditText editNum, EditText editPhone,
      TagFlowLayout flowLayout, TextView tvAdd, TextView tvMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editName = editName;
    this.editNum = editNum;
    this.editPhone = editPhone;
    this.flowLayout = flowLayout;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
  }

  /**
   * A concrete binding stores the model in mModel and requests a rebind; null clears it.
   */
  public abstract void setModel(@Nullable CowTransactionViewModel model);

  @Nullable
  public CowTransactionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBuyCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so all inflate paths share one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<FragmentBuyCowBinding>inflateInternal(inflater, R.layout.fragment_buy_cow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the root.
    return ViewDataBinding.<FragmentBuyCowBinding>inflateInternal(inflater, R.layout.fragment_buy_cow, null, false, component);
  }

  public static FragmentBuyCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyCowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a fragment_buy_cow tree
    // for the cast to hold.
    return (FragmentBuyCowBinding)bind(component, view, R.layout.fragment_buy_cow);
  }
}
