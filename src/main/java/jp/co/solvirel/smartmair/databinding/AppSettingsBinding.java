/*
 * Abstract binding for the app_settings layout. It holds typed references to six buttons, the
 * header frame and the title text, plus the bindable AppSettingsViewModel, and offers static
 * factories that inflate or bind that layout. Each short factory supplies DataBindingUtil's
 * default component and delegates to its deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.app_settings. Implementing setViewModel is
 * left to a subclass.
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
import jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel;

public abstract class AppSettingsBinding extends ViewDataBinding {

     // variables
     @Bindable
    protected AppSettingsViewModel mViewModel;

    // views

    public final Button appIni;
    public final Button appVerDisp;
    public final Button langZoneSetting;
    public final FrameLayout layoutHeader;
    public final TextView layoutTitle;
    public final Button modeSwitch;
    public final Button passSetting;
    public final Button registeredEmailAddress;

    protected AppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button appIni, Button appVerDisp, Button langZoneSetting, FrameLayout layoutHeader, TextView layoutTitle, Button modeSwitch, Button passSetting, Button registeredEmailAddress) {
        // The local field count tells the base class how many observable fields the concrete
        // subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.appIni = appIni;
        this.appVerDisp = appVerDisp;
        this.langZoneSetting = langZoneSetting;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.modeSwitch = modeSwitch;
        this.passSetting = passSetting;
        this.registeredEmailAddress = registeredEmailAddress;
    }
    public abstract void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel ViewModel);
    @Nullable
    public jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; when root is null, nothing
        // is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppSettingsBinding>inflateInternal(inflater, R.layout.app_settings, root, attachToRoot, component);
    }
    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches the result, so the caller must add the root
        // view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppSettingsBinding>inflateInternal(inflater, R.layout.app_settings, null, false, component);
    }
    @NonNull
    public static AppSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from app_settings; the cast relies on the view coming
        // from that layout.
        return (AppSettingsBinding)bind(component, view, R.layout.app_settings);
    }
}
