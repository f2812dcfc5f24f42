/*
 * Shows the phone field of a TestEntity user variable in a text view of the test layout. setUser
 * and invalidateAll record what changed as bits in mDirtyFlags under the object's lock and then
 * request a rebind. executeBindings later takes and clears those bits, and if bit 0x1 (user
 * changed) or bit 0x2 (refresh all) is set, it writes user.phone into the text view.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package com.selnovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityTestBindingImpl extends ActivityTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects 2 views: the layout root at index 0 and the text
    // view at index 1, with no included layouts and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag only marked this view for mapBindings; it is cleared once the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the text view is filled even if setUser is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any pending 0x1 bit, but 0x2 alone still matches the 0x3 mask in
        // executeBindings, so nothing is lost.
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
    // Any id other than the user variable's returns false, telling the caller this layout does not
    // declare that variable.
    boolean variableSet = true;
    // 4 is the generated id of the user variable
    if (4 == variableId) {
      setUser((com.selnovex.app.entity.TestEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable com.selnovex.app.entity.TestEntity user) {
    this.mUser = user;
    synchronized(this) {
      // The bit is set before the rebind request, so the change is seen even when several setUser
      // calls merge into one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setUser arriving mid-pass sets a fresh bit and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selnovex.app.entity.TestEntity user = mUser;
    java.lang.String userPhone = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null user leaves userPhone null, so the text view receives null text rather than causing
      // an exception.
      if (user != null) {
        // read user.phone
        userPhone = user.phone;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, userPhone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
