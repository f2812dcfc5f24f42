/*
 * Binds the fragment_buy layout and keeps three of its views as final fields: a search EditText, a
 * PagingLoadView and a TextView. The constructor receives these views from the inflated tree and
 * only stores them. Every inflate and bind overload ends in ViewDataBinding with this layout's id,
 * and the overloads without a component use DataBindingUtil's default. No variables are declared,
 * so data reaches the views only through these fields.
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

public abstract class FragmentBuyBinding extends ViewDataBinding {
  /**
   * Final and declared non-null, as are the two fields below; each is assigned once.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final PagingLoadView pageLoadView;

  @NonNull
  public final TextView tvShanxuan;

  /**
   * The views arrive in the same order as the field declarations.
   */
  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, PagingLoadView pageLoadView, TextView tvShanxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.pageLoadView = pageLoadView;
    this.tvShanxuan = tvShanxuan;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that matches it, cast to
    // this type.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root has no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, null, false, component);
  }

  public static FragmentBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_buy tree so the lookup produces this binding type.
    return (FragmentBuyBinding)bind(component, view, R.layout.fragment_buy);
  }
}
