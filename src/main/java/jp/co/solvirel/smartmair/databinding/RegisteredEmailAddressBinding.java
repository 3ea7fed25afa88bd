/*
 * Holds references to ten views of the registered_email_address layout and a bindable
 * RegisteredEmailAddressViewModel, and provides static inflate and bind factories that return a
 * binding for that layout. The three buttons and seven text and frame views are fixed at
 * construction, while the view model is set later through the abstract setViewModel and read back
 * with getViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel;

public abstract class RegisteredEmailAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button back;
    @NonNull
    public final TextView buttonDescription;
    @NonNull
    public final FrameLayout layoutHeader;
    @NonNull
    public final TextView layoutTitle;
    @NonNull
    public final TextView mailAddressLabel;
    @NonNull
    public final TextView mailAddressValueLabel;
    @NonNull
    public final TextView providerNameLabel;
    @NonNull
    public final Button resumeEmailSending;
    @NonNull
    public final Button sendTestEmail;
    @NonNull
    public final TextView setupDomainLabel;
    @Bindable
    protected RegisteredEmailAddressViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to the base class, which sizes its table of observed
     * fields from it; the ten views are stored exactly as given.
     */
    protected RegisteredEmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button back, TextView buttonDescription, FrameLayout layoutHeader
        , TextView layoutTitle, TextView mailAddressLabel, TextView mailAddressValueLabel
        , TextView providerNameLabel, Button resumeEmailSending, Button sendTestEmail
        , TextView setupDomainLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.buttonDescription = buttonDescription;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.mailAddressLabel = mailAddressLabel;
        this.mailAddressValueLabel = mailAddressValueLabel;
        this.providerNameLabel = providerNameLabel;
        this.resumeEmailSending = resumeEmailSending;
        this.sendTestEmail = sendTestEmail;
        this.setupDomainLabel = setupDomainLabel;
    }
    /**
     * Implemented by the subclass, which stores the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable RegisteredEmailAddressViewModel viewModel);

    @Nullable
    public RegisteredEmailAddressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegisteredEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true the new layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisteredEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the registered_email_address layout and returns the binding built for it.
        return ViewDataBinding.<RegisteredEmailAddressBinding>inflateInternal(inflater, R.layout.registered_email_address, root, attachToRoot, component);
    }
    @NonNull
    public static RegisteredEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegisteredEmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a layout that is not attached to any
        // parent.
        return ViewDataBinding.<RegisteredEmailAddressBinding>inflateInternal(inflater, R.layout.registered_email_address, null, false, component);
    }
    public static RegisteredEmailAddressBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisteredEmailAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout's id, and its result is cast to this type.
        return (RegisteredEmailAddressBinding)bind(component, view, R.layout.registered_email_address);
    }
}
