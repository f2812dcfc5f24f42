/*
 * Holds the views of the activity_expert_detail layout, a head image and seven text views,
 * together with an ExpertDetailActivityViewModel for the layout to use. The views are handed to
 * the protected constructor and fixed in final fields. The model lives in mModel, which a subclass
 * assigns through the abstract setModel and which getModel returns. inflate builds the views from
 * the layout resource and bind wraps an existing tree, and the shorter overloads supply the
 * default binding component.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.cow.ExpertDetailActivityViewModel;

public abstract class ActivityExpertDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAskHe;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfessional;

  @Bindable
  protected ExpertDetailActivityViewModel mModel;

  /**
   * Stores each view once; the eight fields keep pointing at the same views for the life of the
   * binding.
   */
  protected ActivityExpertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, TextView tvArea, TextView tvAskHe, TextView tvCompany, TextView tvGoodAt,
      TextView tvIntroduce, TextView tvName, TextView tvProfessional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvArea = tvArea;
    this.tvAskHe = tvAskHe;
    this.tvCompany = tvCompany;
    this.tvGoodAt = tvGoodAt;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvProfessional = tvProfessional;
  }

  /**
   * Implemented by the subclass; its setVariable also routes the model's variable id here.
   */
  public abstract void setModel(@Nullable ExpertDetailActivityViewModel model);

  @Nullable
  public ExpertDetailActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the views are added
    // to it.
    return ViewDataBinding.<ActivityExpertDetailBinding>inflateInternal(inflater, R.layout.activity_expert_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views come back detached and the caller must add them, for
    // example through setContentView.
    return ViewDataBinding.<ActivityExpertDetailBinding>inflateInternal(inflater, R.layout.activity_expert_detail, null, false, component);
  }

  public static ActivityExpertDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpertDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds no new views: it wraps views already inflated from activity_expert_detail and casts
    // the base result to this type.
    return (ActivityExpertDetailBinding)bind(component, view, R.layout.activity_expert_detail);
  }
}
