/*
 * Binds activity_question_detail, which includes item_ask_question as layoutQuestion, and keeps
 * the text of edtAnswer in step with the model's mReplyContent in both directions. setModel and
 * changes to the observed field set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * reads the field, registers it for observation and writes the text. On a full pass it also
 * attaches the inverse listener, which copies typed text back into mReplyContent. Invalidation,
 * pending checks and the lifecycle owner are passed on to the included binding, and each binding
 * pass also runs its pass.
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

public class ActivityQuestionDetailBindingImpl extends ActivityQuestionDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits in the root view at index 0, and its binding goes into slot 1 of the
    // seven-slot array, which the constructor casts to ItemAskQuestionBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_ask_question"},
        new int[] {1},
        new int[] {R.layout.item_ask_question});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_answer_num, 2);
    sViewsWithIds.put(R.id.rv_answer, 3);
    sViewsWithIds.put(R.id.ll_replay, 4);
    sViewsWithIds.put(R.id.edt_answer, 5);
    sViewsWithIds.put(R.id.tv_send, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityQuestionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: slot 0 tracks model.mReplyContent through updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[5]
        , (com.selnovex.app.databinding.ItemAskQuestionBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.edtAnswer.setTag(null);
    // Makes layoutQuestion a child of this binding, so its rebinds are driven from here.
    setContainedBinding(this.layoutQuestion);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit, beside 0x1 for a field change and 0x2 for a new model;
        // only 0x4 also installs the text watcher in executeBindings.
        mDirtyFlags = 0x4L;
    }
    layoutQuestion.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include may have pending work even when this binding's flags are clear.
    if (layoutQuestion.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the generated id of the model variable
    if (2 == variableId) {
      setModel((com.selnovex.app.home.search.QuestionDetailActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.selnovex.app.home.search.QuestionDetailActivityViewModel model) {
    this.mModel = model;
    synchronized(this) {
        // Bit 0x2 lies inside the 0x7 mask, so the next pass reads mReplyContent from the new
        // model and moves the registration to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutQuestion.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the ObservableField registered in executeBindings; other ids are
        // ignored.
        return onChangeModelMReplyContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMReplyContent(androidx.databinding.ObservableField<java.lang.String> ModelMReplyContent, int fieldId) {
    // ObservableField.set reports fieldId 0; for example, set("hi") sets bit 0x1 here, and
    // returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String modelMReplyContentGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelMReplyContent = null;
    com.selnovex.app.home.search.QuestionDetailActivityViewModel model = mModel;

    if ((dirtyFlags & 0x7L) != 0) {


        if (model != null) {
            // read model.mReplyContent
            modelMReplyContent = model.mReplyContent;
        }
        // Runs even when the field is null, so a field watched for an earlier model is dropped.
        updateRegistration(0, modelMReplyContent);


        if (modelMReplyContent != null) {
            // read model.mReplyContent.get()
            modelMReplyContentGet = modelMReplyContent.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAnswer, modelMReplyContentGet);
    }
    // Only a full invalidate, as at construction, sets 0x4, so the watcher is installed then, and
    // setModel alone does not reinstall it.
    if ((dirtyFlags & 0x4L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAnswerandroidTextAttrChanged);
    }
    executeBindingsOn(layoutQuestion);
  }
  // Listener Stub Implementations
  private androidx.databinding.InverseBindingListener edtAnswerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.mReplyContent.get()
          //         is model.mReplyContent.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAnswer);
          com.selnovex.app.home.search.QuestionDetailActivityViewModel model = mModel;
          // With no model or no field, typed text is simply not stored.
          if (model != null && model.mReplyContent != null) {
              // set marks bit 0x1, so executeBindings calls setText again with the same string;
              // TextViewBindingAdapter.setText skips text that has not changed, which ends the
              // loop.
              model.mReplyContent.set(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
