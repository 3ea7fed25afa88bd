/*
 * Declares the startup layout's three buttons, its ConstraintLayout and a view-model slot, plus
 * static helpers that inflate R.layout.start_up_fragment or bind an existing view of it.
 * setViewModel is left abstract.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.StartUpViewModel;

public abstract class StartUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Returned by getViewModel; no code in this class writes it.
   */
  @Bindable
  protected StartUpViewModel mViewModel;

  protected StartUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button4, Button button5, Button button6, ConstraintLayout linearLayout) {
    // The count goes to the base class, which sizes its observer table from it; the four views are
    // then stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.linearLayout = linearLayout;
  }

  public abstract void setViewModel(@Nullable StartUpViewModel viewModel);

  @Nullable
  public StartUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StartUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.start_up_fragment; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<StartUpFragmentBinding>inflateInternal(inflater, R.layout.start_up_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StartUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<StartUpFragmentBinding>inflateInternal(inflater, R.layout.start_up_fragment, null, false, component);
  }

  public static StartUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartUpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a start_up_fragment layout.
    return (StartUpFragmentBinding)bind(component, view, R.layout.start_up_fragment);
  }
}
