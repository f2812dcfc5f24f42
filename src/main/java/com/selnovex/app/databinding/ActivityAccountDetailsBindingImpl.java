/*
 * Concrete binding for activity_account_details. A static map assigns twelve view ids to array
 * slots 1 to 12. The constructor takes the views from mapBindings, reorders them into the
 * superclass's parameter order and requests a first rebind. No variables are declared, so only a
 * dirty flag is tracked, and executeBindings clears it.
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

public class ActivityAccountDetailsBindingImpl extends ActivityAccountDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {

    // Ids map in layout order: the top bar is 1, the pairs tv0 to tv4_2 are 2 to 11, and remarks
    // is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_details_top_bar, 1);
    sViewsWithIds.put(R.id.account_details_tv0, 2);
    sViewsWithIds.put(R.id.account_details_tv0_2, 3);
    sViewsWithIds.put(R.id.account_details_tv1, 4);
    sViewsWithIds.put(R.id.account_details_tv1_2, 5);
    sViewsWithIds.put(R.id.account_details_tv2, 6);
    sViewsWithIds.put(R.id.account_details_tv2_2, 7);
    sViewsWithIds.put(R.id.account_details_tv3, 8);
    sViewsWithIds.put(R.id.account_details_tv3_2, 9);
    sViewsWithIds.put(R.id.account_details_tv4, 10);
    sViewsWithIds.put(R.id.account_details_tv4_2, 11);
    sViewsWithIds.put(R.id.account_details_remarks, 12);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAccountDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Remarks comes first in the superclass parameters but sits in slot 12, so bindings[12] leads
    // the list and slots 1 to 11 follow in order; a wrong index gives a ClassCastException or the
    // wrong TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (com.syralio.oceans.widget.TopBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Slot 0 is the root LinearLayout; its binding tag is cleared, and setRootTag then records
    // this binding on the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one dirty bit, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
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
    // Returns true for any id without storing it; the layout declares no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags only; no TextView is written here, so callers must set text themselves.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
