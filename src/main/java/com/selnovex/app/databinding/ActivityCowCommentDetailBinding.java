/*
 * Holds references to three TextViews of the cow-comment-detail layout and provides static
 * factories to inflate that layout or bind an existing view tree of it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_cow_comment_detail, using the
 * default DataBindingUtil component when none is given. No binding variables are declared, so the
 * class exposes only the views.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class ActivityCowCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the three views in the order the caller passes them: tvDetail, tvTime, tvTitle.
   */
  protected ActivityCowCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDetail, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCowCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is added to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCowCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCowCommentDetailBinding>inflateInternal(inflater, R.layout.activity_cow_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCowCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCowCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the result detached.
    return ViewDataBinding.<ActivityCowCommentDetailBinding>inflateInternal(inflater, R.layout.activity_cow_comment_detail, null, false, component);
  }

  public static ActivityCowCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCowCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_cow_comment_detail layout.
    return (ActivityCowCommentDetailBinding)bind(component, view, R.layout.activity_cow_comment_detail);
  }
}
