/*
 * Holds typed references to ten views of the item_ask_question layout: an ImageView, a
 * LinearLayout, a NineImageLayout and seven TextViews. Static factories inflate that layout or
 * bind to an existing root. The public overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated ones. Those pass R.layout.item_ask_question to inflateInternal or the base
 * bind. No bindable variable is declared, so the binding only gives access to its views.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.NineImageLayout;

public abstract class ItemAskQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final NineImageLayout nineLayout;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvCowDec;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Each of the ten references is final and assigned once here. The parameters come in the order
   * the subclass passes them, not in the order the views sit in the layout.
   */
  protected ItemAskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, LinearLayout llQuestion, NineImageLayout nineLayout, TextView tvChecking,
      TextView tvCowDec, TextView tvDate, TextView tvDelete, TextView tvName, TextView tvQuestion,
      TextView tvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.llQuestion = llQuestion;
    this.nineLayout = nineLayout;
    this.tvChecking = tvChecking;
    this.tvCowDec = tvCowDec;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvReplyNum = tvReplyNum;
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemAskQuestionBinding>inflateInternal(inflater, R.layout.item_ask_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ItemAskQuestionBinding>inflateInternal(inflater, R.layout.item_ask_question, null, false, component);
  }

  public static ItemAskQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns for this view and layout id is of this
    // type.
    return (ItemAskQuestionBinding)bind(component, view, R.layout.item_ask_question);
  }
}
