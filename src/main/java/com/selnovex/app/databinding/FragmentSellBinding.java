/*
 * Holds three views of the fragment_sell layout: an EditText, a PagingLoadView and a TextView.
 * Static factories inflate that layout or wrap a root that is already inflated. Each public
 * factory adds DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That
 * overload passes R.layout.fragment_sell to inflateInternal or the base bind. No bindable variable
 * is declared, so the binding only hands out its views.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentSellBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final PagingLoadView pageLoadView;

  @NonNull
  public final TextView tvShanxuan;

  /**
   * The three references are final and assigned once. Their parameter order must match the order
   * in which the subclass passes the views it casts.
   */
  protected FragmentSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, PagingLoadView pageLoadView, TextView tvShanxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.pageLoadView = pageLoadView;
    this.tvShanxuan = tvShanxuan;
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides layout parameters but does not get the view as a
    // child.
    return ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, R.layout.fragment_sell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with a null parent, so the returned root has no parent layout parameters.
    return ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, R.layout.fragment_sell, null, false, component);
  }

  public static FragmentSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class finds for this view and layout id is of this
    // type.
    return (FragmentSellBinding)bind(component, view, R.layout.fragment_sell);
  }
}
