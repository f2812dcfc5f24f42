/*
 * Holds typed references to nine views of the fragment_market_index layout, plus the nullable view
 * model bound to it. Its static factories build the binding in one of two ways: by inflating that
 * layout, or by wrapping a root view that is already inflated. Each public factory fills in
 * DataBindingUtil.getDefaultComponent() and hands off to a deprecated overload. That overload
 * passes R.layout.fragment_market_index to the base class's inflateInternal or bind. A concrete
 * subclass supplies the view references through the protected constructor and decides what
 * setViewModel does with the model.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.news.MarketIndexFragmentViewModel;
import lecho.lib.hellocharts.view.LineChartView;

public abstract class FragmentMarketIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LineChartView lineChat;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llKind;

  @NonNull
  public final LinearLayout llMonthAge;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvCowPrice;

  @NonNull
  public final TextView tvDate;

  /**
   * Stays null until a subclass's setViewModel stores a value, so callers of getViewModel must
   * handle null.
   */
  @Bindable
  protected MarketIndexFragmentViewModel mViewModel;

  /**
   * The view fields are final, so every reference is fixed here for the binding's lifetime.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentMarketIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUpload, LineChartView lineChat, LinearLayout llArea, LinearLayout llKind,
      LinearLayout llMonthAge, RadioGroup rgGroup, RecyclerView rvNews, TextView tvCowPrice,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpload = ivUpload;
    this.lineChat = lineChat;
    this.llArea = llArea;
    this.llKind = llKind;
    this.llMonthAge = llMonthAge;
    this.rgGroup = rgGroup;
    this.rvNews = rvNews;
    this.tvCowPrice = tvCowPrice;
    this.tvDate = tvDate;
  }

  /**
   * Subclasses define the effect of setting the model; this class only declares the stored field.
   */
  public abstract void setViewModel(@Nullable MarketIndexFragmentViewModel viewModel);

  @Nullable
  public MarketIndexFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentMarketIndexBinding>inflateInternal(inflater, R.layout.fragment_market_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the inflated root has no parent layout
    // parameters until some code adds it to a container.
    return ViewDataBinding.<FragmentMarketIndexBinding>inflateInternal(inflater, R.layout.fragment_market_index, null, false, component);
  }

  public static FragmentMarketIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this view and layout id. The cast assumes the result
    // is of this type.
    return (FragmentMarketIndexBinding)bind(component, view, R.layout.fragment_market_index);
  }
}
