/*
 * Binds the item_tab_search layout to one nullable itemTitle string that is shown in its tvTitle
 * view. This abstract class holds the view reference and the title value. A concrete subclass
 * decides how setting the title reaches the view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload ends in the base bind
 * lookup. Each uses DataBindingUtil's default component unless a component is passed in.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;

public abstract class ItemTabSearchBinding extends ViewDataBinding {

    /**
     * Holds the last title given to setItemTitle; getItemTitle returns it, and the subclass reads
     * it when it rebinds.
     */
    @Bindable
    protected String mItemTitle;

    @NonNull
    public final TextView tvTitle;

    protected ItemTabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setItemTitle(@Nullable String itemTitle);

    @Nullable
    public String getItemTitle() {
        return mItemTitle;
    }

    /**
     * Uses the default component; when attachToRoot is false, the returned root is not added to
     * root, and root only supplies layout params.
     */
    @NonNull
    public static ItemTabSearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTabSearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object component) {
        return ViewDataBinding.<ItemTabSearchBinding>inflateInternal(inflater, R.layout.item_tab_search, root, attachToRoot, component);
    }

    /**
     * With no parent, the root view's layout params are not resolved against any container.
     */
    @NonNull
    public static ItemTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTabSearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        return ViewDataBinding.<ItemTabSearchBinding>inflateInternal(inflater, R.layout.item_tab_search, null, false, component);
    }

    public static ItemTabSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTabSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_tab_search, because the lookup is keyed
        // by that layout id.
        return (ItemTabSearchBinding)bind(component, view, R.layout.item_tab_search);
    }
}
