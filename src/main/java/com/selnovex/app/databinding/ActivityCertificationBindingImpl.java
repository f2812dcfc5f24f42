/*
 * Keeps the certification form's eight text views in step with eight ObservableField<String>
 * values of CertificationActivityViewModel, in both directions. Changes from the model side arrive
 * through onFieldChange, setViewModel or invalidateAll. Each of these only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * and re-registers just the affected fields, and writes their text. Edits from the view side go
 * through the eight InverseBindingListener fields, which write the text back into the matching
 * field. The text watchers that call those listeners are attached only on a pass where the
 * full-invalidation bit 0x200 is set.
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
import com.selnovex.app.mine.certification.CertificationActivityViewModel;

public class ActivityCertificationBindingImpl extends ActivityCertificationBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expression to fixed slots 10 to 13 of the
        // bindings array. Slots 0 to 9 hold the views whose tags the constructor clears, and
        // together they make up the 14 slots requested by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.el_city, 10);
        sViewsWithIds.put(R.id.tv_edit_count, 11);
        sViewsWithIds.put(R.id.up_load_view, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The two LinearLayouts are kept only so the constructor can clear their tags; executeBindings
     * never writes to them.
     */
    @NonNull
    private final LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtIntroduceandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on edtIntroduce when its text changes. It reads the text as a
        // String and stores it in viewModel.mIntroduce. It does nothing when either the view model
        // or that field is null, so an edit made before a model is set is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mIntroduce.get()
            //         is viewModel.mIntroduce.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtIntroduce);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mIntroduce
            ObservableField<String> viewModelMIntroduce = null;
            // viewModel.mIntroduce != null
            boolean viewModelMIntroduceJavaLangObjectNull = false;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMIntroduce = viewModel.mIntroduce;

                viewModelMIntroduceJavaLangObjectNull = (viewModelMIntroduce) != (null);
                if (viewModelMIntroduceJavaLangObjectNull) {




                    // This set reaches the binding through onFieldChange, which marks bit 0x8. The
                    // next pass writes the same text back to edtIntroduce, and
                    // TextViewBindingAdapter.setText skips a write whose content is unchanged, so
                    // the edit does not loop.
                    viewModelMIntroduce.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same read-and-store pattern, from tvCompany into mCompanyName. A successful set marks bit
     * 0x40 and leads to a rewrite of tvCompany that the unchanged-text check skips.
     */
    private InverseBindingListener tvCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCompanyName.get()
            //         is viewModel.mCompanyName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCompany);
            // localize variables for thread safety
            // viewModel.mCompanyName != null
            boolean viewModelMCompanyNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mCompanyName
            ObservableField<String> viewModelMCompanyName = null;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMCompanyName = viewModel.mCompanyName;

                viewModelMCompanyNameJavaLangObjectNull = (viewModelMCompanyName) != (null);
                if (viewModelMCompanyNameJavaLangObjectNull) {




                    viewModelMCompanyName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvContactPhone into mPhone; a successful set marks bit 0x80.
     */
    private InverseBindingListener tvContactPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvContactPhone);
            // localize variables for thread safety
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            ObservableField<String> viewModelMPhone = null;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.mPhone;

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvEducation into mEducation; a successful set marks bit 0x2.
     */
    private InverseBindingListener tvEducationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEducation.get()
            //         is viewModel.mEducation.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvEducation);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEducation != null
            boolean viewModelMEducationJavaLangObjectNull = false;
            // viewModel.mEducation
            ObservableField<String> viewModelMEducation = null;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEducation = viewModel.mEducation;

                viewModelMEducationJavaLangObjectNull = (viewModelMEducation) != (null);
                if (viewModelMEducationJavaLangObjectNull) {




                    viewModelMEducation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvGoodAt into mGoodAt; a successful set marks bit 0x20.
     */
    private InverseBindingListener tvGoodAtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mGoodAt.get()
            //         is viewModel.mGoodAt.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvGoodAt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mGoodAt != null
            boolean viewModelMGoodAtJavaLangObjectNull = false;
            // viewModel.mGoodAt
            ObservableField<String> viewModelMGoodAt = null;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMGoodAt = viewModel.mGoodAt;

                viewModelMGoodAtJavaLangObjectNull = (viewModelMGoodAt) != (null);
                if (viewModelMGoodAtJavaLangObjectNull) {




                    viewModelMGoodAt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvIdCard into mIdCard; a successful set marks bit 0x1.
     */
    private InverseBindingListener tvIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIdCard.get()
            //         is viewModel.mIdCard.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvIdCard);
            // localize variables for thread safety
            // viewModel.mIdCard != null
            boolean viewModelMIdCardJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;
            // viewModel.mIdCard
            ObservableField<String> viewModelMIdCard = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMIdCard = viewModel.mIdCard;

                viewModelMIdCardJavaLangObjectNull = (viewModelMIdCard) != (null);
                if (viewModelMIdCardJavaLangObjectNull) {




                    viewModelMIdCard.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvProfession into mProfession; a successful set marks bit 0x4.
     */
    private InverseBindingListener tvProfessionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mProfession.get()
            //         is viewModel.mProfession.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvProfession);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mProfession != null
            boolean viewModelMProfessionJavaLangObjectNull = false;
            // viewModel.mProfession
            ObservableField<String> viewModelMProfession = null;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMProfession = viewModel.mProfession;

                viewModelMProfessionJavaLangObjectNull = (viewModelMProfession) != (null);
                if (viewModelMProfessionJavaLangObjectNull) {




                    viewModelMProfession.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from tvRealName into mRealName; a successful set marks bit 0x10.
     */
    private InverseBindingListener tvRealNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mRealName.get()
            //         is viewModel.mRealName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvRealName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mRealName != null
            boolean viewModelMRealNameJavaLangObjectNull = false;
            // viewModel
            CertificationActivityViewModel viewModel = mViewModel;
            // viewModel.mRealName
            ObservableField<String> viewModelMRealName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMRealName = viewModel.mRealName;

                viewModelMRealNameJavaLangObjectNull = (viewModelMRealName) != (null);
                if (viewModelMRealNameJavaLangObjectNull) {




                    viewModelMRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and returns a 14-slot array, which the private constructor casts and
     * stores.
     */
    public ActivityCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields this binding can watch, matching
        // registration ids 0 to 7 used in executeBindings and onFieldChange. The cast slots must
        // stay in the order the base class constructor expects, and slots 10 to 13 come from
        // sViewsWithIds.
        super(bindingComponent, root, 8
                , (android.widget.Button) bindings[13]
                , (android.widget.EditText) bindings[9]
                , (com.syralio.oceans.widget.EnterLayout) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (com.syralio.oceans.widget.UploadImgView) bindings[12]
        );
        // Tags are cleared only on the views in slots 0 to 9, once the array has been built; the
        // views in slots 10 to 13 are left as they are.
        this.edtIntroduce.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCompany.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvEducation.setTag(null);
        this.tvGoodAt.setTag(null);
        this.tvIdCard.setTag(null);
        this.tvProfession.setTag(null);
        this.tvRealName.setTag(null);
        // Makes the root view point back to this binding before the first rebind is requested.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x200 and schedules the first pass, which is
        // the pass that attaches the text watchers.
        invalidateAll();
    }

    /**
     * Assigning 0x200 rather than OR-ing it is enough for a full refresh. Every per-field mask in
     * executeBindings (0x301 through 0x380) includes 0x200, so all eight fields are re-read,
     * re-registered and written, and the watcher block also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from a change until executeBindings clears the mask. A
        // freshly built binding reports true until its first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted; it is cast and routed to setViewModel, so a value of another
     * type throws ClassCastException. Any other id leaves everything unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((CertificationActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mViewModel is assigned before bit 0x100 is set, so the pass that follows reads the new
     * model. Example: with 0x100 alone, every field mask from 0x301 to 0x380 matches, so all eight
     * fields are re-read from the new model, and null fields give null text. The 0x200 watcher
     * block is skipped, since the watchers stay on the views.
     */
    @Override
    public void setViewModel(@Nullable CertificationActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Announces variable 5 to anything observing this binding itself, then requests the rebind
        // that applies the new model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings: 0 mIdCard, 1
     * mEducation, 2 mProfession, 3 mIntroduce, 4 mRealName, 5 mGoodAt, 6 mCompanyName, 7 mPhone. A
     * true return makes the base class request a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMIdCard((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMEducation((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMProfession((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelMIntroduce((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMRealName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelMGoodAt((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMCompanyName((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelMPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only when fieldId is 0, the id ObservableField.set reports for a whole-value
     * change. Any other property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelMIdCard(ObservableField<String> ViewModelMIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x2, which the 0x302 masks in executeBindings test.
     */
    private boolean onChangeViewModelMEducation(ObservableField<String> ViewModelMEducation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x4, tested by the 0x304 masks.
     */
    private boolean onChangeViewModelMProfession(ObservableField<String> ViewModelMProfession, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x8, tested by the 0x308 masks.
     */
    private boolean onChangeViewModelMIntroduce(ObservableField<String> ViewModelMIntroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x10, tested by the 0x310 masks.
     */
    private boolean onChangeViewModelMRealName(ObservableField<String> ViewModelMRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x20, tested by the 0x320 masks.
     */
    private boolean onChangeViewModelMGoodAt(ObservableField<String> ViewModelMGoodAt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x40, tested by the 0x340 masks.
     */
    private boolean onChangeViewModelMCompanyName(ObservableField<String> ViewModelMCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bit 0x80, tested by the 0x380 masks.
     */
    private boolean onChangeViewModelMPhone(ObservableField<String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each field whose own bit, 0x100 or 0x200 is set, then it
     * writes the views. Each write uses the same mask as its read, so a view is never written with
     * a value that was skipped and left null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMIdCardGet = null;
        java.lang.String viewModelMEducationGet = null;
        java.lang.String viewModelMProfessionGet = null;
        com.selnovex.app.mine.certification.CertificationActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelMIntroduceGet = null;
        java.lang.String viewModelMRealNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMIdCard = null;
        java.lang.String viewModelMGoodAtGet = null;
        java.lang.String viewModelMCompanyNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEducation = null;
        java.lang.String viewModelMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMProfession = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMIntroduce = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMRealName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMGoodAt = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCompanyName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;

        // 0x3ff covers all ten bits. With no bit set, nothing is read, and because every later
        // write also needs a bit, nothing is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: mIdCard.set("A") sets 0x1. Since 0x1 & 0x301 is nonzero this block runs,
            // while the others (such as 0x302) do not, and only tvIdCard is written later.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIdCard
                        viewModelMIdCard = viewModel.mIdCard;
                    }
                // Re-registers listener id 0 on whatever field object the current model holds. A
                // null field unregisters it, so a replaced object stops reporting changes.
                updateRegistration(0, viewModelMIdCard);


                // A missing model or field leaves the text null, and that null is still written to
                // tvIdCard below.
                if (viewModelMIdCard != null) {
                    // read viewModel.mIdCard.get()
                    viewModelMIdCardGet = viewModelMIdCard.get();
                }
            }
            // Same read, register and get steps, with listener id 1 for mEducation.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEducation
                        viewModelMEducation = viewModel.mEducation;
                    }
                updateRegistration(1, viewModelMEducation);


                if (viewModelMEducation != null) {
                    // read viewModel.mEducation.get()
                    viewModelMEducationGet = viewModelMEducation.get();
                }
            }
            // Listener id 2, for mProfession.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProfession
                        viewModelMProfession = viewModel.mProfession;
                    }
                updateRegistration(2, viewModelMProfession);


                if (viewModelMProfession != null) {
                    // read viewModel.mProfession.get()
                    viewModelMProfessionGet = viewModelMProfession.get();
                }
            }
            // Listener id 3, for mIntroduce.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIntroduce
                        viewModelMIntroduce = viewModel.mIntroduce;
                    }
                updateRegistration(3, viewModelMIntroduce);


                if (viewModelMIntroduce != null) {
                    // read viewModel.mIntroduce.get()
                    viewModelMIntroduceGet = viewModelMIntroduce.get();
                }
            }
            // Listener id 4, for mRealName.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRealName
                        viewModelMRealName = viewModel.mRealName;
                    }
                updateRegistration(4, viewModelMRealName);


                if (viewModelMRealName != null) {
                    // read viewModel.mRealName.get()
                    viewModelMRealNameGet = viewModelMRealName.get();
                }
            }
            // Listener id 5, for mGoodAt.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mGoodAt
                        viewModelMGoodAt = viewModel.mGoodAt;
                    }
                updateRegistration(5, viewModelMGoodAt);


                if (viewModelMGoodAt != null) {
                    // read viewModel.mGoodAt.get()
                    viewModelMGoodAtGet = viewModelMGoodAt.get();
                }
            }
            // Listener id 6, for mCompanyName.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCompanyName
                        viewModelMCompanyName = viewModel.mCompanyName;
                    }
                updateRegistration(6, viewModelMCompanyName);


                if (viewModelMCompanyName != null) {
                    // read viewModel.mCompanyName.get()
                    viewModelMCompanyNameGet = viewModelMCompanyName.get();
                }
            }
            // Listener id 7, for mPhone.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhone = viewModel.mPhone;
                    }
                updateRegistration(7, viewModelMPhone);


                if (viewModelMPhone != null) {
                    // read viewModel.mPhone.get()
                    viewModelMPhoneGet = viewModelMPhone.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

            // edtIntroduce is written before the watcher block, so on the first pass its initial
            // text is set while no watcher is attached to it yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntroduce, viewModelMIntroduceGet);
        }
        // Runs only when bit 0x200 is set, which means the first pass and any pass after
        // invalidateAll; setViewModel alone does not re-attach watchers. Each watcher is given
        // only its InverseBindingListener, and the before, on and after callbacks are null.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntroduce, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroduceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContactPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContactPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEducation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEducationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGoodAt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGoodAtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvProfession, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvProfessionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRealNameandroidTextAttrChanged);
        }
        // Each remaining write repeats its read mask, here 0x340 for tvCompany.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, viewModelMCompanyNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPhone, viewModelMPhoneGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEducation, viewModelMEducationGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodAt, viewModelMGoodAtGet);
        }
        // 0x301 ties tvIdCard to bit 0x1, the model bit and the full-invalidation bit.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdCard, viewModelMIdCardGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfession, viewModelMProfessionGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealName, viewModelMRealNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mIdCard
        flag 1 (0x2L): viewModel.mEducation
        flag 2 (0x4L): viewModel.mProfession
        flag 3 (0x8L): viewModel.mIntroduce
        flag 4 (0x10L): viewModel.mRealName
        flag 5 (0x20L): viewModel.mGoodAt
        flag 6 (0x40L): viewModel.mCompanyName
        flag 7 (0x80L): viewModel.mPhone
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
