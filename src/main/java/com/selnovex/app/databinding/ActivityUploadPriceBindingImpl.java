/*
 * Keeps four text views of the upload price form and the fields of an UpLoadBeefPriceViewModel in
 * sync in both directions. setModel and changes to the model's observable fields mArea, mMonth,
 * mKind and mPrice set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * the bits, re-reads only the affected fields and writes their text into tvArea, tvMonth, tvKind
 * and edtPrice. In the other direction, text watchers run the four inverse listeners, which copy
 * each view's current text back into the matching field. Bit 5 is set by invalidateAll, which the
 * constructor calls, so the watchers are attached on the first pass and again after any later
 * invalidateAll.
 */
package com.selnovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public class ActivityUploadPriceBindingImpl extends ActivityUploadPriceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id into slots 6 to 14. Slots 0 to 5 hold the root,
        // mboundView1, tvKind, tvMonth, tvArea and edtPrice, which mapBindings locates by their
        // binding tags and the constructor then clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_kind, 6);
        sViewsWithIds.put(R.id.tv_cow_kind, 7);
        sViewsWithIds.put(R.id.rl_month, 8);
        sViewsWithIds.put(R.id.tv_month_age, 9);
        sViewsWithIds.put(R.id.rl_area, 10);
        sViewsWithIds.put(R.id.tv_offer_area, 11);
        sViewsWithIds.put(R.id.rl_price, 12);
        sViewsWithIds.put(R.id.tv_cow_price, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only so its binding tag can be cleared in the constructor; nothing else in the class
     * uses it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edtPrice's text changes, through the watcher set in executeBindings. It reads
        // the text as a String and stores it into model.mPrice, and does nothing when the model or
        // that field is null. The set fires onChangeModelMPrice, which marks bit 3 and schedules a
        // rebind; TextViewBindingAdapter.setText then finds the same text already shown and leaves
        // the view alone, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of model.mPrice.get()
            //         is model.mPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPrice);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.selnovex.app.home.upload.UpLoadBeefPriceViewModel model = mModel;
            // model.mPrice
            androidx.databinding.ObservableField<java.lang.String> modelMPrice = null;
            // model.mPrice != null
            boolean modelMPriceJavaLangObjectNull = false;



            // mModel is copied to a local once, so the null check and the set both use the same
            // reference.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMPrice = model.mPrice;

                modelMPriceJavaLangObjectNull = (modelMPrice) != (null);
                if (modelMPriceJavaLangObjectNull) {




                    modelMPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tvArea: its text is copied into model.mArea when the model and the field
     * exist, which sets bit 0 through onChangeModelMArea.
     */
    private androidx.databinding.InverseBindingListener tvAreaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mArea.get()
            //         is model.mArea.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvArea);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.selnovex.app.home.upload.UpLoadBeefPriceViewModel model = mModel;
            // model.mArea
            androidx.databinding.ObservableField<java.lang.String> modelMArea = null;
            // model.mArea != null
            boolean modelMAreaJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMArea = model.mArea;

                modelMAreaJavaLangObjectNull = (modelMArea) != (null);
                if (modelMAreaJavaLangObjectNull) {




                    modelMArea.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvKind's text into model.mKind; the resulting change notification is tracked as local
     * field 2 and dirty bit 0x4.
     */
    private androidx.databinding.InverseBindingListener tvKindandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mKind.get()
            //         is model.mKind.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvKind);
            // model.mKind
            androidx.databinding.ObservableField<java.lang.String> modelMKind = null;
            // model.mKind != null
            boolean modelMKindJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.selnovex.app.home.upload.UpLoadBeefPriceViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMKind = model.mKind;

                modelMKindJavaLangObjectNull = (modelMKind) != (null);
                if (modelMKindJavaLangObjectNull) {




                    modelMKind.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvMonth's text into model.mMonth, reported back as local field 1 and dirty bit 0x2.
     * Because tvMonth, tvArea and tvKind are TextViews with watchers, these listeners fire
     * whenever their text changes, including through setText calls from code.
     */
    private androidx.databinding.InverseBindingListener tvMonthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mMonth.get()
            //         is model.mMonth.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMonth);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.selnovex.app.home.upload.UpLoadBeefPriceViewModel model = mModel;
            // model.mMonth
            androidx.databinding.ObservableField<java.lang.String> modelMMonth = null;
            // model.mMonth != null
            boolean modelMMonthJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMMonth = model.mMonth;

                modelMMonthJavaLangObjectNull = (modelMMonth) != (null);
                if (modelMMonthJavaLangObjectNull) {




                    modelMMonth.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityUploadPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus views 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.edtPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvArea.setTag(null);
        this.tvKind.setTag(null);
        this.tvMonth.setTag(null);
        setRootTag(root);
        // Sets bit 5 so the first executeBindings both attaches the text watchers and reads all
        // four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every field mask checked in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so this one bit refreshes all four texts as well as the watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; any other id returns false so the caller
        // knows the variable was not applied.
        if (2 == variableId) {
            setModel((com.selnovex.app.home.upload.UpLoadBeefPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 4, so the rebind sees the new reference. Bit 4 is in all
     * four field masks, so a new model re-reads and re-registers every field while leaving the
     * watchers untouched. Passing null clears all four texts and drops the old registrations.
     */
    public void setModel(@Nullable com.selnovex.app.home.upload.UpLoadBeefPriceViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property id 2, the same id setVariable routes to setModel, so observers of the
        // binding learn the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 mArea, 1
        // mMonth, 2 mKind, 3 mPrice. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMKind((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMArea(androidx.databinding.ObservableField<java.lang.String> ModelMArea, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true so the base class schedules a
        // rebind; other ids leave the flags as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 pairs with mask 0x31 in executeBindings, so only tvArea is re-read
                    // and re-set.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMMonth(androidx.databinding.ObservableField<java.lang.String> ModelMMonth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMKind(androidx.databinding.ObservableField<java.lang.String> ModelMKind, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMPrice(androidx.databinding.ObservableField<java.lang.String> ModelMPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, then bind outside it. Changes that arrive during binding
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMAreaGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMArea = null;
        androidx.databinding.ObservableField<java.lang.String> modelMMonth = null;
        java.lang.String modelMKindGet = null;
        java.lang.String modelMPriceGet = null;
        java.lang.String modelMMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMKind = null;
        androidx.databinding.ObservableField<java.lang.String> modelMPrice = null;
        com.selnovex.app.home.upload.UpLoadBeefPriceViewModel model = mModel;

        // All field reads sit under this 0x3f check; the view updates below reuse the same
        // per-field masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.mArea
                        modelMArea = model.mArea;
                    }
                    // Called even when modelMArea is null, so a listener on a previous model's
                    // field is removed; a non-null field gets a listener reporting as local field
                    // 0.
                    updateRegistration(0, modelMArea);
                    if (modelMArea != null) {
                        // read model.mArea.get()
                        modelMAreaGet = modelMArea.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.mMonth
                        modelMMonth = model.mMonth;
                    }
                    updateRegistration(1, modelMMonth);
                    if (modelMMonth != null) {
                        // read model.mMonth.get()
                        modelMMonthGet = modelMMonth.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.mKind
                        modelMKind = model.mKind;
                    }
                    updateRegistration(2, modelMKind);
                    if (modelMKind != null) {
                        // read model.mKind.get()
                        modelMKindGet = modelMKind.get();
                    }
            }
            // Worked example: typing into edtPrice sets bit 0x8, so dirtyFlags is 0x8. Only this
            // block and the setText under 0x38 run, and tvArea, tvMonth and tvKind keep their
            // text.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.mPrice
                        modelMPrice = model.mPrice;
                    }
                    updateRegistration(3, modelMPrice);
                    if (modelMPrice != null) {
                        // read model.mPrice.get()
                        modelMPriceGet = modelMPrice.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPrice, modelMPriceGet);
        }
        // Among the methods here only invalidateAll sets bit 0x20, so watchers are attached on the
        // first bind and after each full invalidation, not when a field or the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three text callbacks are null; the InverseBindingListener alone is invoked on
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAreaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvKind, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvKindandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMonthandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, modelMAreaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKind, modelMKindGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, modelMMonthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mArea
        flag 1 (0x2L): model.mMonth
        flag 2 (0x4L): model.mKind
        flag 3 (0x8L): model.mPrice
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
