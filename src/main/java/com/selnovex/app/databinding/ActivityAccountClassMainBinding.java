/*
 * Binding for activity_account_class_main that exposes a TopBar, a NoScrollViewPager and an
 * XIndicator, which are all view fields held. Static overloads without a component fetch
 * DataBindingUtil's default one and forward to deprecated overloads. Those overloads call
 * inflateInternal or bind with this layout's id, and the result is the concrete subclass built
 * from the mapped views.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.widget.NoScrollViewPager;
import com.syralio.oceans.widget.TopBar;
import com.syralio.oceans.widget.XIndicator;

public abstract class ActivityAccountClassMainBinding extends ViewDataBinding {

  /**
   * Set once from the view with R.id.top_bar.
   */
  @NonNull
  public final TopBar topBar;

  /**
   * Set from the view with R.id.view_pager; slot 3 in ActivityAccountClassMainBindingImpl, even
   * though it is the second constructor argument.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Set from the view with R.id.xindicator, which is slot 2.
   */
  @NonNull
  public final XIndicator xindicator;

  /**
   * Arguments arrive in the order topBar, viewPager, xindicator, which is not the slot order, so
   * the subclass must reorder its casts.
   */
  protected ActivityAccountClassMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBar topBar, NoScrollViewPager viewPager, XIndicator xindicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.viewPager = viewPager;
    this.xindicator = xindicator;
  }


  public static ActivityAccountClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller adds getRoot()
    // itself.
    return ViewDataBinding
        .<ActivityAccountClassMainBinding>inflateInternal(inflater, R.layout.activity_account_class_main, root, attachToRoot, component);
  }

  public static ActivityAccountClassMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}
   * instead when dataBindingComponent is not used.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the view is created without a parent.
    return ViewDataBinding
        .<ActivityAccountClassMainBinding>inflateInternal(inflater, R.layout.activity_account_class_main, null, false, component);
  }

  public static ActivityAccountClassMainBinding bind(@NonNull View view) {
    // For a view already inflated from activity_account_class_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Use the other version {@link #bind(View)} instead when
   * dataBindingComponent is not used.
   */
  @Deprecated
  public static ActivityAccountClassMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails at runtime if the view came from another layout.
    return (ActivityAccountClassMainBinding) bind(component, view, R.layout.activity_account_class_main);
  }
}
