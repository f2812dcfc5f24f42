/*
 * Holds typed references to the views of the apply-meeting layout and to the bindable model. It
 * also offers static factories that inflate that layout or bind an existing one. Every factory
 * path ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_apply_meeting, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). What setModel does
 * is left to the subclass, because the method is abstract here.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivityApplyMeetingBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TopBar topBar;

  /**
   * getModel returns this field as is, so it is null until something assigns it;
   * ActivityApplyMeetingBindingImpl assigns it in setModel.
   */
  @Bindable
  protected ApplyMeetingActivityViewModel mModel;

  /**
   * Only stores the views resolved by the subclass; _localFieldCount is how many observables the
   * subclass may register, which is 4 in ActivityApplyMeetingBindingImpl.
   */
  protected ActivityApplyMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtCompany, EditText edtName, EditText edtNumber, EditText edtPhone,
      LinearLayout llNumber, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCompany = edtCompany;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtPhone = edtPhone;
    this.llNumber = llNumber;
    this.topBar = topBar;
  }

  public abstract void setModel(@Nullable ApplyMeetingActivityViewModel model);

  @Nullable
  public ApplyMeetingActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityApplyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; the layout is added to root
    // only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyMeetingBinding>inflateInternal(inflater, R.layout.activity_apply_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result stays detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityApplyMeetingBinding>inflateInternal(inflater, R.layout.activity_apply_meeting, null, false, component);
  }

  public static ActivityApplyMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_apply_meeting layout, since bind looks up
    // the binding for that layout id.
    return (ActivityApplyMeetingBinding)bind(component, view, R.layout.activity_apply_meeting);
  }
}
