/*
 * Keeps a purchase form's name, count and phone text fields in step with a view model's
 * observables, in both directions. Setting the model, calling invalidateAll, or a change in one of
 * the three observables sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, rereads only the observables the bits cover,
 * re-registers listeners on them and writes their values into the fields. Text the user types
 * flows back through the three InverseBindingListener fields into the same observables, whose
 * change listeners set the bits again. The flag mapping at the end of the class gives each bit's
 * source.
 */
package com.selnovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public class FragmentBuyCowBindingImpl extends FragmentBuyCowBinding {

  /**
   * There are no included layouts, so the mapper needs only the id table below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id land in binding slots 4 to 7, after the root at slot 0 and the three edit
    // texts at slots 1 to 3; the casts in the private constructor rely on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flow_layout, 4);
    sViewsWithIds.put(R.id.tv_minus, 5);
    sViewsWithIds.put(R.id.tv_add, 6);
    sViewsWithIds.put(R.id.btn_submit, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
    // Copies the name field's text into model.mName; when the model or its field is null the typed
    // text is dropped and lives only in the view.
    @Override
    public void onChange() {
      // Inverse of model.mName.get()
      //         is model.mName.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.selnovex.app.home.marketold.CowTransactionViewModel model = mModel;
      // model.mName
      androidx.databinding.ObservableField<java.lang.String> modelMName = null;
      // model.mName != null
      boolean modelMNameJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        modelMName = model.mName;

        modelMNameJavaLangObjectNull = (modelMName) != (null);
        if (modelMNameJavaLangObjectNull) {

          // Setting the observable fires onChangeModelMName, which marks bit 0x1, so the next
          // rebind writes the same text back into the field.
          modelMName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener editNumandroidTextAttrChanged = new InverseBindingListener() {
    // Turns the count field's text into an int for model.mCowNum, passing the current count to
    // parse as the fallback, so text that is not a number, such as an empty field, leaves the
    // count unchanged.
    @Override
    public void onChange() {
      // Inverse of ("") + (model.mCowNum.get())
      //         is model.mCowNum.set((int) parse(callbackArg_0, modelMCowNumGet))
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNum);
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.selnovex.app.home.marketold.CowTransactionViewModel model = mModel;
      // model.mCowNum
      androidx.databinding.ObservableInt modelMCowNum = null;
      // model.mCowNum.get()
      int modelMCowNumGet = 0;
      // model.mCowNum != null
      boolean modelMCowNumJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        modelMCowNum = model.mCowNum;

        modelMCowNumJavaLangObjectNull = (modelMCowNum) != (null);
        if (modelMCowNumJavaLangObjectNull) {

          // The current value is read first only so it can serve as parse's fallback.
          modelMCowNumGet = modelMCowNum.get();

          modelMCowNum.set(((int) (parse(callbackArg_0, modelMCowNumGet))));
        }
      }
    }
  };
  private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
    // Same path as the name listener, but it writes into model.mPhone.
    @Override
    public void onChange() {
      // Inverse of model.mPhone.get()
      //         is model.mPhone.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      com.selnovex.app.home.marketold.CowTransactionViewModel model = mModel;
      // model.mPhone
      androidx.databinding.ObservableField<java.lang.String> modelMPhone = null;
      // model.mPhone != null
      boolean modelMPhoneJavaLangObjectNull = false;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {

        modelMPhone = model.mPhone;

        modelMPhoneJavaLangObjectNull = (modelMPhone) != (null);
        if (modelMPhoneJavaLangObjectNull) {

          modelMPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * mapBindings walks the inflated tree into an array of 8 slots, and the private constructor
   * casts those slots into the view fields.
   */
  public FragmentBuyCowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBuyCowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observables this binding can listen to, matching registration slots 0 to
    // 2 used in executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[7]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags the mapper used to locate these views, now that they are held in fields.
    this.editName.setTag(null);
    this.editNum.setTag(null);
    this.editPhone.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so that it can be looked up from that view later.
    setRootTag(root);
    // Sets bit 0x10, so the first executeBindings both fills the fields and installs the text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 falls inside each of the masks 0x19, 0x1a and 0x1c, so
        // every field is rebound anyway, and it is the only bit that installs the text watchers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the 0x10 left by the constructor, means a rebind is still owed.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 2 is taken; any other id returns false, telling the caller this layout has
    // no such variable.
    boolean variableSet = true;
    // 2 is the generated id of the model variable
    if (2 == variableId) {
      setModel((com.selnovex.app.home.marketold.CowTransactionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.selnovex.app.home.marketold.CowTransactionViewModel model) {
    // Bit 0x8 is in all three field masks, so a new model rereads name, phone and count, but it
    // leaves the watchers in place because 0x8 & 0x10 is 0.
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding that property id 2 changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for name, 1 for phone, 2 for count;
    // any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelMCowNum((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMName(androidx.databinding.ObservableField<java.lang.String> ModelMName, int fieldId) {
    // fieldId 0 means the observable's whole value changed; any other property id leaves the flags
    // alone and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelMPhone(androidx.databinding.ObservableField<java.lang.String> ModelMPhone, int fieldId) {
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
  private boolean onChangeModelMCowNum(androidx.databinding.ObservableInt ModelMCowNum, int fieldId) {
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

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a change that arrives while the views are being
    // updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelMNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelMName = null;
    java.lang.String modelMPhoneGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelMPhone = null;
    int modelMCowNumGet = 0;
    androidx.databinding.ObservableInt modelMCowNum = null;
    java.lang.String javaLangStringModelMCowNum = null;
    com.selnovex.app.home.marketold.CowTransactionViewModel model = mModel;

    // 0x1f covers every bit, so the reads below are skipped only when no bit is set.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is the name bit 0x1 plus the model bit 0x8 and the invalidate bit 0x10. For example,
      // if only mPhone changed the flags are 0x2, and 0x2 & 0x19 is 0, so the name is neither
      // reread nor rewritten.
      if ((dirtyFlags & 0x19L) != 0) {
          if (model != null) {
            // read model.mName
            modelMName = model.mName;
          }
          // Registering in slot 0 routes later changes of this observable to onFieldChange; when
          // the model is null, the null passed here drops the old listener, so a replaced model
          // stops driving the view.
          updateRegistration(0, modelMName);
          if (modelMName != null) {
            // read model.mName.get()
            modelMNameGet = modelMName.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
          if (model != null) {
            // read model.mPhone
            modelMPhone = model.mPhone;
          }
          updateRegistration(1, modelMPhone);
          if (modelMPhone != null) {
            // read model.mPhone.get()
            modelMPhoneGet = modelMPhone.get();
          }
      }
      // With a null model or count, modelMCowNumGet stays 0, so the count field shows "0" while
      // the name and phone fields get null.
      if ((dirtyFlags & 0x1cL) != 0) {
          if (model != null) {
            // read model.mCowNum
            modelMCowNum = model.mCowNum;
          }
          updateRegistration(2, modelMCowNum);
          if (modelMCowNum != null) {
            // read model.mCowNum.get()
            modelMCowNumGet = modelMCowNum.get();
          }
          // read ("") + (model.mCowNum.get())
          javaLangStringModelMCowNum = ("") + (modelMCowNumGet);
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, modelMNameGet);
    }
    // Only bit 0x10 reaches here, so the watchers are installed after invalidateAll and not on
    // every model or field change.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNumandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNum, javaLangStringModelMCowNum);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, modelMPhoneGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.mName
      flag 1 (0x2L): model.mPhone
      flag 2 (0x4L): model.mCowNum
      flag 3 (0x8L): model
      flag 4 (0x10L): null
  flag mapping end*/
}
