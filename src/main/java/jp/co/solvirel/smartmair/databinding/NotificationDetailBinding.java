/*
 * Declares the views of the notification_detail layout that carry ids, plus a bindable
 * NotificationDetailViewModel slot. A concrete subclass implements setViewModel to store the view
 * model and bind its values. The static inflate and bind methods create a binding for that layout
 * or look one up. The overloads without a component delegate with DataBindingUtil's default
 * component.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

/**
 * Base binding for the notification_detail layout: the views with ids and the bindable viewModel.
 */
public abstract class NotificationDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button back;
    @NonNull
    public final android.widget.FrameLayout layoutHeader;
    @NonNull
    public final android.widget.TextView layoutTitle;
    @NonNull
    public final android.widget.TextView linkNameWebView;
    @NonNull
    public final android.widget.TextView releaseDateTextView;
    @NonNull
    public final android.widget.TextView subjectTextView;
    @NonNull
    public final android.widget.TextView textTextView;
    /**
     * Holds what the subclass's setViewModel stores; getViewModel returns null until a view model
     * is set.
     */
    @Bindable
    protected jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * stored in argument order, so the subclass's slot casts must match this parameter list.
     */
    protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button back
        , android.widget.FrameLayout layoutHeader
        , android.widget.TextView layoutTitle
        , android.widget.TextView linkNameWebView
        , android.widget.TextView releaseDateTextView
        , android.widget.TextView subjectTextView
        , android.widget.TextView textTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.linkNameWebView = linkNameWebView;
        this.releaseDateTextView = releaseDateTextView;
        this.subjectTextView = subjectTextView;
        this.textTextView = textTextView;
    }
    /**
     * Implementations are expected to store the value in mViewModel and request a rebind, so later
     * reads through getViewModel see it.
     */
    public abstract void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel ViewModel);
    @Nullable
    public jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned binding's root view where it is needed.
        return (NotificationDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view is detached and receives no layout parameters
        // from a container.
        return (NotificationDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.notification_detail, null, false, bindingComponent);
    }
    @NonNull
    public static NotificationDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NotificationDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a hierarchy inflated from R.layout.notification_detail.
        return (NotificationDetailBinding)bind(bindingComponent, view, R.layout.notification_detail);
    }
}
