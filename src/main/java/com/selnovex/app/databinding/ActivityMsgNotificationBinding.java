/*
 * Holds the tab strip and the pager of the message-notification layout, plus static factories to
 * inflate or bind it. The layout has no model variable, so the class only stores the two views
 * handed over by its subclass. The overloads without a component argument pass the default binding
 * component.
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnovex.app.R;
import com.syralio.oceans.widget.NoScrollViewPager;

public abstract class ActivityMsgNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager vpMsgNotification;

    /**
     * The subclass supplies the views cast from its bindings array along with the local field
     * count.
     */
    protected ActivityMsgNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , NoScrollViewPager vpMsgNotification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vpMsgNotification = vpMsgNotification;
    }

    @NonNull
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only lends layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMsgNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_notification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the caller attaches the returned root itself.
        return (ActivityMsgNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_notification, null, false, component);
    }
    public static ActivityMsgNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMsgNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityMsgNotificationBinding)bind(component, view, R.layout.activity_msg_notification);
    }
}
