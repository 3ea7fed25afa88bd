/*
 * Abstract binding for the app_ver_display layout. It holds typed references to two text views, a
 * back button, the header frame, the title text and a WebView, plus the bindable
 * AppVerDisplayViewModel. The static inflate and bind factories fill in DataBindingUtil's default
 * component and pass R.layout.app_ver_display to ViewDataBinding's inflateInternal or bind.
 * setViewModel stays abstract for a subclass to implement.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel;

public abstract class AppVerDisplayBinding extends ViewDataBinding {

     // variables
     @Bindable
    protected AppVerDisplayViewModel mViewModel;

    // views

    public final TextView appVerLabel;
    public final TextView appVerTextView;
    public final Button backButton;
    public final FrameLayout layoutHeader;
    public final TextView layoutTitle;
    public final WebView license;

    protected AppVerDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appVerLabel, TextView appVerTextView, Button backButton, FrameLayout layoutHeader, TextView layoutTitle, WebView license) {
        // The local field count passed up tells the base class how many observable fields the
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVerLabel = appVerLabel;
        this.appVerTextView = appVerTextView;
        this.backButton = backButton;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.license = license;
    }
    public abstract void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel ViewModel);
    @Nullable
    public jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AppVerDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root serves only as the parent for layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppVerDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppVerDisplayBinding>inflateInternal(inflater, R.layout.app_ver_display, root, attachToRoot, component);
    }
    @NonNull
    public static AppVerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppVerDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflate(inflater) but with an explicit component; the result is neither given a
        // parent nor attached.
        return ViewDataBinding.<AppVerDisplayBinding>inflateInternal(inflater, R.layout.app_ver_display, null, false, component);
    }
    @NonNull
    public static AppVerDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppVerDisplayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from app_ver_display, or the cast to this binding type fails.
        return (AppVerDisplayBinding)bind(component, view, R.layout.app_ver_display);
    }
}
