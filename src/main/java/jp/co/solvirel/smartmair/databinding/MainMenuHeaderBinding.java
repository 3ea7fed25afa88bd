/*
 * Declares the typed view fields, one bindable MainViewModel and the inflate and bind entry points
 * for the main menu header layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.main_menu_header, and both bind overloads end in ViewDataBinding.bind. A concrete
 * subclass passes the views in through the constructor and implements setViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.MainViewModel;

public abstract class MainMenuHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Button airconList;
    @NonNull
    public final Button appSetting;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button faq;
    @NonNull
    public final Button instruction;
    @NonNull
    public final Button notification;
    @NonNull
    public final ImageView numberBadgeView;
    @NonNull
    public final Button privacyPolicy;
    @NonNull
    public final Button termsOfService;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected MainViewModel mViewModel;

    protected MainMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button airconList, Button appSetting, ImageButton closeButton, Button faq,
        Button instruction, Button notification, ImageView numberBadgeView, Button privacyPolicy,
        Button termsOfService) {
        // _localFieldCount is the number of observable values the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.airconList = airconList;
        this.appSetting = appSetting;
        this.closeButton = closeButton;
        this.faq = faq;
        this.instruction = instruction;
        this.notification = notification;
        this.numberBadgeView = numberBadgeView;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainMenuHeaderBinding>inflateInternal(inflater, R.layout.main_menu_header, root, attachToRoot, component);
    }

    @NonNull
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root is not attached and gets no layout parameters from a container.
        return ViewDataBinding.<MainMenuHeaderBinding>inflateInternal(inflater, R.layout.main_menu_header, null, false, component);
    }

    public static MainMenuHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the view can be checked against main_menu_header before the
        // binding is created.
        return (MainMenuHeaderBinding)bind(component, view, R.layout.main_menu_header);
    }
}
