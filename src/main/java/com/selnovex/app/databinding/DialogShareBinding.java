/*
 * Binds the dialog_share layout, holding one cancel button and four image views as final fields. A
 * subclass finds these views in the inflated tree and passes them to the constructor, which only
 * stores them. The inflate overloads build the tree and the binding together, and the bind
 * overloads wrap an existing tree. Both paths reach ViewDataBinding with this layout's id and use
 * DataBindingUtil's default component when none is given.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  /**
   * Final and declared non-null, as are the four image fields below, so listeners can be set
   * without checks.
   */
  @NonNull
  public final Button btnCancelShare;

  @NonNull
  public final ImageView ivPyQuan;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivShoucang;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Parameters follow the order of the field declarations; each is stored unchanged.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelShare, ImageView ivPyQuan, ImageView ivQq, ImageView ivShoucang,
      ImageView ivWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelShare = btnCancelShare;
    this.ivPyQuan = ivPyQuan;
    this.ivQq = ivQq;
    this.ivShoucang = ivShoucang;
    this.ivWechat = ivWechat;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so every caller reaches one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the matching binding cast to this type.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so a dialog can use its root directly as content.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_share tree for the lookup and the cast to succeed.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
