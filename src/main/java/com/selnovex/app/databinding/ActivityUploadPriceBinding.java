/*
 * Declares the upload price layout's views as public final fields together with a bindable view
 * model reference, and provides static inflate and bind factories for
 * R.layout.activity_upload_price. The constructor stores the views it receives. setModel is left
 * abstract so a subclass decides how a new model triggers a rebind, while getModel just returns
 * the stored field. Overloads without a component argument look up DataBindingUtil's default
 * component and delegate to the deprecated overloads that accept one.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.home.upload.UpLoadBeefPriceViewModel;

public abstract class ActivityUploadPriceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlKind;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCowKind;

  @NonNull
  public final TextView tvCowPrice;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthAge;

  @NonNull
  public final TextView tvOfferArea;

  @Bindable
  protected UpLoadBeefPriceViewModel mModel;

  protected ActivityUploadPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText edtPrice, RelativeLayout rlArea, RelativeLayout rlKind,
      RelativeLayout rlMonth, RelativeLayout rlPrice, TextView tvArea, TextView tvCowKind,
      TextView tvCowPrice, TextView tvKind, TextView tvMonth, TextView tvMonthAge,
      TextView tvOfferArea) {
    // _localFieldCount tells the base class how many observable fields a subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtPrice = edtPrice;
    this.rlArea = rlArea;
    this.rlKind = rlKind;
    this.rlMonth = rlMonth;
    this.rlPrice = rlPrice;
    this.tvArea = tvArea;
    this.tvCowKind = tvCowKind;
    this.tvCowPrice = tvCowPrice;
    this.tvKind = tvKind;
    this.tvMonth = tvMonth;
    this.tvMonthAge = tvMonthAge;
    this.tvOfferArea = tvOfferArea;
  }

  /**
   * Implementations must store the value in mModel, since getModel reads that field.
   */
  public abstract void setModel(@Nullable UpLoadBeefPriceViewModel model);

  @Nullable
  public UpLoadBeefPriceViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUploadPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false still lets root supply layout parameters for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPriceBinding>inflateInternal(inflater, R.layout.activity_upload_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ActivityUploadPriceBinding>inflateInternal(inflater, R.layout.activity_upload_price, null, false, component);
  }

  public static ActivityUploadPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this class.
    return (ActivityUploadPriceBinding)bind(component, view, R.layout.activity_upload_price);
  }
}
