/*
 * Holds five views of the fragment_question_news layout: two RecyclerViews, a SmartRefreshLayout,
 * an ImageView and a TextView. Static factories inflate the layout or wrap an existing root. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to deprecated
 * versions. Those versions hand R.layout.fragment_question_news to inflateInternal or the base
 * bind. There is no bindable variable, so callers only reach the views through the final fields.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnovex.app.R;

public abstract class FragmentQuestionNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAskQuestion;

  @NonNull
  public final RecyclerView rvBestQuestion;

  @NonNull
  public final RecyclerView rvNewQuestion;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBestMore;

  /**
   * Every view reference is final and assigned here once. The order of the parameters must match
   * the order in which the subclass casts and passes its views.
   */
  protected FragmentQuestionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAskQuestion, RecyclerView rvBestQuestion, RecyclerView rvNewQuestion,
      SmartRefreshLayout smartRefreshLayout, TextView tvBestMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAskQuestion = ivAskQuestion;
    this.rvBestQuestion = rvBestQuestion;
    this.rvNewQuestion = rvNewQuestion;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBestMore = tvBestMore;
  }

  @NonNull
  public static FragmentQuestionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the view is not
    // attached.
    return ViewDataBinding.<FragmentQuestionNewsBinding>inflateInternal(inflater, R.layout.fragment_question_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the returned root has no parent layout parameters.
    return ViewDataBinding.<FragmentQuestionNewsBinding>inflateInternal(inflater, R.layout.fragment_question_news, null, false, component);
  }

  public static FragmentQuestionNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class finds for this view and layout is of this type.
    return (FragmentQuestionNewsBinding)bind(component, view, R.layout.fragment_question_news);
  }
}
