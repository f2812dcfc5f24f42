/*
 * Binds the fragment_ask_me layout, holding a button and a PagingLoadView from it plus a bindable
 * AskMeFragmentViewModel variable named model. The constructor stores the two views handed over
 * from the inflated tree. The model is set later through the abstract setModel and read back
 * through getModel. The inflate and bind overloads reach ViewDataBinding with this layout's id,
 * defaulting the component when none is given.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.msg.AskMeFragmentViewModel;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class FragmentAskMeBinding extends ViewDataBinding {
  /**
   * Final and declared non-null, like pageLoadView below; both are assigned once.
   */
  @NonNull
  public final Button btnAlart;

  @NonNull
  public final PagingLoadView pageLoadView;

  @Bindable
  protected AskMeFragmentViewModel mModel;

  /**
   * Views are passed in the order btnAlart, then pageLoadView, matching the field declarations.
   */
  protected FragmentAskMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlart, PagingLoadView pageLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlart = btnAlart;
    this.pageLoadView = pageLoadView;
  }

  /**
   * Implementations store the value in mModel and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable AskMeFragmentViewModel model);

  @Nullable
  public AskMeFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<FragmentAskMeBinding>inflateInternal(inflater, R.layout.fragment_ask_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller places the root itself.
    return ViewDataBinding.<FragmentAskMeBinding>inflateInternal(inflater, R.layout.fragment_ask_me, null, false, component);
  }

  public static FragmentAskMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskMeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_ask_me tree for the lookup and cast to hold.
    return (FragmentAskMeBinding)bind(component, view, R.layout.fragment_ask_me);
  }
}
