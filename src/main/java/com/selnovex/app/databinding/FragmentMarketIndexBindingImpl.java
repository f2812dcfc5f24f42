/*
 * A concrete binding for fragment_market_index. It records where nine id-bearing views go in a
 * bindings array, then casts each array slot into the superclass constructor. Pending work is
 * tracked as one long of dirty flags, which invalidateAll sets and executeBindings clears.
 * executeBindings only clears the flags and touches no view. setViewModel stores the model without
 * marking anything dirty.
 */
package com.selnovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public class FragmentMarketIndexBindingImpl extends FragmentMarketIndexBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot 0 is
    // left for the root LinearLayout, so the mapped views take slots 1 through 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_upload, 1);
    sViewsWithIds.put(R.id.tv_date, 2);
    sViewsWithIds.put(R.id.tv_cow_price, 3);
    sViewsWithIds.put(R.id.rg_group, 4);
    sViewsWithIds.put(R.id.line_chat, 5);
    sViewsWithIds.put(R.id.ll_kind, 6);
    sViewsWithIds.put(R.id.ll_month_age, 7);
    sViewsWithIds.put(R.id.ll_area, 8);
    sViewsWithIds.put(R.id.rv_news, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMarketIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 10: one slot for the root at index 0 and one for each of the nine mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentMarketIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (lecho.lib.hellocharts.view.LineChartView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RadioGroup) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The root's tag is cleared first. setRootTag then stores this binding on the root view so
    // that later lookups on that view find it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the generated id of the viewModel variable
    if (5 == variableId) {
      setViewModel((com.selnovex.app.news.MarketIndexFragmentViewModel) variable);
    }
    else {
      // Any id other than 5 is reported as not set, and the model is left unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selnovex.app.news.MarketIndexFragmentViewModel viewModel) {
    // Only the field changes. No dirty flag is set and no rebind is requested, so
    // hasPendingBindings is not affected.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and this never reacts to a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the same lock that invalidateAll and hasPendingBindings use.
        // No view is updated here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
