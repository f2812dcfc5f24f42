/*
 * Binds the dialog_select_img layout and exposes four buttons from it: cancel, pick photo, pick
 * video and take photo. The constructor stores the buttons handed to it from the inflated tree,
 * and the fields stay fixed for the binding's life. The static inflate overloads create the tree
 * and binding in one step, while the bind overloads wrap a tree that already exists. Overloads
 * without a component use DataBindingUtil's default.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class DialogSelectImgBinding extends ViewDataBinding {
  /**
   * Each button field is final and declared non-null, so a caller can attach listeners straight
   * after inflation.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPickPhoto;

  @NonNull
  public final Button btnPickVideo;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * The four buttons arrive in the same order as the fields are declared; a subclass must keep
   * that order.
   */
  protected DialogSelectImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnPickPhoto, Button btnPickVideo, Button btnTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPickPhoto = btnPickPhoto;
    this.btnPickVideo = btnPickVideo;
    this.btnTakePhoto = btnTakePhoto;
  }

  @NonNull
  public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the tree is
    // added to root as well.
    return ViewDataBinding.<DialogSelectImgBinding>inflateInternal(inflater, R.layout.dialog_select_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which suits a dialog that sets the returned root as its own
    // content.
    return ViewDataBinding.<DialogSelectImgBinding>inflateInternal(inflater, R.layout.dialog_select_img, null, false, component);
  }

  public static DialogSelectImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of a dialog_select_img tree; the layout id picks the
    // binding class.
    return (DialogSelectImgBinding)bind(component, view, R.layout.dialog_select_img);
  }
}
