/*
 * Declares the binding type for the airconlist_lan_registered layout: its root ConstraintLayout
 * and one bindable AirconList. Static inflate methods build a new view tree from that layout, with
 * or without a parent, and bind methods attach to a tree that already exists. Each overload
 * without a component argument passes DataBindingUtil's default. The subclass supplies
 * setAirconList, which decides what a new list changes on screen.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class AirconlistLanRegisteredBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutBody;
    /**
     * Written by the subclass setter and read back by getAirconList; null until a list is set.
     */
    @Bindable
    protected AirconList mAirconList;
    protected AirconlistLanRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBody = layoutBody;
    }

    public abstract void setAirconList(@Nullable AirconList airconList);
    @Nullable
    public AirconList getAirconList() {
        return mAirconList;
    }

    @NonNull
    public static AirconlistLanRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistLanRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // params.
        return ViewDataBinding.<AirconlistLanRegisteredBinding>inflateInternal(inflater, R.layout.airconlist_lan_registered, root, attachToRoot, component);
    }
    @NonNull
    public static AirconlistLanRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistLanRegisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the result is a detached tree.
        return ViewDataBinding.<AirconlistLanRegisteredBinding>inflateInternal(inflater, R.layout.airconlist_lan_registered, null, false, component);
    }
    public static AirconlistLanRegisteredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirconlistLanRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, treating view as the root of an airconlist_lan_registered
        // layout.
        return (AirconlistLanRegisteredBinding)bind(component, view, R.layout.airconlist_lan_registered);
    }
}
