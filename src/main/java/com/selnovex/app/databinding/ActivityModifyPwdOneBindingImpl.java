/*
 * Two-way binds four EditText fields (phone, verification code, new password, confirmation) to
 * matching ObservableField strings on the model. Each field has its own dirty bit and registration
 * slot, 0x1 to 0x8 for slots 0 to 3, while 0x10 marks a model change and 0x20 a full invalidation.
 * executeBindings reads and registers only fields whose own bit, the model bit or the invalidation
 * bit is set, then writes their text. On full invalidation it also installs four watchers that
 * copy user input back to the model; the two buttons are mapped without bindings.
 */
package com.selnovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnovex.app.R;
import com.selnovex.app.mine.info.ModifyPwdOneActivity;

public class ActivityModifyPwdOneBindingImpl extends ActivityModifyPwdOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The two buttons get array slots 5 and 6, after the four bound EditTexts at 1 to 4.
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.btn_complete, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtConfirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the confirmation text into mPwdAgain; that set raises bit 0x4 and rewrites this
        // field next pass, and TextViewBindingAdapter.setText skips identical text, so it does not
        // loop.
        @Override
        public void onChange() {
            // push the edited text back into model.mPwdAgain
            String text = TextViewBindingAdapter.getTextString(edtConfirmPwd);
            ModifyPwdOneActivity model = mModel;
            if (model != null) {
                ObservableField<String> modelMPwdAgain = model.mPwdAgain;
                if (modelMPwdAgain != null) {
                    modelMPwdAgain.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the new-password field and mPwd; a missing model or field discards the
     * input.
     */
    private InverseBindingListener edtNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into model.mPwd
            String text = TextViewBindingAdapter.getTextString(edtNewPwd);
            ModifyPwdOneActivity model = mModel;
            if (model != null) {
                ObservableField<String> modelMPwd = model.mPwd;
                if (modelMPwd != null) {
                    modelMPwd.set(text);
                }
            }
        }
    };
    /**
     * Phone field into mPhone, with the same null handling.
     */
    private InverseBindingListener edtPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into model.mPhone
            String text = TextViewBindingAdapter.getTextString(edtPhoneNum);
            ModifyPwdOneActivity model = mModel;
            if (model != null) {
                ObservableField<String> modelMPhone = model.mPhone;
                if (modelMPhone != null) {
                    modelMPhone.set(text);
                }
            }
        }
    };
    /**
     * Verification-code field into mCode, with the same null handling.
     */
    private InverseBindingListener edtVerifacationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into model.mCode
            String text = TextViewBindingAdapter.getTextString(edtVerifacationCode);
            ModifyPwdOneActivity model = mModel;
            if (model != null) {
                ObservableField<String> modelMCode = model.mCode;
                if (modelMCode != null) {
                    modelMCode.set(text);
                }
            }
        }
    };

    public ActivityModifyPwdOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 phone, 2 code, 3 new password, 4 confirmation, 5 countdown
        // button, 6 complete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPwdOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observables, one per ObservableField; the views are passed in superclass
        // parameter order, which differs from array order, with slot 6 first.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (com.syralio.oceans.widget.CountDownButton) bindings[5]
        );
        // Clears the tags that identified the bound views during mapping.
        this.edtConfirmPwd.setTag(null);
        this.edtNewPwd.setTag(null);
        this.edtPhoneNum.setTag(null);
        this.edtVerifacationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first pass fill all fields and install the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone satisfies every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and
            // 0x20), so each field is re-read and every watcher re-added.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model; other ids are reported as not handled.
        if (2 == variableId) {
            setModel((com.selnovex.app.mine.info.ModifyPwdOneActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selnovex.app.mine.info.ModifyPwdOneActivity Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x10 is part of all four field masks, so a new model re-reads and re-registers every
            // field, but without 0x20 the watchers are not re-added.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 phone, 1 code, 2 confirmation, 3 new
        // password.
        switch (localFieldId) {
            case 0:
                return onChangeModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelMCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelMPwdAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelMPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own field's bit when the whole value changed (field id 0) and
     * returns true so a rebind is requested.
     */
    private boolean onChangeModelMPhone(androidx.databinding.ObservableField<java.lang.String> ModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCode(androidx.databinding.ObservableField<java.lang.String> ModelMCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMPwdAgain(androidx.databinding.ObservableField<java.lang.String> ModelMPwdAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMPwd(androidx.databinding.ObservableField<java.lang.String> ModelMPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelMPhone = null;
        java.lang.String modelMPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMPwd = null;
        java.lang.String modelMPhoneGet = null;
        java.lang.String modelMCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMPwdAgain = null;
        com.selnovex.app.mine.info.ModifyPwdOneActivity model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMCode = null;
        java.lang.String modelMPwdAgainGet = null;

        // 0x3f is the union of all six bits; with none set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: typing a phone number sets 0x1 only; 0x1 & 0x31 is nonzero while 0x1 &
            // 0x32, 0x34 and 0x38 are zero, so only mPhone is re-read and only edtPhoneNum
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.mPhone
                        modelMPhone = model.mPhone;
                    }
                    // Registered before the null check so a model or field that became null drops
                    // the old registration.
                    updateRegistration(0, modelMPhone);

                    if (modelMPhone != null) {
                        // read model.mPhone.get()
                        modelMPhoneGet = modelMPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.mCode
                        modelMCode = model.mCode;
                    }
                    updateRegistration(1, modelMCode);

                    if (modelMCode != null) {
                        // read model.mCode.get()
                        modelMCodeGet = modelMCode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.mPwdAgain
                        modelMPwdAgain = model.mPwdAgain;
                    }
                    updateRegistration(2, modelMPwdAgain);

                    if (modelMPwdAgain != null) {
                        // read model.mPwdAgain.get()
                        modelMPwdAgainGet = modelMPwdAgain.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.mPwd
                        modelMPwd = model.mPwd;
                    }
                    updateRegistration(3, modelMPwd);

                    if (modelMPwd != null) {
                        // read model.mPwd.get()
                        modelMPwdGet = modelMPwd.get();
                    }
            }
        }
        // Each write uses the same mask as its read; a mismatch would write the null initial value
        // into a field that was never fetched.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtConfirmPwd, modelMPwdAgainGet);
        }
        // Watchers are attached only when 0x20 is set, that is after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtConfirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVerifacationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtVerifacationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewPwd, modelMPwdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneNum, modelMPhoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtVerifacationCode, modelMCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mPhone
        flag 1 (0x2L): model.mCode
        flag 2 (0x4L): model.mPwdAgain
        flag 3 (0x8L): model.mPwd
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
