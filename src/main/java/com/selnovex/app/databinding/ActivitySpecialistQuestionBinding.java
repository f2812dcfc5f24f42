/*
 * Gives typed access to the activity_specialist_question layout and holds a
 * SpecialistQtDetailActivity instance as its model variable. The layout has a TopBar, the included
 * item_ask_question as the nested binding layoutQuestion, an answer EditText, a send text, an
 * answer RecyclerView and a reply row. It shares the question and reply views of
 * ActivityQuestionDetailBinding but has a TopBar in place of the answer count. The static
 * factories inflate or bind R.layout.activity_specialist_question through ViewDataBinding,
 * defaulting the component when none is given.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.home.search.SpecialistQtDetailActivity;
import com.syralio.oceans.widget.TopBar;

public abstract class ActivitySpecialistQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAnswer;

  /**
   * Holds the binding of the included layout rather than a view, so the included views are reached
   * through its own fields.
   */
  @NonNull
  public final ItemAskQuestionBinding layoutQuestion;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as the activity itself; getModel returns it unchanged, and it stays null until assigned.
   */
  @Bindable
  protected SpecialistQtDetailActivity mModel;

  protected ActivitySpecialistQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAnswer, ItemAskQuestionBinding layoutQuestion, LinearLayout llReplay,
      RecyclerView rvAnswer, TopBar topBar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAnswer = edtAnswer;
    this.layoutQuestion = layoutQuestion;
    this.llReplay = llReplay;
    this.rvAnswer = rvAnswer;
    this.topBar = topBar;
    this.tvSend = tvSend;
  }

  public abstract void setModel(@Nullable SpecialistQtDetailActivity model);

  @Nullable
  public SpecialistQtDetailActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySpecialistQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the tree detached and uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialistQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialistQuestionBinding>inflateInternal(inflater, R.layout.activity_specialist_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialistQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialistQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivitySpecialistQuestionBinding>inflateInternal(inflater, R.layout.activity_specialist_question, null, false, component);
  }

  public static ActivitySpecialistQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialistQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup and the cast expect view to be the root of an activity_specialist_question tree.
    return (ActivitySpecialistQuestionBinding)bind(component, view, R.layout.activity_specialist_question);
  }
}
