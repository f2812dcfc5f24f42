/*
 * Exposes the views of the activity_detial layout as public final fields: a BGABanner, a confirm
 * button, two LinearLayout containers, a top bar and nineteen text views. The protected
 * constructor receives every view already resolved and stores each one, so its parameter list and
 * the field set must stay in step. Instances come from inflate, which creates the views from the
 * layout resource, or from bind, which attaches to an existing view tree. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.selnovex.app.R;
import com.syralio.oceans.widget.TopBar;

/**
 * Abstract, so callers only ever hold a subclass object returned by inflate or bind.
 */
public abstract class ActivityDetialBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llBuySell;

  @NonNull
  public final LinearLayout llChengjiaozhuanshu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChengjiao;

  @NonNull
  public final TextView tvChengjiaoshijian;

  @NonNull
  public final TextView tvChengjiaoshuliang;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvGongsi;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvMaifang;

  @NonNull
  public final TextView tvMaifang2;

  @NonNull
  public final TextView tvNiuyuanmiaoshu;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPinzhong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQiwang;

  @NonNull
  public final TextView tvShuliang;

  @NonNull
  public final TextView tvSuozaidizhi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXingbie;

  @NonNull
  public final TextView tvZhongliang;

  protected ActivityDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, Button btnConfirm, LinearLayout llBuySell, LinearLayout llChengjiaozhuanshu,
      TextView title, TopBar topBar, TextView tvChengjiao, TextView tvChengjiaoshijian,
      TextView tvChengjiaoshuliang, TextView tvContact, TextView tvGongsi, TextView tvLeixing,
      TextView tvMaifang, TextView tvMaifang2, TextView tvNiuyuanmiaoshu, TextView tvPhoneNo,
      TextView tvPinzhong, TextView tvPrice, TextView tvQiwang, TextView tvShuliang,
      TextView tvSuozaidizhi, TextView tvTime, TextView tvXingbie, TextView tvZhongliang) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.llBuySell = llBuySell;
    this.llChengjiaozhuanshu = llChengjiaozhuanshu;
    this.title = title;
    this.topBar = topBar;
    this.tvChengjiao = tvChengjiao;
    this.tvChengjiaoshijian = tvChengjiaoshijian;
    this.tvChengjiaoshuliang = tvChengjiaoshuliang;
    this.tvContact = tvContact;
    this.tvGongsi = tvGongsi;
    this.tvLeixing = tvLeixing;
    this.tvMaifang = tvMaifang;
    this.tvMaifang2 = tvMaifang2;
    this.tvNiuyuanmiaoshu = tvNiuyuanmiaoshu;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPinzhong = tvPinzhong;
    this.tvPrice = tvPrice;
    this.tvQiwang = tvQiwang;
    this.tvShuliang = tvShuliang;
    this.tvSuozaidizhi = tvSuozaidizhi;
    this.tvTime = tvTime;
    this.tvXingbie = tvXingbie;
    this.tvZhongliang = tvZhongliang;
  }

  /**
   * Convenience form that supplies the default binding component and otherwise behaves like the
   * four-argument inflate.
   */
  @NonNull
  public static ActivityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added under root; with false, root only
    // supplies layout parameters and the caller adds the views later.
    return ViewDataBinding.<ActivityDetialBinding>inflateInternal(inflater, R.layout.activity_detial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root view detached; it must be added by the caller,
    // for example through setContentView.
    return ViewDataBinding.<ActivityDetialBinding>inflateInternal(inflater, R.layout.activity_detial, null, false, component);
  }

  /**
   * Builds no new views: it wraps a tree that was already inflated from activity_detial.
   */
  public static ActivityDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against R.layout.activity_detial, and the result is cast to
    // this binding type.
    return (ActivityDetialBinding)bind(component, view, R.layout.activity_detial);
  }
}
