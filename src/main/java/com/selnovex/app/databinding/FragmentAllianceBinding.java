/*
 * Binds the fragment_alliance layout, holding its BGABanner view and a bindable
 * AllianceFragmentViewModel variable. The constructor stores the banner found in the inflated
 * tree. The view model is reached through the getter here and the abstract setter, whose concrete
 * body updates mViewModel. Inflate and bind overloads build the binding through ViewDataBinding
 * with this layout's id, defaulting the component.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.selnovex.app.R;
import com.selnovex.app.news.AllianceFragmentViewModel;

public abstract class FragmentAllianceBinding extends ViewDataBinding {
  /**
   * Final and declared non-null; assigned once from the inflated tree.
   */
  @NonNull
  public final BGABanner banner;

  @Bindable
  protected AllianceFragmentViewModel mViewModel;

  /**
   * Only the banner is passed in; the view model is set later through setViewModel.
   */
  protected FragmentAllianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AllianceFragmentViewModel viewModel);

  @Nullable
  public AllianceFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot true also adds the tree to it.
    return ViewDataBinding.<FragmentAllianceBinding>inflateInternal(inflater, R.layout.fragment_alliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves attaching to the caller.
    return ViewDataBinding.<FragmentAllianceBinding>inflateInternal(inflater, R.layout.fragment_alliance, null, false, component);
  }

  public static FragmentAllianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllianceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_alliance tree so the lookup builds this binding type.
    return (FragmentAllianceBinding)bind(component, view, R.layout.fragment_alliance);
  }
}
