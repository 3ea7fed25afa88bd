/*
 * Declares the binding type for the app_initialize layout. It holds public final references to
 * three buttons and to the header frame and title, plus a bindable view model slot that subclasses
 * fill through setViewModel. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.app_initialize, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel;

/**
 * Base binding for the app_initialize layout: back, reset and account-delete buttons and the
 * header.
 */
public abstract class AppInitializeBinding extends ViewDataBinding {

    /**
     * Subclasses read this when they bind. getViewModel returns it as it is, so it stays null
     * until setViewModel has stored a model.
     */
    @Bindable
    protected AppInitializeViewModel mViewModel;

    @NonNull
    public final Button accountDelete;
    @NonNull
    public final Button accountReset;
    @NonNull
    public final Button back;
    @NonNull
    public final FrameLayout layoutHeader;
    @NonNull
    public final TextView layoutTitle;

    /**
     * Stores views that a subclass has already located. The base constructor keeps the component,
     * the root and the number of observed local fields.
     */
    protected AppInitializeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button accountDelete, Button accountReset, Button back, FrameLayout layoutHeader, TextView layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDelete = accountDelete;
        this.accountReset = accountReset;
        this.back = back;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
    }
    public abstract void setViewModel(@Nullable AppInitializeViewModel ViewModel);
    /**
     * This is nullable because nothing assigns mViewModel before a subclass's setViewModel runs.
     */
    @Nullable
    public AppInitializeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AppInitializeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root and attachToRoot are passed unchanged to inflateInternal together with this
     * layout's id.
     */
    @NonNull
    @Deprecated
    public static AppInitializeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppInitializeBinding>inflateInternal(inflater, R.layout.app_initialize, root, attachToRoot, component);
    }
    @NonNull
    public static AppInitializeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This inflates with no parent and attachToRoot false, so the returned root is not attached to
     * any view group.
     */
    @NonNull
    @Deprecated
    public static AppInitializeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppInitializeBinding>inflateInternal(inflater, R.layout.app_initialize, null, false, component);
    }
    /**
     * This uses the default component, the same one the short inflate overloads use.
     */
    @NonNull
    public static AppInitializeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of the base bind for R.layout.app_initialize is cast to this type.
     */
    @NonNull
    @Deprecated
    public static AppInitializeBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppInitializeBinding)bind(component, view, R.layout.app_initialize);
    }
}
