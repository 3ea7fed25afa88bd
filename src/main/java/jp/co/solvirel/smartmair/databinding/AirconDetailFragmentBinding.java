/*
 * Declares the views and variables of the aircon_detail_fragment layout that a concrete subclass
 * binds: the back button, the header frame, an AirconDetailViewModel and a View. The static
 * inflate methods build that layout through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a view tree already inflated, each returning this type. Setters for both variables are
 * abstract, so the subclass decides how a new value marks the binding dirty; the getters return
 * the last stored value.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.AirconDetailViewModel;

public abstract class AirconDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final FrameLayout layoutHeader;
    /**
     * Protected so the subclass setter can write it and the getter below can read it back; null
     * until set.
     */
    @Bindable
    protected AirconDetailViewModel mAirconDetailViewModel;
    @Bindable
    protected View mView;
    protected AirconDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonBack
        , FrameLayout layoutHeader
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutHeader = layoutHeader;
    }

    public abstract void setAirconDetailViewModel(@Nullable AirconDetailViewModel airconDetailViewModel);
    @Nullable
    public AirconDetailViewModel getAirconDetailViewModel() {
        return mAirconDetailViewModel;
    }

    public abstract void setView(@Nullable View view);
    @Nullable
    public View getView() {
        return mView;
    }

    @NonNull
    public static AirconDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout params.
        return ViewDataBinding.<AirconDetailFragmentBinding>inflateInternal(inflater, R.layout.aircon_detail_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AirconDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component shortcut for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AirconDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root gets no layout params from a
        // container.
        return ViewDataBinding.<AirconDetailFragmentBinding>inflateInternal(inflater, R.layout.aircon_detail_fragment, null, false, component);
    }
    public static AirconDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirconDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result, treating view as the root of an aircon_detail_fragment
        // layout.
        return (AirconDetailFragmentBinding)bind(component, view, R.layout.aircon_detail_fragment);
    }
}
