/*
 * Wires an existing activity_bookkeeping tree to its binding. mapBindings fills a 15-slot array
 * from the id table below, and the constructor casts each slot into the position the parent
 * constructor expects. It then tags the root and requests a first rebind. With no variables or
 * observed fields, executeBindings only clears the dirty flag, and every read and write of that
 * flag takes the instance lock.
 */
package com.selnovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public class ActivityBookkeepingBindingImpl extends ActivityBookkeepingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot numbers: slots 1 to 14 follow the order below, and
     * slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.bookkeeping_top_bar maps to 1, so bindings[1] is cast to TopBar and
        // passed as the parent's bookkeepingTopBar argument.
        sViewsWithIds.put(R.id.bookkeeping_top_bar, 1);
        sViewsWithIds.put(R.id.bookkeeping_tv0, 2);
        // The id bookkeeping_tv0_2 fills slot 3, which becomes the parent's bookkeepingTv02 field.
        sViewsWithIds.put(R.id.bookkeeping_tv0_2, 3);
        sViewsWithIds.put(R.id.bookkeeping_tv1, 4);
        sViewsWithIds.put(R.id.bookkeeping_et1, 5);
        sViewsWithIds.put(R.id.bookkeeping_tv2, 6);
        sViewsWithIds.put(R.id.bookkeeping_et2, 7);
        sViewsWithIds.put(R.id.bookkeeping_tv3, 8);
        sViewsWithIds.put(R.id.bookkeeping_et3, 9);
        sViewsWithIds.put(R.id.bookkeeping_tv4, 10);
        sViewsWithIds.put(R.id.bookkeeping_date, 11);
        sViewsWithIds.put(R.id.bookkeeping_remarks, 12);
        sViewsWithIds.put(R.id.bookkeeping_edit_count, 13);
        sViewsWithIds.put(R.id.bookkeeping_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBookkeepingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the 14 ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBookkeepingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters run btn, date, editCount, et1 and so on, so the slots passed are
        // 14, 11, 13, 5, and so on; any new view needs its slot in the matching position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.syralio.oceans.widget.TopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag so that setRootTag can record this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once the tree is in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag value 1 replaces the all-ones starting value; only this bit is ever
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means an invalidation has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables in the layout, every id is reported as set and the value is
            // dropped.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are assigned, so clearing the flags to 0 is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
