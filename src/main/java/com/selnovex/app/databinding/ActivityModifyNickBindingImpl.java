/*
 * Keeps the nickname EditText and the model's mNick ObservableField in two-way sync. Model or
 * field changes set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads mNick and writes it into tvRealName.
 * On a full invalidation it also attaches the watcher whose listener copies typed text back into
 * mNick. The model has to arrive through setModel or setVariable so its bit is raised and the
 * mNick registration is renewed.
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
import com.selnovex.app.mine.info.ModifyNickActivity;

public class ActivityModifyNickBindingImpl extends ActivityModifyNickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The top bar has an id but no binding expression, yet it still gets slot 2 in the
        // bindings array, matching the cast in the private constructor.
        sViewsWithIds.put(R.id.top_bar, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvRealNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings has installed it; with no model or a null
        // mNick the typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // push the edited text back into model.mNick
            String text = TextViewBindingAdapter.getTextString(tvRealName);
            ModifyNickActivity model = mModel;
            if (model != null) {
                ObservableField<String> modelMNick = model.mNick;
                if (modelMNick != null) {
                    modelMNick.set(text);
                }
            }
        }
    };

    public ActivityModifyNickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 the root LinearLayout, index 1 the EditText
        // passed on as tvRealName, index 2 the top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityModifyNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, is reserved; executeBindings registers mNick there so
        // onFieldChange hears its changes.
        super(bindingComponent, root, 1
                , (com.syralio.oceans.widget.TopBar) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvRealName.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass fills the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x4 alone passes the 0x7 test in executeBindings,
            // so the text is re-read and the watcher attached again.
            mDirtyFlags = 0x4L;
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
        // Only variable id 2 is accepted, as the model; any other id returns false to show it was
        // not handled.
        if (2 == variableId) {
            setModel((com.selnovex.app.mine.info.ModifyNickActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selnovex.app.mine.info.ModifyNickActivity Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 reaches the text write through the 0x7 mask but not the watcher block, which
            // needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // The rebind is requested, not run here, so several changes can merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made for mNick in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModelMNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNick(androidx.databinding.ObservableField<java.lang.String> ModelMNick, int fieldId) {
        // Field id 0 is what ObservableField reports when its value is set; other ids leave the
        // flags alone and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMNickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMNick = null;
        com.selnovex.app.mine.info.ModifyNickActivity model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.mNick
                modelMNick = model.mNick;
            }
            // Registers before the null check, so switching models moves the listener to the new
            // field and a null field leaves nothing registered.
            updateRegistration(0, modelMNick);

            if (modelMNick != null) {
                // read model.mNick.get()
                modelMNickGet = modelMNick.get();
            }
        }
        // Example: after setModel only 0x2 is set; 0x2 & 0x7 is nonzero so the text is written,
        // while 0x2 & 0x4 is zero so the watcher is not re-added.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealName, modelMNickGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRealNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mNick
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
