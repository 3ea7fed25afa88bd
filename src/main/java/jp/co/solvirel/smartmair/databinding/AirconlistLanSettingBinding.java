/*
 * Declares the binding type for the airconlist_lan_setting layout: an image button, an included
 * Button3371DetailsDisabledExclamationBinding for the icon, a root ConstraintLayout, two text
 * views and a bindable AirconList. A concrete subclass fills these fields once through the
 * protected constructor and implements setAirconList; getAirconList reads back what it stored.
 * Static inflate methods create the view tree from the layout and bind methods wrap an existing
 * one, with the default component filled in when none is given.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class AirconlistLanSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton airconLanSettingBtn;
    /**
     * An included layout's binding, not a plain view, so its variables and rebinds go through this
     * object.
     */
    @NonNull
    public final Button3371DetailsDisabledExclamationBinding imageViewAirconIcon;
    @NonNull
    public final ConstraintLayout layoutBodyLanSetting;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textViewAnomalyDetection;
    /**
     * Written by the subclass setter; null until a list is set.
     */
    @Bindable
    protected AirconList mAirconList;
    /**
     * Every view field is final and set only here, so it stays fixed for the binding's life.
     */
    protected AirconlistLanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton airconLanSettingBtn
        , Button3371DetailsDisabledExclamationBinding imageViewAirconIcon
        , ConstraintLayout layoutBodyLanSetting
        , TextView textView22
        , TextView textViewAnomalyDetection
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.airconLanSettingBtn = airconLanSettingBtn;
        this.imageViewAirconIcon = imageViewAirconIcon;
        this.layoutBodyLanSetting = layoutBodyLanSetting;
        this.textView22 = textView22;
        this.textViewAnomalyDetection = textViewAnomalyDetection;
    }

    public abstract void setAirconList(@Nullable AirconList airconList);
    @Nullable
    public AirconList getAirconList() {
        return mAirconList;
    }

    @NonNull
    public static AirconlistLanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistLanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // params.
        return ViewDataBinding.<AirconlistLanSettingBinding>inflateInternal(inflater, R.layout.airconlist_lan_setting, root, attachToRoot, component);
    }
    @NonNull
    public static AirconlistLanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistLanSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the result is a detached tree.
        return ViewDataBinding.<AirconlistLanSettingBinding>inflateInternal(inflater, R.layout.airconlist_lan_setting, null, false, component);
    }
    public static AirconlistLanSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirconlistLanSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, treating view as the root of an airconlist_lan_setting
        // layout.
        return (AirconlistLanSettingBinding)bind(component, view, R.layout.airconlist_lan_setting);
    }
}
