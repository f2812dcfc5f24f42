/*
 * Concrete binding for activity_expert_detail. mapBindings fills a nine-slot array with the root
 * LinearLayout and the eight views named in the id table. The private constructor then passes
 * those views to the parent in its parameter order. The model arrives through setVariable or
 * setModel and is stored in mModel. invalidateAll sets the dirty flag and schedules
 * executeBindings, which clears it without writing to any view.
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

public class ActivityExpertDetailBindingImpl extends ActivityExpertDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers begin at 1 because slot 0 holds the root view.
    sViewsWithIds.put(R.id.iv_head_img, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_professional, 3);
    sViewsWithIds.put(R.id.tv_company, 4);
    sViewsWithIds.put(R.id.tv_area, 5);
    sViewsWithIds.put(R.id.tv_good_at, 6);
    sViewsWithIds.put(R.id.tv_introduce, 7);
    sViewsWithIds.put(R.id.tv_ask_he, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityExpertDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: slot 0 for the root, slots 1 to 8 for the ids above. The count must grow if an id
    // is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityExpertDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order. For example, tvArea is the second view parameter
    // but reads bindings[5], the slot that R.id.tv_area maps to.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag only served to locate it during mapping, so it is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-bits-set initial value of mDirtyFlags and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value here makes hasPendingBindings report true until executeBindings
        // resets it.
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
    // 2 is the generated id of the model variable
    if (2 == variableId) {
      // The cast throws ClassCastException when the value is not an ExpertDetailActivityViewModel;
      // null passes and sets the model to null.
      setModel((com.selnovex.app.cow.ExpertDetailActivityViewModel) variable);
    }
    else {
      // Unknown ids are refused: setVariable(2, vm) stores vm and returns true, while
      // setVariable(5, x) stores nothing and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.selnovex.app.cow.ExpertDetailActivityViewModel model) {
    // Only the field is assigned, and getModel returns this reference.
    this.mModel = model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every flag so no binding is left pending; mModel is not read here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
