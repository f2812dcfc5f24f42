/*
 * Gives typed access to the activity_question_detail layout and holds a
 * QuestionDetailActivityViewModel variable named model. The layout includes item_ask_question as
 * the nested binding layoutQuestion and adds an answer input, a send text, an answer count, an
 * answer list and a reply row. ActivityQuestionDetailBindingImpl supplies the concrete views,
 * implements setModel and binds edtAnswer's text to the model in both directions. The static
 * factories inflate or bind R.layout.activity_question_detail through ViewDataBinding, defaulting
 * the component when none is given.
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
import com.selnovex.app.home.search.QuestionDetailActivityViewModel;

public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAnswer;

  /**
   * Holds a full binding for the included layout rather than a plain view, so its views are
   * reached through it and it is rebound together with this binding.
   */
  @NonNull
  public final ItemAskQuestionBinding layoutQuestion;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvSend;

  /**
   * Null until setModel assigns it; the concrete setModel stores it here before marking the
   * binding dirty.
   */
  @Bindable
  protected QuestionDetailActivityViewModel mModel;

  protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAnswer, ItemAskQuestionBinding layoutQuestion, LinearLayout llReplay,
      RecyclerView rvAnswer, TextView tvAnswerNum, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAnswer = edtAnswer;
    this.layoutQuestion = layoutQuestion;
    this.llReplay = llReplay;
    this.rvAnswer = rvAnswer;
    this.tvAnswerNum = tvAnswerNum;
    this.tvSend = tvSend;
  }

  public abstract void setModel(@Nullable QuestionDetailActivityViewModel model);

  @Nullable
  public QuestionDetailActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no layout parameters from a parent.
    return ViewDataBinding.<ActivityQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_question_detail, null, false, component);
  }

  public static ActivityQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_question_detail tree for the lookup and the cast to
    // succeed.
    return (ActivityQuestionDetailBinding)bind(component, view, R.layout.activity_question_detail);
  }
}
