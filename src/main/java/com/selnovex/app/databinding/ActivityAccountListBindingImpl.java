/*
 * Data binding for the account list layout. It finds the layout's views once, hands them to the
 * base class as typed fields, and keeps a dirty flag that the framework checks before rebinding.
 * The layout declares no variables, so executeBindings only clears the flag. On construction the
 * views are mapped, the root is tagged, and then invalidateAll marks the binding dirty and
 * schedules the first rebind.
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

public class ActivityAccountListBindingImpl extends ActivityAccountListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 10 and mapBindings gets a size of 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_xindicator, 1);
    sViewsWithIds.put(R.id.btn_confirm, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.date_layout, 4);
    sViewsWithIds.put(R.id.dp_month, 5);
    sViewsWithIds.put(R.id.dp_year, 6);
    sViewsWithIds.put(R.id.income_amount, 7);
    sViewsWithIds.put(R.id.payout_amount, 8);
    sViewsWithIds.put(R.id.top_bar, 9);
    sViewsWithIds.put(R.id.view_pager, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAccountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAccountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.syralio.oceans.widget.XIndicator) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.syralio.oceans.widget.TopBar) bindings[9]
        , (com.syralio.oceans.widget.NoScrollViewPager) bindings[10]
        );
    // Clears the tag the inflated root carried, so setRootTag can attach this binding to it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, bit 0 is the only flag. Setting it makes hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is zeroed under the lock shared with invalidateAll, so hasPendingBindings
        // reports false once this pass has run.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
