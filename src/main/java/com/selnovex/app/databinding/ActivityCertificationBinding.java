/*
 * Exposes typed references to the certification layout's views: a submit Button, several EditText
 * inputs, an EnterLayout, a TextView and an UploadImgView. It also holds the bindable view model
 * and provides static factories that inflate or bind R.layout.activity_certification. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and every creation path goes
 * through ViewDataBinding.inflateInternal or bind. How the view model reaches the views is left to
 * the subclass through the abstract setViewModel.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.certification.CertificationActivityViewModel;
import com.syralio.oceans.widget.EnterLayout;
import com.syralio.oceans.widget.UploadImgView;

public abstract class ActivityCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtIntroduce;

  @NonNull
  public final EnterLayout elCity;

  /**
   * Despite the tv prefix, tvCompany and the other tv fields except tvEditCount are EditText
   * inputs, not plain TextViews.
   */
  @NonNull
  public final EditText tvCompany;

  @NonNull
  public final EditText tvContactPhone;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final EditText tvEducation;

  @NonNull
  public final EditText tvGoodAt;

  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final EditText tvProfession;

  @NonNull
  public final EditText tvRealName;

  @NonNull
  public final UploadImgView upLoadView;

  /**
   * getViewModel returns this field as is, so it stays null until something assigns it; storing it
   * is up to the subclass's setViewModel.
   */
  @Bindable
  protected CertificationActivityViewModel mViewModel;

  /**
   * Only stores the twelve view references handed in; _localFieldCount tells the superclass how
   * many observables the subclass may register.
   */
  protected ActivityCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText edtIntroduce, EnterLayout elCity, EditText tvCompany,
      EditText tvContactPhone, TextView tvEditCount, EditText tvEducation, EditText tvGoodAt,
      EditText tvIdCard, EditText tvProfession, EditText tvRealName, UploadImgView upLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtIntroduce = edtIntroduce;
    this.elCity = elCity;
    this.tvCompany = tvCompany;
    this.tvContactPhone = tvContactPhone;
    this.tvEditCount = tvEditCount;
    this.tvEducation = tvEducation;
    this.tvGoodAt = tvGoodAt;
    this.tvIdCard = tvIdCard;
    this.tvProfession = tvProfession;
    this.tvRealName = tvRealName;
    this.upLoadView = upLoadView;
  }

  public abstract void setViewModel(@Nullable CertificationActivityViewModel viewModel);

  @Nullable
  public CertificationActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; the layout is attached to
    // root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned tree itself.
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, null, false, component);
  }

  public static ActivityCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_certification layout.
    return (ActivityCertificationBinding)bind(component, view, R.layout.activity_certification);
  }
}
