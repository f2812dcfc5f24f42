/*
 * Exposes the views of the cow comment fragment layout, an image view and a paging list, together
 * with a bindable view model that an implementing class stores through setViewModel. The static
 * inflate and bind overloads all reach ViewDataBinding with R.layout.fragment_cow_comment, and
 * they use DataBindingUtil's default component unless one is passed. getViewModel returns whatever
 * mViewModel last held, so it is null until setViewModel runs.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.news.CowCommentFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentCowCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectDate;

  @NonNull
  public final PagingLoadView pageLoadView;

  @Bindable
  protected CowCommentFragmentViewModel mViewModel;

  protected FragmentCowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectDate, PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectDate = ivSelectDate;
    this.pageLoadView = pageLoadView;
  }

  /**
   * Left to the implementing class, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable CowCommentFragmentViewModel viewModel);

  @Nullable
  public CowCommentFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCowCommentBinding>inflateInternal(inflater, R.layout.fragment_cow_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCowCommentBinding>inflateInternal(inflater, R.layout.fragment_cow_comment, null, false, component);
  }

  public static FragmentCowCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCowCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_cow_comment layout.
    return (FragmentCowCommentBinding)bind(component, view, R.layout.fragment_cow_comment);
  }
}
