/*
 * Binds three EditTexts of the call-manage layout two-way to the view model's mName, mPhone and
 * mContent ObservableField<String> values. setVariable, onFieldChange and invalidateAll record
 * changes as bits in mDirtyFlags. executeBindings snapshots and clears those bits, then
 * re-registers and rewrites only the dirty fields, and on the first pass it installs text
 * watchers. Those watchers call the inverse listeners, which send the typed text through push into
 * the matching field.
 */
package com.selnovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnovex.app.R;
import com.selnovex.app.home.Uinew.huoniujiaoyi.CallManageViewModel;

public class ActivityCallManageBindingImpl extends ActivityCallManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the confirm button gets a fixed slot (4); the root and the three EditTexts in slots 0
    // to 3 are found through their tags.
    sViewsWithIds.put(R.id.btn_confirm, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The three EditTexts are held privately here; the superclass constructor receives only the
   * button.
   */
  @NonNull
  private final EditText mboundView1;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final EditText mboundView3;
  // variables
  @Nullable
  private CallManageViewModel mViewModel;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.mName.set(text)
      push(mboundView1, mViewModel == null ? null : mViewModel.mName);
    }
  };
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.mPhone.set(text)
      push(mboundView2, mViewModel == null ? null : mViewModel.mPhone);
    }
  };
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.mContent.set(text)
      push(mboundView3, mViewModel == null ? null : mViewModel.mContent);
    }
  };

  public ActivityCallManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, covering indices 0 to 4 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCallManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots, matching registration ids 0 to 2 for mName, mPhone and mContent.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private static void push(EditText view, @Nullable ObservableField<String> field) {
    // A null field means there is no view model or no field, so the text is discarded.
    if (field != null) {
      field.set(TextViewBindingAdapter.getTextString(view));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10), so this single
        // bit forces a full rebind plus the watcher setup.
        mDirtyFlags = 0x10L;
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
    // 5 is the generated id of the viewModel variable
    if (5 == variableId) {
      // 0x8 is in all three field masks, so a new view model refreshes all three texts and their
      // registrations. The cast is unchecked, so a value of the wrong type fails here with a
      // ClassCastException.
      this.mViewModel = (CallManageViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 map to bits by shifting: slot 2 (mContent) gives 1L << 2 = 0x4. Other slots, or
    // a nonzero fieldId, return false.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive during the pass schedule another
    // rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CallManageViewModel viewModel = mViewModel;
    // The fields are read on every pass, but only the dirty groups below register them or write
    // their text.
    ObservableField<String> viewModelMName = viewModel == null ? null : viewModel.mName;
    ObservableField<String> viewModelMPhone = viewModel == null ? null : viewModel.mPhone;
    ObservableField<String> viewModelMContent = viewModel == null ? null : viewModel.mContent;

    // 0x19 = mName (0x1) | viewModel (0x8) | initial (0x10).
    if ((dirtyFlags & 0x19L) != 0) {
      updateRegistration(0, viewModelMName);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelMName == null ? null : viewModelMName.get());
    }
    // 0x1a = mPhone (0x2) | viewModel | initial.
    if ((dirtyFlags & 0x1aL) != 0) {
      updateRegistration(1, viewModelMPhone);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelMPhone == null ? null : viewModelMPhone.get());
    }
    // 0x1c = mContent (0x4) | viewModel | initial.
    if ((dirtyFlags & 0x1cL) != 0) {
      updateRegistration(2, viewModelMContent);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelMContent == null ? null : viewModelMContent.get());
    }
    // Watchers are installed only when the 0x10 bit from invalidateAll is set. The listeners read
    // mViewModel each time they fire, so swapping the view model needs no new watchers.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mName
      flag 1 (0x2L): viewModel.mPhone
      flag 2 (0x4L): viewModel.mContent
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
