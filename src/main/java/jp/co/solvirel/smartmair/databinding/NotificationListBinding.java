/*
 * Declares the binding for the notification list layout: four view fields, the bound list of Info
 * items and the NotificationListViewModel. Getters return the last values set, and abstract
 * setters are implemented by NotificationListBindingImpl to mark its dirty flags. The static
 * inflate and bind overloads all end in the data-binding library's inflateInternal or bind with
 * R.layout.notification_list, so callers receive the concrete binding for that layout.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public abstract class NotificationListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layoutHeader;
    @NonNull
    public final android.widget.TextView layoutTitle;
    @NonNull
    public final jp.co.solvirel.smartmair.ui.adapter.InfoListView notificationList;
    @NonNull
    public final android.widget.ImageButton notificationListMenuBtn;
    /**
     * setInfoList in the implementation writes this field and then calls notifyPropertyChanged
     * with id 5.
     */
    @Bindable
    protected java.util.List<jp.co.solvirel.smartmair.model.Info> mInfoList;
    @Bindable
    protected jp.co.solvirel.smartmair.viewModel.NotificationListViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding and sizes its observed-field slots; the
     * implementation passes 1 for its single LiveData.
     */
    protected NotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutHeader
        , android.widget.TextView layoutTitle
        , jp.co.solvirel.smartmair.ui.adapter.InfoListView notificationList
        , android.widget.ImageButton notificationListMenuBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.notificationList = notificationList;
        this.notificationListMenuBtn = notificationListMenuBtn;
    }
    public abstract void setInfoList(@Nullable java.util.List<jp.co.solvirel.smartmair.model.Info> InfoList);
    @Nullable
    public java.util.List<jp.co.solvirel.smartmair.model.Info> getInfoList() {
        return mInfoList;
    }
    public abstract void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.NotificationListViewModel ViewModel);
    @Nullable
    public jp.co.solvirel.smartmair.viewModel.NotificationListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component use DataBindingUtil's default component. attachToRoot has the
     * usual LayoutInflater meaning.
     */
    @NonNull
    public static NotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NotificationListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return (NotificationListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_list, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from the notification_list layout instead of inflating a new
     * one.
     */
    @NonNull
    public static NotificationListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NotificationListBinding)bind(bindingComponent, view, R.layout.notification_list);
    }
}
