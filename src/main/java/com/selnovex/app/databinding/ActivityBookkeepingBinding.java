/*
 * Gives typed access to the fourteen views of the activity_bookkeeping layout: one Button, one
 * TopBar, four EditText fields and eight TextViews. The static inflate and bind overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those overloads pass R.layout.activity_bookkeeping to ViewDataBinding. A subclass
 * looks up each view and passes all fourteen to the protected constructor. The fields are final
 * and assigned only there, so after construction they always refer to the same views.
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

public abstract class ActivityBookkeepingBinding extends ViewDataBinding {
  @NonNull
  public final Button bookkeepingBtn;

  /**
   * Comes from slot 11 (R.id.bookkeeping_date); the parameter order here is alphabetical and does
   * not follow the slot numbers.
   */
  @NonNull
  public final TextView bookkeepingDate;

  @NonNull
  public final TextView bookkeepingEditCount;

  /**
   * Bookkeeping_et1, _et2 and _et3 sit in slots 5, 7 and 9, each right after its label TextView in
   * slots 4, 6 and 8.
   */
  @NonNull
  public final EditText bookkeepingEt1;

  @NonNull
  public final EditText bookkeepingEt2;

  @NonNull
  public final EditText bookkeepingEt3;

  /**
   * Slot 12 (R.id.bookkeeping_remarks), between the date in slot 11 and the edit count in slot 13.
   */
  @NonNull
  public final EditText bookkeepingRemarks;

  @NonNull
  public final TopBar bookkeepingTopBar;

  @NonNull
  public final TextView bookkeepingTv0;

  /**
   * Backed by R.id.bookkeeping_tv0_2, in slot 3.
   */
  @NonNull
  public final TextView bookkeepingTv02;

  @NonNull
  public final TextView bookkeepingTv1;

  @NonNull
  public final TextView bookkeepingTv2;

  @NonNull
  public final TextView bookkeepingTv3;

  @NonNull
  public final TextView bookkeepingTv4;

  /**
   * The parameter order must match the order in which the subclass passes its casts; swapping two
   * views of the same type would compile but bind the wrong view.
   */
  protected ActivityBookkeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bookkeepingBtn, TextView bookkeepingDate, TextView bookkeepingEditCount,
      EditText bookkeepingEt1, EditText bookkeepingEt2, EditText bookkeepingEt3,
      EditText bookkeepingRemarks, TopBar bookkeepingTopBar, TextView bookkeepingTv0,
      TextView bookkeepingTv02, TextView bookkeepingTv1, TextView bookkeepingTv2,
      TextView bookkeepingTv3, TextView bookkeepingTv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookkeepingBtn = bookkeepingBtn;
    this.bookkeepingDate = bookkeepingDate;
    this.bookkeepingEditCount = bookkeepingEditCount;
    this.bookkeepingEt1 = bookkeepingEt1;
    this.bookkeepingEt2 = bookkeepingEt2;
    this.bookkeepingEt3 = bookkeepingEt3;
    this.bookkeepingRemarks = bookkeepingRemarks;
    this.bookkeepingTopBar = bookkeepingTopBar;
    this.bookkeepingTv0 = bookkeepingTv0;
    this.bookkeepingTv02 = bookkeepingTv02;
    this.bookkeepingTv1 = bookkeepingTv1;
    this.bookkeepingTv2 = bookkeepingTv2;
    this.bookkeepingTv3 = bookkeepingTv3;
    this.bookkeepingTv4 = bookkeepingTv4;
  }

  @NonNull
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so there is one code path for inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bookkeeping; following LayoutInflater, the tree is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bookkeeping, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the caller must attach the returned tree itself.
    return ViewDataBinding.<ActivityBookkeepingBinding>inflateInternal(inflater, R.layout.activity_bookkeeping, null, false, component);
  }

  public static ActivityBookkeepingBinding bind(@NonNull View view) {
    // Wraps a view that already holds the inflated layout and does not create new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookkeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the layout id to match the view to activity_bookkeeping, and
    // the result is cast to this type.
    return (ActivityBookkeepingBinding)bind(component, view, R.layout.activity_bookkeeping);
  }
}
