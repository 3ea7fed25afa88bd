/*
 * Binds the wireless LAN setting layout to a WirelessLANSettingViewModel. It holds typed
 * references to the layout's views and the current view model. Its static factories either inflate
 * the layout or bind a view that is already inflated. The non-deprecated factories pass the
 * library's default binding component, while the deprecated overloads take one explicitly.
 * setViewModel is left to a subclass, which must store the model in mViewModel so that
 * getViewModel returns it.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.WirelessLANSettingViewModel;

public abstract class WirelessLanSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button back;
    @NonNull
    public final FrameLayout layoutHeader;
    @NonNull
    public final TextView layoutTitle;
    @NonNull
    public final ListView listview;
    @NonNull
    public final EditText networkPwdEditText;
    @NonNull
    public final TextView presetMessage1;
    @NonNull
    public final TextView presetMessage2;
    @NonNull
    public final ImageButton scanNearBySsidsButton;
    @NonNull
    public final ImageButton setting;
    @NonNull
    public final EditText ssidEditText;
    /**
     * Written by the subclass's setViewModel and read by getViewModel and by the subclass when it
     * binds; it stays null until a model is set.
     */
    @Bindable
    protected WirelessLANSettingViewModel mViewModel;

    /**
     * Receives views the subclass has already looked up; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected WirelessLanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button back, FrameLayout layoutHeader, TextView layoutTitle, ListView listview,
        EditText networkPwdEditText, TextView presetMessage1, TextView presetMessage2,
        ImageButton scanNearBySsidsButton, ImageButton setting, EditText ssidEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.listview = listview;
        this.networkPwdEditText = networkPwdEditText;
        this.presetMessage1 = presetMessage1;
        this.presetMessage2 = presetMessage2;
        this.scanNearBySsidsButton = scanNearBySsidsButton;
        this.setting = setting;
        this.ssidEditText = ssidEditText;
    }

    /**
     * Implementations must store the model where getViewModel reads it and schedule a rebind; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable WirelessLANSettingViewModel viewModel);

    @Nullable
    public WirelessLANSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WirelessLanSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessLanSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates wireless_lan_setting and returns the binding the library maps
        // to it; with attachToRoot false, the root only supplies layout parameters and the view is
        // not added to it.
        return (WirelessLanSettingBinding)ViewDataBinding.<WirelessLanSettingBinding>inflateInternal(inflater, R.layout.wireless_lan_setting, root, attachToRoot, component);
    }
    @NonNull
    public static WirelessLanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessLanSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attaching, the returned root view has no parent, so the caller
        // must add it somewhere itself.
        return (WirelessLanSettingBinding)ViewDataBinding.<WirelessLanSettingBinding>inflateInternal(inflater, R.layout.wireless_lan_setting, null, false, component);
    }
    public static WirelessLanSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessLanSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout; the cast
        // assumes the view came from wireless_lan_setting.
        return (WirelessLanSettingBinding)bind(component, view, R.layout.wireless_lan_setting);
    }
}
