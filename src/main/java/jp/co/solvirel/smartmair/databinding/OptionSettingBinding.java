/*
 * Gives typed access to the views of the option_setting layout and to the OptionSettingViewModel
 * bound to it. Callers get an instance in one of two ways: by inflating the layout through an
 * inflate overload, or by wrapping an already inflated view with bind. The overloads without a
 * component fetch DataBindingUtil's default component and pass it on to the overload that takes
 * one. The constructor stores each view once in a final field. The model lives in mViewModel, is
 * read through getViewModel and is written only through the abstract setViewModel.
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
import jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel;

/**
 * Abstract, so callers never construct it with new; inflate and bind hand back a concrete instance
 * created by ViewDataBinding.
 */
public abstract class OptionSettingBinding extends ViewDataBinding {
  /**
   * The views come in groups per option, each group a label plus an Off and an On button; every
   * view field is final and set once in the constructor.
   */
  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final TextView optionSettingAutoHeatingLabel;

  @NonNull
  public final Button optionSettingAutoHeatingOffButton;

  @NonNull
  public final Button optionSettingAutoHeatingOnButton;

  @NonNull
  public final TextView optionSettingCoolOnlyLabel;

  @NonNull
  public final Button optionSettingCoolOnlyOffButton;

  @NonNull
  public final Button optionSettingCoolOnlyOnButton;

  @NonNull
  public final TextView optionSettingErrorLabel;

  @NonNull
  public final Button optionSettingErrorOffButton;

  @NonNull
  public final Button optionSettingErrorOnButton;

  @NonNull
  public final TextView optionSettingForgottenLabel;

  @NonNull
  public final Button optionSettingForgottenOffButton;

  @NonNull
  public final Button optionSettingForgottenOnButton;

  @NonNull
  public final TextView optionSettingLedStatLabel;

  @NonNull
  public final Button optionSettingLedStatOffButton;

  @NonNull
  public final Button optionSettingLedStatOnButton;

  /**
   * Unlike the other options, this one pairs its label with a second TextView instead of Off/On
   * buttons, so it shows a value rather than a toggle.
   */
  @NonNull
  public final TextView optionSettingNumberOfRegisterdAccountLabel;

  @NonNull
  public final TextView optionSettingNumberOfRegisterdAccountText;

  @NonNull
  public final TextView optionSettingTempLabel;

  @NonNull
  public final Button optionSettingTempOffButton;

  @NonNull
  public final Button optionSettingTempOnButton;

  @NonNull
  public final TextView optionSettingWatchSettingLabel;

  @NonNull
  public final Button optionSettingWatchSettingOffButton;

  @NonNull
  public final Button optionSettingWatchSettingOnButton;

  @Bindable
  protected OptionSettingViewModel mViewModel;

  /**
   * The component, root and local field count go straight to ViewDataBinding; the view arguments
   * must arrive in exactly this order, because each is copied into the field of the same name.
   */
  protected OptionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutHeader, TextView layoutTitle, TextView optionSettingAutoHeatingLabel,
      Button optionSettingAutoHeatingOffButton, Button optionSettingAutoHeatingOnButton,
      TextView optionSettingCoolOnlyLabel, Button optionSettingCoolOnlyOffButton,
      Button optionSettingCoolOnlyOnButton, TextView optionSettingErrorLabel,
      Button optionSettingErrorOffButton, Button optionSettingErrorOnButton,
      TextView optionSettingForgottenLabel, Button optionSettingForgottenOffButton,
      Button optionSettingForgottenOnButton, TextView optionSettingLedStatLabel,
      Button optionSettingLedStatOffButton, Button optionSettingLedStatOnButton,
      TextView optionSettingNumberOfRegisterdAccountLabel,
      TextView optionSettingNumberOfRegisterdAccountText, TextView optionSettingTempLabel,
      Button optionSettingTempOffButton, Button optionSettingTempOnButton,
      TextView optionSettingWatchSettingLabel, Button optionSettingWatchSettingOffButton,
      Button optionSettingWatchSettingOnButton) {
    // Java requires super to run first, so the base class holds the root and component before any
    // view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.optionSettingAutoHeatingLabel = optionSettingAutoHeatingLabel;
    this.optionSettingAutoHeatingOffButton = optionSettingAutoHeatingOffButton;
    this.optionSettingAutoHeatingOnButton = optionSettingAutoHeatingOnButton;
    this.optionSettingCoolOnlyLabel = optionSettingCoolOnlyLabel;
    this.optionSettingCoolOnlyOffButton = optionSettingCoolOnlyOffButton;
    this.optionSettingCoolOnlyOnButton = optionSettingCoolOnlyOnButton;
    this.optionSettingErrorLabel = optionSettingErrorLabel;
    this.optionSettingErrorOffButton = optionSettingErrorOffButton;
    this.optionSettingErrorOnButton = optionSettingErrorOnButton;
    this.optionSettingForgottenLabel = optionSettingForgottenLabel;
    this.optionSettingForgottenOffButton = optionSettingForgottenOffButton;
    this.optionSettingForgottenOnButton = optionSettingForgottenOnButton;
    this.optionSettingLedStatLabel = optionSettingLedStatLabel;
    this.optionSettingLedStatOffButton = optionSettingLedStatOffButton;
    this.optionSettingLedStatOnButton = optionSettingLedStatOnButton;
    this.optionSettingNumberOfRegisterdAccountLabel = optionSettingNumberOfRegisterdAccountLabel;
    this.optionSettingNumberOfRegisterdAccountText = optionSettingNumberOfRegisterdAccountText;
    this.optionSettingTempLabel = optionSettingTempLabel;
    this.optionSettingTempOffButton = optionSettingTempOffButton;
    this.optionSettingTempOnButton = optionSettingTempOnButton;
    this.optionSettingWatchSettingLabel = optionSettingWatchSettingLabel;
    this.optionSettingWatchSettingOffButton = optionSettingWatchSettingOffButton;
    this.optionSettingWatchSettingOnButton = optionSettingWatchSettingOnButton;
  }

  /**
   * Abstract here, so the concrete binding decides how the model is stored and how the bound views
   * are refreshed when it changes.
   */
  public abstract void setViewModel(@Nullable OptionSettingViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if no model has been set.
   */
  @Nullable
  public OptionSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static OptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.option_setting, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static OptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed, unlike bind below.
    return ViewDataBinding.<OptionSettingBinding>inflateInternal(inflater, R.layout.option_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static OptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.option_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionSettingBinding>inflateInternal(inflater, R.layout.option_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated option_setting layout, because binding looks it up by
   * that layout id.
   */
  @NonNull
  public static OptionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static OptionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (OptionSettingBinding)bind(component, view, R.layout.option_setting);
  }
}
