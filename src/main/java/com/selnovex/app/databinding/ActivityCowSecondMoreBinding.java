/*
 * Gives typed access to the views of the activity_cow_second_more layout: a paging load view and a
 * top bar. Both are held in final fields that the protected constructor sets once. Callers get an
 * instance from inflate, which builds the views from the layout resource, or from bind, which
 * wraps a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which do the work.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.pagingload.PagingLoadView;
import com.syralio.oceans.widget.TopBar;

/**
 * Abstract, so an instance can only be a subclass object, reached through the static factories
 * below.
 */
public abstract class ActivityCowSecondMoreBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadView pageLoadView;

  @NonNull
  public final TopBar topBar;

  protected ActivityCowSecondMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityCowSecondMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCowSecondMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added under root; with false, root only lends its
    // layout parameters to the new root view.
    return ViewDataBinding.<ActivityCowSecondMoreBinding>inflateInternal(inflater, R.layout.activity_cow_second_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCowSecondMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCowSecondMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters until the caller places it.
    return ViewDataBinding.<ActivityCowSecondMoreBinding>inflateInternal(inflater, R.layout.activity_cow_second_more, null, false, component);
  }

  public static ActivityCowSecondMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCowSecondMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds no views: it wraps ones already created from activity_cow_second_more and casts the
    // base result to this type.
    return (ActivityCowSecondMoreBinding)bind(component, view, R.layout.activity_cow_second_more);
  }
}
