/*
 * Declares the view fields and model slot for the password-change layout, plus static factories
 * that inflate or bind it. The six view references are fixed at construction; the model sits in
 * mModel and is changed only through the abstract setModel, left to a subclass. Every factory
 * resolves to the same layout resource, and the overloads without a component argument pass the
 * default binding component.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.info.ModifyPwdOneActivity;
import com.syralio.oceans.widget.CountDownButton;

public abstract class ActivityModifyPwdOneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final EditText edtConfirmPwd;
    @NonNull
    public final EditText edtNewPwd;
    @NonNull
    public final EditText edtPhoneNum;
    @NonNull
    public final EditText edtVerifacationCode;
    @NonNull
    public final CountDownButton tvGetCode;
    @Bindable
    protected ModifyPwdOneActivity mModel;

    /**
     * The local field count tells the base class how many observables to track; the views arrive
     * already cast by the subclass.
     */
    protected ActivityModifyPwdOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnComplete
        , EditText edtConfirmPwd
        , EditText edtNewPwd
        , EditText edtPhoneNum
        , EditText edtVerifacationCode
        , CountDownButton tvGetCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.edtConfirmPwd = edtConfirmPwd;
        this.edtNewPwd = edtNewPwd;
        this.edtPhoneNum = edtPhoneNum;
        this.edtVerifacationCode = edtVerifacationCode;
        this.tvGetCode = tvGetCode;
    }

    /**
     * Storing the model and marking it dirty is left to the subclass.
     */
    public abstract void setModel(@Nullable ModifyPwdOneActivity Model);

    @Nullable
    public ModifyPwdOneActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityModifyPwdOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent, if any, only supplies layout parameters and the
        // inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyPwdOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityModifyPwdOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_pwd_one, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModifyPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyPwdOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root
        // itself.
        return (ActivityModifyPwdOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_pwd_one, null, false, component);
    }
    public static ActivityModifyPwdOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyPwdOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ActivityModifyPwdOneBinding)bind(component, view, R.layout.activity_modify_pwd_one);
    }
}
