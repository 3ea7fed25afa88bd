/*
 * Declares the binding for one notification list row: three text views and a bound Info. It has a
 * getter for the last Info set and an abstract setInfo that NotificationListItemBindingImpl
 * implements. The static inflate and bind overloads resolve through the data-binding library with
 * R.layout.notification_list_item, using DataBindingUtil's default component when none is given.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public abstract class NotificationListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView notificationListItemMark;
    @NonNull
    public final android.widget.TextView notificationListItemReleasedate;
    @NonNull
    public final android.widget.TextView notificationListItemSubject;
    /**
     * setInfo in the implementation writes this field and then calls notifyPropertyChanged with id
     * 4.
     */
    @Bindable
    protected jp.co.solvirel.smartmair.model.Info mInfo;

    /**
     * The implementation passes 0 for _localFieldCount because a row observes no LiveData or
     * observable fields.
     */
    protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView notificationListItemMark
        , android.widget.TextView notificationListItemReleasedate
        , android.widget.TextView notificationListItemSubject
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationListItemMark = notificationListItemMark;
        this.notificationListItemReleasedate = notificationListItemReleasedate;
        this.notificationListItemSubject = notificationListItemSubject;
    }
    public abstract void setInfo(@Nullable jp.co.solvirel.smartmair.model.Info Info);
    @Nullable
    public jp.co.solvirel.smartmair.model.Info getInfo() {
        return mInfo;
    }

    @NonNull
    public static NotificationListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root can still supply layout parameters without the row being added
     * to it, as with LayoutInflater.
     */
    @Deprecated
    @NonNull
    public static NotificationListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NotificationListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NotificationListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static NotificationListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The library's result is cast to this type, so the view is expected to come from the
     * notification_list_item layout.
     */
    @Deprecated
    @NonNull
    public static NotificationListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NotificationListItemBinding)bind(bindingComponent, view, R.layout.notification_list_item);
    }
}
