/*
 * Keeps five text views of the ask-question screen in two-way sync with five string
 * ObservableFields on AskQuestionActivityViewModel. Changes flow in through setModel and the
 * onFieldChange callbacks; each only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots those bits, rereads just the affected fields, re-registers
 * observers for them and pushes their text into the views. Changes flow back out through five
 * InverseBindingListeners, attached as text watchers on the first pass, which copy each view's
 * current text into the matching model field.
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
import com.selnovex.app.cow.AskQuestionActivityViewModel;

public class ActivityAskQuestionBindingImpl extends ActivityAskQuestionBinding {

  /**
   * There are no included layouts, so mapBindings receives null for that table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

    /**
     * The LinearLayouts at slots 0 and 1 get no public field. They are kept privately so their
     * tags can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
  /**
   * Starts at -1 so a pending pass is reported before the constructor's invalidateAll replaces the
   * value with 0x40.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // The id table fills slots 7 to 16. Slots 0 to 6 are not in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 7);
    sViewsWithIds.put(R.id.rl_sex, 8);
    sViewsWithIds.put(R.id.tv_sex_type, 9);
    sViewsWithIds.put(R.id.rl_age, 10);
    sViewsWithIds.put(R.id.tv_month, 11);
    sViewsWithIds.put(R.id.rl_temperature, 12);
    sViewsWithIds.put(R.id.tv_temperature, 13);
    sViewsWithIds.put(R.id.tv_text_num, 14);
    sViewsWithIds.put(R.id.tv_edit_count, 15);
    sViewsWithIds.put(R.id.up_load_view, 16);
  }


    public ActivityAskQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
    // 17 is the size of the bindings array, one slot for each index from 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityAskQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of observable slots, ids 0 to 4, that onFieldChange and
    // updateRegistration use for the five model fields. Argument order follows the parent
    // constructor, not the slot numbers: for example, edtQuestionContent comes from slot 6 and
    // edtTitle from slot 5.
    super(bindingComponent, root, 5
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.syralio.oceans.widget.TopBar) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (com.syralio.oceans.widget.UploadImgView) bindings[16]
        );
    // Resets the tag of every view taken from slots 0 to 6. The views at slots 7 to 16, found
    // through the id table, are left alone.
    this.edtQuestionContent.setTag(null);
    this.edtTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvAge.setTag(null);
    this.tvSex.setTag(null);
    this.tvTemperatureNum.setTag(null);
    // setRootTag records this binding on the root view. invalidateAll then sets 0x40, so the first
    // pass loads all five fields and attaches the text watchers.
    setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
      // executeBindings, from 0x61 to 0x7f, includes that bit.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the all-ones start value, means a pass is still owed.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so the caller can tell the variable does not
        // belong to this layout. A wrongly typed object for id 2 throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((AskQuestionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

    public void setModel(@Nullable AskQuestionActivityViewModel Model) {
      // The model is stored before bit 0x20 is set. That bit sits in each of the five field masks,
      // so replacing the model rereads all five fields. Because 0x40 is not set, the text watchers
      // are not reattached.
      this.mModel = Model;
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      // Tells observers of this binding that the model property changed. requestRebind then
      // schedules executeBindings rather than running it here.
      notifyPropertyChanged(2);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is mTemperature,
    // 1 mAge, 2 mTitle, 3 mQuestion and 4 mSex. Any other slot is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeModelMTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeModelMAge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeModelMQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeModelMSex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole observable value, marks bit 0x1. Returning true tells
   * the base class a rebind is needed; false leaves everything untouched.
   */
  private boolean onChangeModelMTemperature(androidx.databinding.ObservableField<java.lang.String> ModelMTemperature, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Follows the same rule as the temperature handler, but for mAge and bit 0x2.
   */
  private boolean onChangeModelMAge(androidx.databinding.ObservableField<java.lang.String> ModelMAge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for mTitle, marking bit 0x4.
   */
  private boolean onChangeModelMTitle(androidx.databinding.ObservableField<java.lang.String> ModelMTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for mQuestion, marking bit 0x8.
   */
  private boolean onChangeModelMQuestion(androidx.databinding.ObservableField<java.lang.String> ModelMQuestion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for mSex, marking bit 0x10.
   */
  private boolean onChangeModelMSex(androidx.databinding.ObservableField<java.lang.String> ModelMSex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives while the views are
    // being updated therefore sets fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String modelMTemperatureGet = null;
        java.lang.String modelMAgeGet = null;
        java.lang.String modelMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMTemperature = null;
        androidx.databinding.ObservableField<java.lang.String> modelMAge = null;
        androidx.databinding.ObservableField<java.lang.String> modelMSex = null;
        androidx.databinding.ObservableField<java.lang.String> modelMTitle = null;
        java.lang.String modelMQuestionGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMQuestion = null;
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setModel runs on another thread meanwhile.
        com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;
        java.lang.String modelMSexGet = null;

        // 0x7f covers all seven bits; with none set, there is nothing to reload.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is bit 0 (mTemperature) plus 0x20 (model) plus 0x40 (full invalidate). For
                // example, after setModel the flags are 0x20; 0x20 & 0x61 is nonzero, so the
                // temperature is reread.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.mTemperature
                            modelMTemperature = model.mTemperature;
                        }
                        // This runs even when the model or the field is null. Registering null in
                        // slot 0 removes any earlier observer in that slot, so a previous model's
                        // field stops triggering rebinds.
                        updateRegistration(0, modelMTemperature);

                        // With a null model or field the text stays null, and the later setText
                        // shows an empty view.
                        if (modelMTemperature != null) {
                            // read model.mTemperature.get()
                            modelMTemperatureGet = modelMTemperature.get();
                        }
                }
                // 0x62 adds bit 1 for mAge to the model and invalidate bits. The following blocks
                // repeat the same read, register and get steps, each for its own field and slot.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (model != null) {
                            // read model.mAge
                            modelMAge = model.mAge;
                        }
                        updateRegistration(1, modelMAge);

                        if (modelMAge != null) {
                            // read model.mAge.get()
                            modelMAgeGet = modelMAge.get();
                        }
                }
                // 0x64 combines mTitle's bit with the model and invalidate bits; the field uses
                // slot 2.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (model != null) {
                            // read model.mTitle
                            modelMTitle = model.mTitle;
                        }
                        updateRegistration(2, modelMTitle);

                        if (modelMTitle != null) {
                            // read model.mTitle.get()
                            modelMTitleGet = modelMTitle.get();
                        }
                }
                // 0x68 combines mQuestion's bit with the model and invalidate bits; the field uses
                // slot 3.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.mQuestion
                            modelMQuestion = model.mQuestion;
                        }
                        updateRegistration(3, modelMQuestion);

                        if (modelMQuestion != null) {
                            // read model.mQuestion.get()
                            modelMQuestionGet = modelMQuestion.get();
                        }
                }
                // 0x70 combines mSex's bit with the model and invalidate bits; the field uses slot
                // 4.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (model != null) {
                            // read model.mSex
                            modelMSex = model.mSex;
                        }
                        updateRegistration(4, modelMSex);

                        if (modelMSex != null) {
                            // read model.mSex.get()
                            modelMSexGet = modelMSex.get();
                        }
                }
        }
        // Each view is written only when its own mask matched above. A change to mQuestion alone
        // (flags 0x8) therefore updates edtQuestionContent and no other view.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuestionContent, modelMQuestionGet);
        }
        // Only the full invalidate bit installs the five watchers. That happens on the first pass
        // after construction or after a later invalidateAll. Each watcher forwards text changes to
        // its InverseBindingListener below.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuestionContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtQuestionContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTemperatureNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTemperatureNumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, modelMTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, modelMAgeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, modelMSexGet);
        }
        // The order of these writes does not matter, since each view depends only on its own
        // field.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperatureNum, modelMTemperatureGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener edtQuestionContentandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edit text's current string and stores it in model.mQuestion; with no model or
        // no field, the input is dropped. The set notifies the field's observers, which reaches
        // onFieldChange slot 3 and schedules a pass that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of model.mQuestion.get()
            //         is model.mQuestion.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuestionContent);
            // localize variables for thread safety
            // model.mQuestion != null
            boolean modelMQuestionJavaLangObjectNull = false;
            // model
            com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;
            // model.mQuestion
            androidx.databinding.ObservableField<java.lang.String> modelMQuestion = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMQuestion = model.mQuestion;

                modelMQuestionJavaLangObjectNull = (modelMQuestion) != (null);
                if (modelMQuestionJavaLangObjectNull) {




                    modelMQuestion.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same copy-back as above, from edtTitle into model.mTitle.
        @Override
        public void onChange() {
            // Inverse of model.mTitle.get()
            //         is model.mTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mTitle != null
            boolean modelMTitleJavaLangObjectNull = false;
            // model.mTitle
            androidx.databinding.ObservableField<java.lang.String> modelMTitle = null;
            // model
            com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMTitle = model.mTitle;

                modelMTitleJavaLangObjectNull = (modelMTitle) != (null);
                if (modelMTitleJavaLangObjectNull) {




                    modelMTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvAgeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tvAge's text into model.mAge on every text change, however the change was made.
        @Override
        public void onChange() {
            // Inverse of model.mAge.get()
            //         is model.mAge.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAge);
            // localize variables for thread safety
            // model.mAge
            androidx.databinding.ObservableField<java.lang.String> modelMAge = null;
            // model
            com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;
            // model.mAge != null
            boolean modelMAgeJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMAge = model.mAge;

                modelMAgeJavaLangObjectNull = (modelMAge) != (null);
                if (modelMAgeJavaLangObjectNull) {




                    modelMAge.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvSexandroidTextAttrChanged = new InverseBindingListener() {
        // Same copy-back, from tvSex into model.mSex.
        @Override
        public void onChange() {
            // Inverse of model.mSex.get()
            //         is model.mSex.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // localize variables for thread safety
            // model
            com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;
            // model.mSex
            androidx.databinding.ObservableField<java.lang.String> modelMSex = null;
            // model.mSex != null
            boolean modelMSexJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMSex = model.mSex;

                modelMSexJavaLangObjectNull = (modelMSex) != (null);
                if (modelMSexJavaLangObjectNull) {




                    modelMSex.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvTemperatureNumandroidTextAttrChanged = new InverseBindingListener() {
        // Same copy-back, from tvTemperatureNum into model.mTemperature.
        @Override
        public void onChange() {
            // Inverse of model.mTemperature.get()
            //         is model.mTemperature.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTemperatureNum);
            // localize variables for thread safety
            // model
            com.selnovex.app.cow.AskQuestionActivityViewModel model = mModel;
            // model.mTemperature != null
            boolean modelMTemperatureJavaLangObjectNull = false;
            // model.mTemperature
            androidx.databinding.ObservableField<java.lang.String> modelMTemperature = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMTemperature = model.mTemperature;

                modelMTemperatureJavaLangObjectNull = (modelMTemperature) != (null);
                if (modelMTemperatureJavaLangObjectNull) {




                    modelMTemperature.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /* flag mapping
      flag 0 (0x1L): model.mTemperature
      flag 1 (0x2L): model.mAge
      flag 2 (0x4L): model.mTitle
      flag 3 (0x8L): model.mQuestion
      flag 4 (0x10L): model.mSex
      flag 5 (0x20L): model
      flag 6 (0x40L): null
    flag mapping end*/
}
