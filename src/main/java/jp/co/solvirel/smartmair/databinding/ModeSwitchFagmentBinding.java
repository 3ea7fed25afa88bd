/*
 * Declares the views and view-model holder for the mode switch layout, and offers static factories
 * that either inflate R.layout.mode_switch_fagment or attach to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. How the view model reaches the views is left to the subclass's setViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.ModeSwitchViewModel;

public abstract class ModeSwitchFagmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final CheckBox modeSwitchExternalCheckBox;

  @NonNull
  public final CheckBox modeSwitchInternalCheckBox;

  @NonNull
  public final TextView modeSwitchLabelExternal;

  @NonNull
  public final TextView modeSwitchLabelInternal;

  @Bindable
  protected ModeSwitchViewModel mViewModel;

  /**
   * Each view is stored once here and stays final for the life of the binding. _localFieldCount is
   * passed on to ViewDataBinding unchanged.
   */
  protected ModeSwitchFagmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutHeader, TextView layoutTitle, CheckBox modeSwitchExternalCheckBox,
      CheckBox modeSwitchInternalCheckBox, TextView modeSwitchLabelExternal,
      TextView modeSwitchLabelInternal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.modeSwitchExternalCheckBox = modeSwitchExternalCheckBox;
    this.modeSwitchInternalCheckBox = modeSwitchInternalCheckBox;
    this.modeSwitchLabelExternal = modeSwitchLabelExternal;
    this.modeSwitchLabelInternal = modeSwitchLabelInternal;
  }

  /**
   * Implementations decide how the model is stored and bound; getViewModel only returns what sits
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable ModeSwitchViewModel viewModel);

  @Nullable
  public ModeSwitchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModeSwitchFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeSwitchFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModeSwitchFagmentBinding>inflateInternal(inflater, R.layout.mode_switch_fagment, root, attachToRoot, component);
  }

  @NonNull
  public static ModeSwitchFagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeSwitchFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any view group.
    return ViewDataBinding.<ModeSwitchFagmentBinding>inflateInternal(inflater, R.layout.mode_switch_fagment, null, false, component);
  }

  public static ModeSwitchFagmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeSwitchFagmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from mode_switch_fagment instead of inflating a new one, and
    // casts the ViewDataBinding result to this type.
    return (ModeSwitchFagmentBinding)bind(component, view, R.layout.mode_switch_fagment);
  }
}
