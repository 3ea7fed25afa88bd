/*
 * Holds the two views of the language and timezone screen that the base class exposes, plus its
 * view-model variable. It creates instances either by inflating R.layout.language_timezone_setting
 * or by binding a view tree already inflated from it. The subclass passes the views through the
 * protected constructor and implements setViewModel. The inflate and bind forms without a
 * component argument delegate to the deprecated forms, passing the default component.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.LanguageTimezoneSettingViewModel;

/**
 * Base binding for the language_timezone_setting layout: the back button and the temperature
 * unit spinner have ids; the view model variable drives the rest.
 */
public abstract class LanguageTimezoneSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button back;
    @NonNull
    public final Spinner tempUnit;

    /**
     * The subclass's setViewModel assigns this. getViewModel returns null until then.
     */
    @Bindable
    protected LanguageTimezoneSettingViewModel mViewModel;

    /**
     * The subclass passes 2 for _localFieldCount, one each for showBack and canTempUnitSwitching.
     */
    protected LanguageTimezoneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button back, Spinner tempUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.tempUnit = tempUnit;
    }

    public abstract void setViewModel(@Nullable LanguageTimezoneSettingViewModel viewModel);

    @Nullable
    public LanguageTimezoneSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LanguageTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LanguageTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LanguageTimezoneSettingBinding>inflateInternal(inflater, R.layout.language_timezone_setting, root, attachToRoot, component);
    }
    @NonNull
    public static LanguageTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LanguageTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LanguageTimezoneSettingBinding>inflateInternal(inflater, R.layout.language_timezone_setting, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from language_timezone_setting, because that
     * layout id is fixed here.
     */
    public static LanguageTimezoneSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanguageTimezoneSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LanguageTimezoneSettingBinding)bind(component, view, R.layout.language_timezone_setting);
    }
}
