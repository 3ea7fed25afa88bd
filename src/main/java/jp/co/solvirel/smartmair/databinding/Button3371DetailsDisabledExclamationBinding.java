/*
 * Abstract binding for the button_3_3_7_1_details_disabled_exclamation layout. It holds two image
 * views and a text view plus the bindable AirconList model. The static inflate and bind factories
 * supply DataBindingUtil's default component and delegate to ViewDataBinding's inflateInternal or
 * bind with that layout id. Implementing setAirconList is left to a subclass.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class Button3371DetailsDisabledExclamationBinding extends ViewDataBinding {

     // variables
     @Bindable
    protected AirconList mAirconList;

    // views

    public final ImageView imageView3;
    public final ImageView imageViewExclamationRedMark;
    public final TextView textView24;

    protected Button3371DetailsDisabledExclamationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView3, ImageView imageViewExclamationRedMark, TextView textView24) {
        // The local field count passed up tells the base class how many observable fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.imageViewExclamationRedMark = imageViewExclamationRedMark;
        this.textView24 = textView24;
    }
    public abstract void setAirconList(@Nullable jp.co.solvirel.smartmair.model.AirconList AirconList);
    @Nullable
    public jp.co.solvirel.smartmair.model.AirconList getAirconList() {
        return mAirconList;
    }
    @NonNull
    public static Button3371DetailsDisabledExclamationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; a null root means nothing
        // is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Button3371DetailsDisabledExclamationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Button3371DetailsDisabledExclamationBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_details_disabled_exclamation, root, attachToRoot, component);
    }
    @NonNull
    public static Button3371DetailsDisabledExclamationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement of the root view to
        // the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Button3371DetailsDisabledExclamationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Button3371DetailsDisabledExclamationBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_details_disabled_exclamation, null, false, component);
    }
    @NonNull
    public static Button3371DetailsDisabledExclamationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Button3371DetailsDisabledExclamationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout, or the cast fails.
        return (Button3371DetailsDisabledExclamationBinding)bind(component, view, R.layout.button_3_3_7_1_details_disabled_exclamation);
    }
}
