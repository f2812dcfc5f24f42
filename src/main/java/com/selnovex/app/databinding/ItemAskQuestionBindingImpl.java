/*
 * A concrete binding for item_ask_question. It maps the layout's ten id-bearing views to slots 1
 * to 10 of a bindings array and casts each slot into the superclass constructor. One long of dirty
 * flags tracks pending work: invalidateAll sets it and executeBindings clears it. There is no
 * variable to store, and executeBindings updates no view.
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

public class ItemAskQuestionBindingImpl extends ItemAskQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot 0 is
    // kept for the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_question, 1);
    sViewsWithIds.put(R.id.iv_head_img, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.tv_checking, 5);
    sViewsWithIds.put(R.id.tv_delete, 6);
    sViewsWithIds.put(R.id.tv_cow_dec, 7);
    sViewsWithIds.put(R.id.tv_question, 8);
    sViewsWithIds.put(R.id.nine_layout, 9);
    sViewsWithIds.put(R.id.tv_reply_num, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemAskQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 11 covers the root in slot 0 plus the ten mapped views in slots 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemAskQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects ivHeadImg first, so slot 2 comes before slot 1. Each cast must match
    // the type of the view mapped to that slot.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (com.syralio.oceans.widget.NineImageLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // The root's tag is cleared, and then setRootTag stores this binding on the root view so later
    // lookups on that view find it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
    // Nothing is stored for any id, and the result is true whatever id or value is passed.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and no change is ever
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are reset under the same lock as invalidateAll, so hasPendingBindings then
        // reports false. No view is touched.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
