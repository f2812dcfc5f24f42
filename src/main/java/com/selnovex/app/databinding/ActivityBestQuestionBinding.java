/*
 * Holds typed access to the PagingLoadView in the activity_best_question layout and provides the
 * static calls that create or attach a binding for it. The overloads without a component argument
 * add DataBindingUtil.getDefaultComponent() and forward. The forwarded overloads then pass
 * R.layout.activity_best_question to ViewDataBinding. The concrete subclass supplies the view to
 * the protected constructor.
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

public abstract class ActivityBestQuestionBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument; the subclass finds it under R.id.page_load_view.
   */
  @NonNull
  public final PagingLoadView pageLoadView;

  protected ActivityBestQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoadView = pageLoadView;
  }

  @NonNull
  public static ActivityBestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that this call and the deprecated four-argument overload share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation follows LayoutInflater rules: root supplies the parent, and the tree joins root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_best_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached, so the caller decides where it is added.
    return ViewDataBinding.<ActivityBestQuestionBinding>inflateInternal(inflater, R.layout.activity_best_question, null, false, component);
  }

  public static ActivityBestQuestionBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityBestQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind check the view against
    // activity_best_question; the result is then cast to this type.
    return (ActivityBestQuestionBinding)bind(component, view, R.layout.activity_best_question);
  }
}
