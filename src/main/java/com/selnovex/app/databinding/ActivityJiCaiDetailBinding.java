/*
 * Holds typed references to the views of activity_ji_cai_detail: a BGABanner, a confirm button, a
 * WebView and six text views. The protected constructor assigns each view once to a final field.
 * inflate builds the views from the layout resource and bind attaches to views already on screen.
 * Every overload without a component argument forwards to a deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and only the deprecated forms touch the layout id.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.selnovex.app.R;

/**
 * Abstract, so the object returned by inflate or bind is a subclass instance.
 */
public abstract class ActivityJiCaiDetailBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChengjiaoshijian;

  @NonNull
  public final TextView tvJiezhishijian;

  @NonNull
  public final TextView tvKucunshuliang;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WebView webView;

  /**
   * Six parameters share the TextView type, so swapped arguments would compile and bind the wrong
   * widgets.
   */
  protected ActivityJiCaiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, Button btnConfirm, TextView title, TextView tvChengjiaoshijian,
      TextView tvJiezhishijian, TextView tvKucunshuliang, TextView tvPrice, TextView tvUnit,
      WebView webView) {
    // The local field count passed up tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.title = title;
    this.tvChengjiaoshijian = tvChengjiaoshijian;
    this.tvJiezhishijian = tvJiezhishijian;
    this.tvKucunshuliang = tvKucunshuliang;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.webView = webView;
  }

  @NonNull
  public static ActivityJiCaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJiCaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityJiCaiDetailBinding>inflateInternal(inflater, R.layout.activity_ji_cai_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJiCaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJiCaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root view detached until the caller adds it.
    return ViewDataBinding.<ActivityJiCaiDetailBinding>inflateInternal(inflater, R.layout.activity_ji_cai_detail, null, false, component);
  }

  public static ActivityJiCaiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJiCaiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_ji_cai_detail view tree instead of inflating a new one.
    return (ActivityJiCaiDetailBinding)bind(component, view, R.layout.activity_ji_cai_detail);
  }
}
