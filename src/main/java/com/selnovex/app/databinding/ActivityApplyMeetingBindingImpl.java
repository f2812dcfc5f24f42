/*
 * Keeps the four EditTexts of the apply-meeting form in two-way sync with the model's
 * ObservableField<String> values for name, phone, company and people count. setModel,
 * onFieldChange and invalidateAll record changes as bits in mDirtyFlags. A later executeBindings
 * pass snapshots and clears those bits, re-reads only the affected fields, re-registers their
 * listeners and writes the text into the views. In the other direction, text watchers installed on
 * the first pass call the inverse listeners, which copy the typed text back into the model fields.
 * Every read or write of mDirtyFlags is guarded by synchronized(this).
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

public class ActivityApplyMeetingBindingImpl extends ActivityApplyMeetingBinding {

  /**
   * There are no included layouts, so mapBindings resolves only views that belong to this layout
   * itself.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have an id but no binding expression get fixed slots here: the top bar goes in
    // slot 5 and the number row in slot 6. The root and the four EditTexts in slots 0 to 4 are
    // found by mapBindings through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 5);
    sViewsWithIds.put(R.id.ll_number, 6);
  }
  /**
   * The layout's root LinearLayout, kept here only so its tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityApplyMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, covering slots 0 to 6 that the constructor below casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityApplyMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, matching registration ids 0 to 3 in executeBindings.
    // The indices map slots to fields, for example bindings[3] becomes edtCompany and bindings[1]
    // becomes edtName.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.syralio.oceans.widget.TopBar) bindings[5]
        );
    // Clears the tags that mapBindings used to locate these views; setRootTag then tags the root
    // with this binding so a later bind on the same view can find it.
    this.edtCompany.setTag(null);
    this.edtName.setTag(null);
    this.edtNumber.setTag(null);
    this.edtPhone.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the initial state dirty so the first executeBindings fills all four texts and installs
    // the watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x20 alone is enough because every field mask (0x31, 0x32,
        // 0x34, 0x38) contains it; for example 0x20 & 0x31 = 0x20, so all four groups run.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from an invalidateAll or setModel until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the model variable, which tells the caller the variable
    // does not belong to this layout.
    boolean variableSet = true;
    // 2 is the generated id of the model variable
    if (2 == variableId) {
      setModel((com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel Model) {
    // The assignment happens outside the lock. executeBindings copies mModel into a local once, so
    // a single pass sees a single model.
    this.mModel = Model;
    synchronized(this) {
        // 0x10 lies in all four field masks, so a new model re-reads and re-registers all four
        // fields. A null model sets all four texts to null.
        mDirtyFlags |= 0x10L;
    }
    // Notifies observers of this binding's bindable model property, then schedules a rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 is name, 1 phone, 2 company and 3
    // people count. Any other slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeModelMCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeModelMPeopleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMName(androidx.databinding.ObservableField<java.lang.String> ModelMName, int fieldId) {
    // Only fieldId 0 marks the field dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMPhone(androidx.databinding.ObservableField<java.lang.String> ModelMPhone, int fieldId) {
    // Sets bit 0x2, so only the phone text and its registration are refreshed on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMCompany(androidx.databinding.ObservableField<java.lang.String> ModelMCompany, int fieldId) {
    // Sets bit 0x4, which reaches only the edtCompany group.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMPeopleNum(androidx.databinding.ObservableField<java.lang.String> ModelMPeopleNum, int fieldId) {
    // Sets bit 0x8, which reaches only the edtNumber group.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during this pass sets new bits
    // and triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String modelMNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMName = null;
        java.lang.String modelMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMPhone = null;
        java.lang.String modelMCompanyGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMCompany = null;
        java.lang.String modelMPeopleNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMPeopleNum = null;
        // Read once, so the whole pass works on one model even if setModel runs at the same time.
        com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel model = mModel;

        // 0x3f covers all six flags; when none are set nothing is read, and every check below
        // fails as well.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 = name field (0x1) | model (0x10) | initial (0x20).
                if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.mName
                            modelMName = model.mName;
                        }
                        // Called even with null: the listener in slot 0 moves to the current field
                        // object, or is dropped when the model or the field is null, so a replaced
                        // field stops triggering rebinds.
                        updateRegistration(0, modelMName);

                        // A null model or field leaves modelMNameGet null, so the view is given
                        // null text.
                        if (modelMName != null) {
                            // read model.mName.get()
                            modelMNameGet = modelMName.get();
                        }
                }

                // 0x32 = phone field (0x2) | model | initial.
                if ((dirtyFlags & 0x32L) != 0) {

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

                // 0x34 = company field (0x4) | model | initial.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.mCompany
                            modelMCompany = model.mCompany;
                        }
                        updateRegistration(2, modelMCompany);

                        if (modelMCompany != null) {
                            // read model.mCompany.get()
                            modelMCompanyGet = modelMCompany.get();
                        }
                }

                // 0x38 = people-count field (0x8) | model | initial.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.mPeopleNum
                            modelMPeopleNum = model.mPeopleNum;
                        }
                        updateRegistration(3, modelMPeopleNum);

                        if (modelMPeopleNum != null) {
                            // read model.mPeopleNum.get()
                            modelMPeopleNumGet = modelMPeopleNum.get();
                        }
                }
        }
        // Text is written only for dirty groups, so a change to one field's value leaves the other
        // three views untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, modelMNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, modelMPhoneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCompany, modelMCompanyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mPeopleNum is the value shown in edtNumber; the inverse listener for edtNumber
            // writes back into the same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNumber, modelMPeopleNumGet);
        }
        // Watchers are attached only on the initial 0x20 pass. A later model change keeps the same
        // listeners, which read mModel each time they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener edtCompanyandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the watcher after the company text changes; it copies that text into
        // model.mCompany.
        @Override
        public void onChange() {
            // Inverse of model.mCompany.get()
            //         is model.mCompany.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCompany);
            // localize variables for thread safety
            // model
            com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel model = mModel;
            // model.mCompany
            androidx.databinding.ObservableField<java.lang.String> modelMCompany = null;
            // model.mCompany != null
            boolean modelMCompanyJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


            // With no model, or a model whose mCompany is null, the typed text is not stored
            // anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMCompany = model.mCompany;

                modelMCompanyJavaLangObjectNull = (modelMCompany) != (null);
                if (modelMCompanyJavaLangObjectNull) {




                    // set() notifies the listener registered in slot 2 and marks 0x4. The rebind
                    // then calls setText with the same text, which the adapter skips because it
                    // matches what the view already shows.
                    modelMCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the company listener, but it writes edtName's text into model.mName and
        // drops it when the model or field is null.
        @Override
        public void onChange() {
            // Inverse of model.mName.get()
            //         is model.mName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // localize variables for thread safety
            // model
            com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel model = mModel;
            // model.mName
            androidx.databinding.ObservableField<java.lang.String> modelMName = null;
            // model.mName != null
            boolean modelMNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMName = model.mName;

                modelMNameJavaLangObjectNull = (modelMName) != (null);
                if (modelMNameJavaLangObjectNull) {




                    modelMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Writes edtNumber's text into model.mPeopleNum, the same field executeBindings reads for
        // edtNumber.
        @Override
        public void onChange() {
            // Inverse of model.mPeopleNum.get()
            //         is model.mPeopleNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNumber);
            // localize variables for thread safety
            // model
            com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel model = mModel;
            // model.mPeopleNum
            androidx.databinding.ObservableField<java.lang.String> modelMPeopleNum = null;
            // model.mPeopleNum != null
            boolean modelMPeopleNumJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMPeopleNum = model.mPeopleNum;

                modelMPeopleNumJavaLangObjectNull = (modelMPeopleNum) != (null);
                if (modelMPeopleNumJavaLangObjectNull) {




                    modelMPeopleNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Writes edtPhone's text into model.mPhone; the set marks bit 0x2 through the slot 1
        // registration.
        @Override
        public void onChange() {
            // Inverse of model.mPhone.get()
            //         is model.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // model
            com.selnovex.app.mine.questions.ApplyMeetingActivityViewModel model = mModel;
            // model.mPhone
            androidx.databinding.ObservableField<java.lang.String> modelMPhone = null;
            // model.mPhone != null
            boolean modelMPhoneJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.mName
      flag 1 (0x2L): model.mPhone
      flag 2 (0x4L): model.mCompany
      flag 3 (0x8L): model.mPeopleNum
      flag 4 (0x10L): model
      flag 5 (0x20L): null
  flag mapping end*/
}
