/*
 * Exposes the paging list view of the my-answer layout, with static factories that inflate it,
 * with or without a parent, or bind an existing view. There is no model variable, so the only
 * state is the view reference set at construction.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.syralio.oceans.pagingload.PagingLoadView;

public abstract class ActivityMyAnswerBinding extends ViewDataBinding {
    @NonNull
    public final PagingLoadView pageLoadView;

    /**
     * Called by the concrete subclass with the view already cast from its bindings array.
     */
    protected ActivityMyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PagingLoadView pageLoadView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageLoadView = pageLoadView;
    }

    @NonNull
    public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All factories route to the same layout resource and cast the result to this type.
        return (ActivityMyAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_answer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root.
        return (ActivityMyAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_answer, null, false, component);
    }
    public static ActivityMyAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ActivityMyAnswerBinding)bind(component, view, R.layout.activity_my_answer);
    }
}
