/*
 * Binds the fragment_answer_me layout, holding its PagingLoadView and a bindable
 * AnswerMeFragmentViewModel variable named model. The constructor stores only the page view; the
 * model arrives later through the abstract setModel, and getModel reads it back. The inflate and
 * bind overloads all pass through ViewDataBinding with this layout's id. Those without a component
 * use DataBindingUtil's default.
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
import com.selnovex.app.mine.msg.AnswerMeFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentAnswerMeBinding extends ViewDataBinding {
  /**
   * Declared non-null and set once in the constructor.
   */
  @NonNull
  public final PagingLoadView pageLoadView;

  @Bindable
  protected AnswerMeFragmentViewModel mModel;

  /**
   * The model is not a constructor argument, so a new binding starts with mModel null.
   */
  protected FragmentAnswerMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  /**
   * A concrete binding stores the model in mModel and requests a rebind; passing null clears it.
   */
  public abstract void setModel(@Nullable AnswerMeFragmentViewModel model);

  @Nullable
  public AnswerMeFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAnswerMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every path uses one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding cast to this type.
    return ViewDataBinding.<FragmentAnswerMeBinding>inflateInternal(inflater, R.layout.fragment_answer_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is used, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentAnswerMeBinding>inflateInternal(inflater, R.layout.fragment_answer_me, null, false, component);
  }

  public static FragmentAnswerMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a fragment_answer_me
    // tree.
    return (FragmentAnswerMeBinding)bind(component, view, R.layout.fragment_answer_me);
  }
}
