/*
 * Gives typed access to the fourteen views of the activity_bookkeeping_edit layout: one Button,
 * one TopBar, four EditText fields and eight TextViews. They are set once through the protected
 * constructor by a subclass that looks each one up. Each inflate and bind overload without a
 * component argument adds DataBindingUtil.getDefaultComponent() and forwards to its
 * component-taking twin. The twin hands R.layout.activity_bookkeeping_edit to ViewDataBinding. The
 * shape matches the bookkeeping binding, but every view id has an edit prefix, and the date and
 * count fields change places in the constructor order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityBookkeepingEditBinding extends ViewDataBinding {
  @NonNull
  public final Button bookkeepingEditBtn;

  /**
   * Comes before the date in the parameter list, so the subclass passes slot 13 here and slot 11
   * next; swapping them would put the date view in this field.
   */
  @NonNull
  public final TextView bookkeepingEditCount;

  @NonNull
  public final TextView bookkeepingEditDate;

  /**
   * EditTexts bookkeeping_edit_et1, _et2 and _et3 occupy slots 5, 7 and 9, and their label
   * TextViews occupy 4, 6 and 8.
   */
  @NonNull
  public final EditText bookkeepingEditEt1;

  @NonNull
  public final EditText bookkeepingEditEt2;

  @NonNull
  public final EditText bookkeepingEditEt3;

  /**
   * Slot 12, for R.id.bookkeeping_edit_remarks.
   */
  @NonNull
  public final EditText bookkeepingEditRemarks;

  /**
   * Slot 1, the first id the subclass registers.
   */
  @NonNull
  public final TopBar bookkeepingEditTopBar;

  @NonNull
  public final TextView bookkeepingEditTv0;

  /**
   * Taken from R.id.bookkeeping_edit_tv0_2 in slot 3.
   */
  @NonNull
  public final TextView bookkeepingEditTv02;

  @NonNull
  public final TextView bookkeepingEditTv1;

  @NonNull
  public final TextView bookkeepingEditTv2;

  @NonNull
  public final TextView bookkeepingEditTv3;

  @NonNull
  public final TextView bookkeepingEditTv4;

  /**
   * Fourteen views in alphabetical order; the subclass must pass its casts in exactly this order,
   * because views of the same type would swap without a compile error.
   */
  protected ActivityBookkeepingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bookkeepingEditBtn, TextView bookkeepingEditCount,
      TextView bookkeepingEditDate, EditText bookkeepingEditEt1, EditText bookkeepingEditEt2,
      EditText bookkeepingEditEt3, EditText bookkeepingEditRemarks, TopBar bookkeepingEditTopBar,
      TextView bookkeepingEditTv0, TextView bookkeepingEditTv02, TextView bookkeepingEditTv1,
      TextView bookkeepingEditTv2, TextView bookkeepingEditTv3, TextView bookkeepingEditTv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookkeepingEditBtn = bookkeepingEditBtn;
    this.bookkeepingEditCount = bookkeepingEditCount;
    this.bookkeepingEditDate = bookkeepingEditDate;
    this.bookkeepingEditEt1 = bookkeepingEditEt1;
    this.bookkeepingEditEt2 = bookkeepingEditEt2;
    this.bookkeepingEditEt3 = bookkeepingEditEt3;
    this.bookkeepingEditRemarks = bookkeepingEditRemarks;
    this.bookkeepingEditTopBar = bookkeepingEditTopBar;
    this.bookkeepingEditTv0 = bookkeepingEditTv0;
    this.bookkeepingEditTv02 = bookkeepingEditTv02;
    this.bookkeepingEditTv1 = bookkeepingEditTv1;
    this.bookkeepingEditTv2 = bookkeepingEditTv2;
    this.bookkeepingEditTv3 = bookkeepingEditTv3;
    this.bookkeepingEditTv4 = bookkeepingEditTv4;
  }

  @NonNull
  public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that inflating into a parent has a single implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bookkeeping_edit; under LayoutInflater rules, root is used as the
    // parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookkeeping_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookkeepingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree, which the caller must place.
    return ViewDataBinding.<ActivityBookkeepingEditBinding>inflateInternal(inflater, R.layout.activity_bookkeeping_edit, null, false, component);
  }

  public static ActivityBookkeepingEditBinding bind(@NonNull View view) {
    // Attaches a binding to a tree that is already inflated rather than creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookkeepingEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind identifies the expected layout, and the result
    // is cast to this type.
    return (ActivityBookkeepingEditBinding)bind(component, view, R.layout.activity_bookkeeping_edit);
  }
}
