/*
 * Holds references to six views of the person_info_handle_agree layout and a bindable
 * PersonInfoHandleAgreeViewModel, and provides static inflate and bind factories that return a
 * binding for that layout. A subclass implements setViewModel and fills mViewModel, which
 * getViewModel returns.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.PersonInfoHandleAgreeViewModel;

public abstract class PersonInfoHandleAgreeBinding extends ViewDataBinding {
    @NonNull
    public final Button agree;
    @NonNull
    public final Button back;
    @NonNull
    public final FrameLayout layoutHeader;
    @NonNull
    public final TextView personalAgreementDescription;
    @NonNull
    public final TextView ruleService;
    @NonNull
    public final ScrollView scrollview;
    @Bindable
    protected PersonInfoHandleAgreeViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to the base class, which sizes its table of observed
     * fields from it; each view reference is stored exactly as given.
     */
    protected PersonInfoHandleAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button agree, Button back, FrameLayout layoutHeader, TextView personalAgreementDescription
        , TextView ruleService, ScrollView scrollview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.back = back;
        this.layoutHeader = layoutHeader;
        this.personalAgreementDescription = personalAgreementDescription;
        this.ruleService = ruleService;
        this.scrollview = scrollview;
    }
    public abstract void setViewModel(@Nullable PersonInfoHandleAgreeViewModel viewModel);

    @Nullable
    public PersonInfoHandleAgreeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the new layout is added to
     * root.
     */
    @NonNull
    public static PersonInfoHandleAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonInfoHandleAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the person_info_handle_agree layout and returns the binding built for it.
        return ViewDataBinding.<PersonInfoHandleAgreeBinding>inflateInternal(inflater, R.layout.person_info_handle_agree, root, attachToRoot, component);
    }
    @NonNull
    public static PersonInfoHandleAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonInfoHandleAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a layout that is not attached to any
        // parent.
        return ViewDataBinding.<PersonInfoHandleAgreeBinding>inflateInternal(inflater, R.layout.person_info_handle_agree, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static PersonInfoHandleAgreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonInfoHandleAgreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout's id, and its result is cast to this type.
        return (PersonInfoHandleAgreeBinding)bind(component, view, R.layout.person_info_handle_agree);
    }
}
