/*
 * Concrete binding for activity_ji_cai_detail. mapBindings fills ten slots, the root LinearLayout
 * in slot 0 and the nine ids from the table in slots 1 to 9. The private constructor casts each
 * slot into the parent's parameter order. No variables or observed fields are bound, so the rebind
 * cycle only sets and clears a dirty flag.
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

public class ActivityJiCaiDetailBindingImpl extends ActivityJiCaiDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 9; slot 0 is reserved for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_unit, 4);
    sViewsWithIds.put(R.id.tv_kucunshuliang, 5);
    sViewsWithIds.put(R.id.tv_jiezhishijian, 6);
    sViewsWithIds.put(R.id.tv_chengjiaoshijian, 7);
    sViewsWithIds.put(R.id.web_view, 8);
    sViewsWithIds.put(R.id.btn_confirm, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityJiCaiDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots are the root plus nine ids; adding an id to the table needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityJiCaiDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the table, not the parameter order: btnConfirm takes bindings[9] and webView
    // takes bindings[8].
    super(bindingComponent, root, 0
        , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.webkit.WebView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag only served to find it while mapping, so it is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-bits-set initial value of mDirtyFlags and schedules one rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Stores nothing and reports true for any id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag without writing any view; hasPendingBindings then returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
