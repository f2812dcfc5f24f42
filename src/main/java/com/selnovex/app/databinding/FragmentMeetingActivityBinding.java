/*
 * Holds the single PagingLoadView of the fragment_meeting_activity layout, plus the nullable view
 * model bound to it. Static factories either inflate that layout or wrap a view that already
 * exists. Each public factory passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 * That twin hands R.layout.fragment_meeting_activity to the base class's inflateInternal or bind.
 * A subclass fills pageLoadView through the constructor and implements setViewModel.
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
import com.selnovex.app.news.MeetingActivityFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentMeetingActivityBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  /**
   * Remains null until a subclass setter assigns it, so getViewModel may return null.
   */
  @Bindable
  protected MeetingActivityFragmentViewModel mViewModel;

  protected FragmentMeetingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    // The base class keeps the root and the local field count. This class adds only the final
    // pageLoadView reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  public abstract void setViewModel(@Nullable MeetingActivityFragmentViewModel viewModel);

  @Nullable
  public MeetingActivityFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<FragmentMeetingActivityBinding>inflateInternal(inflater, R.layout.fragment_meeting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentMeetingActivityBinding>inflateInternal(inflater, R.layout.fragment_meeting_activity, null, false, component);
  }

  public static FragmentMeetingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class finds for this view and layout is of this type.
    return (FragmentMeetingActivityBinding)bind(component, view, R.layout.fragment_meeting_activity);
  }
}
