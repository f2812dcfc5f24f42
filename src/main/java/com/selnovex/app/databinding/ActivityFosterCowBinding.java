/*
 * Gives typed access to the four named views of the activity_foster_cow layout: a top-right image,
 * a top search container, a TabLayout and a ViewPager. The protected constructor stores each view
 * once in a final field. The static inflate and bind overloads are the only ways to get an
 * instance: inflate builds the layout from its resource, and bind wraps an existing view tree. The
 * overloads without a component argument forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent().
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnovex.app.R;

/**
 * Abstract; the object callers receive is a subclass instance returned by the factories.
 */
public abstract class ActivityFosterCowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The tab layout and the pager are stored as separate fields, and nothing in this class connects
   * them.
   */
  protected ActivityFosterCowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopRight, LinearLayout llTopSearch, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopRight = ivTopRight;
    this.llTopSearch = llTopSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFosterCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFosterCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added under root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityFosterCowBinding>inflateInternal(inflater, R.layout.activity_foster_cow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFosterCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFosterCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view that the caller must add.
    return ViewDataBinding.<ActivityFosterCowBinding>inflateInternal(inflater, R.layout.activity_foster_cow, null, false, component);
  }

  public static ActivityFosterCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFosterCowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_foster_cow instead of creating new ones.
    return (ActivityFosterCowBinding)bind(component, view, R.layout.activity_foster_cow);
  }
}
