/*
 * Gives typed access to the activity_meeting_apply layout, exposing its PagingLoadView and holding
 * a MeetingApplyActivityViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_meeting_apply, and the data
 * binding library returns the concrete subclass, which fills pageLoadView and implements
 * setViewModel. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import com.selnovex.app.mine.questions.MeetingApplyActivityViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class ActivityMeetingApplyBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * getViewModel returns this field as is, so it stays null until a model is assigned.
   */
  @Bindable
  protected MeetingApplyActivityViewModel mViewModel;

  protected ActivityMeetingApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  public abstract void setViewModel(@Nullable MeetingApplyActivityViewModel viewModel);

  @Nullable
  public MeetingApplyActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMeetingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingApplyBinding>inflateInternal(inflater, R.layout.activity_meeting_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached tree whose root has no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityMeetingApplyBinding>inflateInternal(inflater, R.layout.activity_meeting_apply, null, false, component);
  }

  public static ActivityMeetingApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_meeting_apply,
    // since the lookup goes by this layout id.
    return (ActivityMeetingApplyBinding)bind(component, view, R.layout.activity_meeting_apply);
  }
}
