/*
 * Declares the typed view fields and the bindable view model for the activity_ask_question layout,
 * together with static factories that inflate or bind that layout. Callers get a binding through
 * inflate or bind, then hand it an AskQuestionActivityViewModel through setModel. The subclass
 * uses that model to fill the text views and to read their text back. The component-free overloads
 * forward the library's default component to the deprecated ones, which do the actual inflation
 * through inflateInternal.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.cow.AskQuestionActivityViewModel;
import com.syralio.oceans.widget.TopBar;
import com.syralio.oceans.widget.UploadImgView;

public abstract class ActivityAskQuestionBinding extends ViewDataBinding {

  @NonNull
  public final EditText edtQuestionContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexType;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureNum;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final UploadImgView upLoadView;

  /**
   * setModel in the subclass assigns this field, and it stays null until that call. getModel
   * returns it as is.
   */
  @Bindable
  protected AskQuestionActivityViewModel mModel;

  /**
   * Each view argument is stored once in its final field. The subclass decides which slot of its
   * view array feeds which parameter.
   */
  protected ActivityAskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtQuestionContent, EditText edtTitle, RelativeLayout rlAge, RelativeLayout rlSex,
      RelativeLayout rlTemperature, TopBar topbar, TextView tvAge, TextView tvEditCount,
      TextView tvMonth, TextView tvSex, TextView tvSexType, TextView tvTemperature,
      TextView tvTemperatureNum, TextView tvTextNum, UploadImgView upLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtQuestionContent = edtQuestionContent;
    this.edtTitle = edtTitle;
    this.rlAge = rlAge;
    this.rlSex = rlSex;
    this.rlTemperature = rlTemperature;
    this.topbar = topbar;
    this.tvAge = tvAge;
    this.tvEditCount = tvEditCount;
    this.tvMonth = tvMonth;
    this.tvSex = tvSex;
    this.tvSexType = tvSexType;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureNum = tvTemperatureNum;
    this.tvTextNum = tvTextNum;
    this.upLoadView = upLoadView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views pick up the
   * model's field values on the next pass.
   */
  public abstract void setModel(@Nullable AskQuestionActivityViewModel model);

  @Nullable
  public AskQuestionActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id argument ties this binding type to activity_ask_question.
    return ViewDataBinding.<ActivityAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_question, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the root view gets no parent and is not attached, so the caller must place
   * it, for example through setContentView.
   */
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_question, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityAskQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskQuestionBinding)bind(component, view, R.layout.activity_ask_question);
  }
}
