/*
 * Holds the pie chart of the income chart fragment layout and offers the ways to obtain a binding
 * for it. The inflate overloads create the layout, with or without a parent, and the bind
 * overloads wrap a view that is already inflated; every route ends in ViewDataBinding with
 * R.layout.fragment_income_chart, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.selnovex.app.R;

public abstract class FragmentIncomeChartBinding extends ViewDataBinding {
  @NonNull
  public final PieChart incomeChart;

  /**
   * _localFieldCount is passed up so the superclass can size its observable slots; the chart is
   * stored as found.
   */
  protected FragmentIncomeChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart incomeChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeChart = incomeChart;
  }

  @NonNull
  public static FragmentIncomeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentIncomeChartBinding>inflateInternal(inflater, R.layout.fragment_income_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncomeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached from any view group.
    return ViewDataBinding.<FragmentIncomeChartBinding>inflateInternal(inflater, R.layout.fragment_income_chart, null, false, component);
  }

  public static FragmentIncomeChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_income_chart layout.
    return (FragmentIncomeChartBinding)bind(component, view, R.layout.fragment_income_chart);
  }
}
