/*
 * Declares the binding type for the airconlist_normal layout: operation and stop buttons, two
 * separator images, a root ConstraintLayout, seven text views, an included
 * Button3371DetailsEnabledBinding icon and a bindable AirconList. The protected constructor stores
 * each view once into a final field, so a subclass decides only how setAirconList marks and
 * rebinds data. Static inflate methods create the tree from the layout resource, optionally under
 * a parent, and bind methods wrap a tree already inflated. Overloads without a component pass
 * DataBindingUtil's default.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class AirconlistNormalBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonOperation;
    @NonNull
    public final Button buttonStop;
    /**
     * An included layout's binding; its variables are set through this object, not through a plain
     * view.
     */
    @NonNull
    public final Button3371DetailsEnabledBinding imageViewAirconIcon;
    @NonNull
    public final ImageView imageViewDiagonalSeparator;
    @NonNull
    public final ImageView imageViewVerticalSeparator;
    @NonNull
    public final ConstraintLayout layoutAirconlistNormal;
    @NonNull
    public final TextView textViewAirconName;
    @NonNull
    public final TextView textViewAnomalyDetection;
    @NonNull
    public final TextView textViewIndoorTemperature;
    @NonNull
    public final TextView textViewOperationMode;
    @NonNull
    public final TextView textViewPresetTempAuto;
    @NonNull
    public final TextView textViewPresetTemperature;
    @NonNull
    public final TextView textViewRoom;
    /**
     * Stored by the subclass setter; getAirconList returns it unchanged, null before any set.
     */
    @Bindable
    protected AirconList mAirconList;
    /**
     * Each parameter is assigned to the field of the same name, so the subclass must pass views in
     * this order.
     */
    protected AirconlistNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonOperation
        , Button buttonStop
        , Button3371DetailsEnabledBinding imageViewAirconIcon
        , ImageView imageViewDiagonalSeparator
        , ImageView imageViewVerticalSeparator
        , ConstraintLayout layoutAirconlistNormal
        , TextView textViewAirconName
        , TextView textViewAnomalyDetection
        , TextView textViewIndoorTemperature
        , TextView textViewOperationMode
        , TextView textViewPresetTempAuto
        , TextView textViewPresetTemperature
        , TextView textViewRoom
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOperation = buttonOperation;
        this.buttonStop = buttonStop;
        this.imageViewAirconIcon = imageViewAirconIcon;
        this.imageViewDiagonalSeparator = imageViewDiagonalSeparator;
        this.imageViewVerticalSeparator = imageViewVerticalSeparator;
        this.layoutAirconlistNormal = layoutAirconlistNormal;
        this.textViewAirconName = textViewAirconName;
        this.textViewAnomalyDetection = textViewAnomalyDetection;
        this.textViewIndoorTemperature = textViewIndoorTemperature;
        this.textViewOperationMode = textViewOperationMode;
        this.textViewPresetTempAuto = textViewPresetTempAuto;
        this.textViewPresetTemperature = textViewPresetTemperature;
        this.textViewRoom = textViewRoom;
    }

    /**
     * Abstract so the subclass can set its own dirty bit and request a rebind when the list
     * changes.
     */
    public abstract void setAirconList(@Nullable AirconList airconList);
    @Nullable
    public AirconList getAirconList() {
        return mAirconList;
    }

    @NonNull
    public static AirconlistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // params.
        return ViewDataBinding.<AirconlistNormalBinding>inflateInternal(inflater, R.layout.airconlist_normal, root, attachToRoot, component);
    }
    @NonNull
    public static AirconlistNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component shortcut for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconlistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the result is a detached tree that the caller places
        // itself.
        return ViewDataBinding.<AirconlistNormalBinding>inflateInternal(inflater, R.layout.airconlist_normal, null, false, component);
    }
    public static AirconlistNormalBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirconlistNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, treating view as the root of an airconlist_normal layout.
        return (AirconlistNormalBinding)bind(component, view, R.layout.airconlist_normal);
    }
}
