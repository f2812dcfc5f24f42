/*
 * Concrete binding for activity_detial. It walks the inflated view tree once, finds the root
 * LinearLayout and the 24 views whose ids are listed in the static table, and hands them to the
 * parent constructor. The table maps each view id to a slot in the bindings array, and the private
 * constructor reads the slots back in the parent's parameter order. The layout binds no variables
 * or expressions, so the rebind cycle only toggles a dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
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

public class ActivityDetialBindingImpl extends ActivityDetialBinding {

  /**
   * No included layouts, so mapBindings resolves only views declared directly in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slot numbers in the array that mapBindings fills. Slot 0 is
    // kept for the root view, which is why the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tv_price, 4);
    sViewsWithIds.put(R.id.tv_chengjiao, 5);
    sViewsWithIds.put(R.id.ll_chengjiaozhuanshu, 6);
    sViewsWithIds.put(R.id.tv_chengjiaoshuliang, 7);
    sViewsWithIds.put(R.id.tv_chengjiaoshijian, 8);
    sViewsWithIds.put(R.id.tv_qiwang, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.tv_pinzhong, 11);
    sViewsWithIds.put(R.id.tv_leixing, 12);
    sViewsWithIds.put(R.id.tv_zhongliang, 13);
    sViewsWithIds.put(R.id.tv_xingbie, 14);
    sViewsWithIds.put(R.id.tv_shuliang, 15);
    sViewsWithIds.put(R.id.tv_suozaidizhi, 16);
    sViewsWithIds.put(R.id.tv_niuyuanmiaoshu, 17);
    sViewsWithIds.put(R.id.tv_gongsi, 18);
    sViewsWithIds.put(R.id.tv_maifang, 19);
    sViewsWithIds.put(R.id.tv_maifang2, 20);
    sViewsWithIds.put(R.id.tv_contact, 21);
    sViewsWithIds.put(R.id.tv_phone_no, 22);
    sViewsWithIds.put(R.id.ll_buy_sell, 23);
    sViewsWithIds.put(R.id.btn_confirm, 24);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityDetialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 25 is one slot for the root plus the 24 ids in sViewsWithIds; it must grow
    // whenever an id is added to the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityDetialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because nothing in this layout is observed. Slots are
    // picked by the table, not by position: banner is bindings[2] because R.id.banner maps to 2,
    // and btnConfirm is bindings[24].
    super(bindingComponent, root, 0
        , (cn.bingoogolapple.bgabanner.BGABanner) bindings[2]
        , (android.widget.Button) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.syralio.oceans.widget.TopBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 always holds the root, here a LinearLayout; the cast fails if the layout's root
    // changes type.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag only served to locate it while mapping, so it is cleared.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the binding can be found from that view later.
    setRootTag(root);
    // Leaves one rebind pending. It overwrites the all-bits-set value that the field initializer
    // gave mDirtyFlags, since that initializer runs after super returns and before this line.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the same monitor that hasPendingBindings and executeBindings lock,
        // so every read and write of it is serialized.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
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
    // No variables are declared for this layout; the value is neither checked nor stored, and
    // every id yields true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change notification never triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag and writes no view, so hasPendingBindings returns false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
