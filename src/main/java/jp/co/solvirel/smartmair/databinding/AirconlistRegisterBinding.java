/*
 * Typed base for the binding of a row showing an unregistered unit. It holds the included
 * register-button binding and the two text views, which are fixed at construction. It keeps the
 * bound AirconList for getAirconList. Its inflate and bind entry points for airconlist_register
 * all end in inflateInternal or the component-taking bind.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

/**
 * Typed base for the row of a unit found on the LAN that is not registered yet.
 */
public abstract class AirconlistRegisterBinding extends ViewDataBinding {
    /**
     * Included register button; its root view takes the tap.
     */
    @NonNull
    public final Button3371WlansettingBinding airconRegister;
    @NonNull
    public final TextView textViewAirconLabel;
    @NonNull
    public final TextView textViewAircooName;
    /**
     * Only the subclass's setAirconList assigns this field, so getAirconList returns null before
     * the first call.
     */
    @Bindable
    protected AirconList mAirconList;
    /**
     * _localFieldCount tells the base class how many observed fields to track; the subclass passes
     * 1, for the button binding.
     */
    protected AirconlistRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button3371WlansettingBinding airconRegister
        , TextView textViewAirconLabel
        , TextView textViewAircooName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airconRegister = airconRegister;
        this.textViewAirconLabel = textViewAirconLabel;
        this.textViewAircooName = textViewAircooName;
    }

    public abstract void setAirconList(@Nullable AirconList airconList);
    @Nullable
    public AirconList getAirconList() {
        return mAirconList;
    }

    @NonNull
    public static AirconlistRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot false, the parent only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AirconlistRegisterBinding>inflateInternal(inflater, R.layout.airconlist_register, root, attachToRoot, component);
    }
    @NonNull
    public static AirconlistRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach means the root gets no parent layout parameters, and the
        // caller must add the view itself.
        return ViewDataBinding.<AirconlistRegisterBinding>inflateInternal(inflater, R.layout.airconlist_register, null, false, component);
    }
    public static AirconlistRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirconlistRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from airconlist_register. The cast assumes the binding
        // found for that layout is of this type.
        return (AirconlistRegisterBinding)bind(component, view, R.layout.airconlist_register);
    }
}
