/*
 * Typed handle on the fragment_operation_deta_graph layout: a chart view, several spinners, output
 * and setting buttons, date fields and a header, plus a bindable OperationDataGraphViewModel.
 * Every static inflate and bind overload passes R.layout.fragment_operation_deta_graph to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is supplied. The
 * views come in through the constructor and stay fixed in final fields. The view model is read by
 * getViewModel and written by the subclass's setViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.view.OperationDataChartView;
import jp.co.solvirel.smartmair.viewModel.OperationDataGraphViewModel;

public abstract class FragmentOperationDetaGraphBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDailyForOneYearDataOutput;

  @NonNull
  public final Button buttonHourlyForOneYearDataOutput;

  @NonNull
  public final Button buttonMonthlyForOneYearDataOutput;

  @NonNull
  public final OperationDataChartView chartOperationData;

  @NonNull
  public final Spinner chartTypeSpinner;

  @NonNull
  public final TextView collectOperationDataSwitchLabel;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Spinner dateTypeSpinner;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final Button operationDataBackButton;

  @NonNull
  public final Button optionSettingForgottenOffButton;

  @NonNull
  public final Button optionSettingForgottenOnButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Null until a view model is set; it is protected so that the concrete subclass can assign it.
   */
  @Bindable
  protected OperationDataGraphViewModel mViewModel;

  /**
   * Views must be passed in the order their fields are declared. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected FragmentOperationDetaGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDailyForOneYearDataOutput,
      Button buttonHourlyForOneYearDataOutput, Button buttonMonthlyForOneYearDataOutput,
      OperationDataChartView chartOperationData, Spinner chartTypeSpinner,
      TextView collectOperationDataSwitchLabel, ImageView dateIcon, TextView dateText,
      Spinner dateTypeSpinner, EditText editText, FrameLayout layoutHeader, TextView layoutTitle,
      Spinner monthSpinner, Button operationDataBackButton, Button optionSettingForgottenOffButton,
      Button optionSettingForgottenOnButton, Spinner spinner, Spinner yearSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDailyForOneYearDataOutput = buttonDailyForOneYearDataOutput;
    this.buttonHourlyForOneYearDataOutput = buttonHourlyForOneYearDataOutput;
    this.buttonMonthlyForOneYearDataOutput = buttonMonthlyForOneYearDataOutput;
    this.chartOperationData = chartOperationData;
    this.chartTypeSpinner = chartTypeSpinner;
    this.collectOperationDataSwitchLabel = collectOperationDataSwitchLabel;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.dateTypeSpinner = dateTypeSpinner;
    this.editText = editText;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.monthSpinner = monthSpinner;
    this.operationDataBackButton = operationDataBackButton;
    this.optionSettingForgottenOffButton = optionSettingForgottenOffButton;
    this.optionSettingForgottenOnButton = optionSettingForgottenOnButton;
    this.spinner = spinner;
    this.yearSpinner = yearSpinner;
  }

  /**
   * Abstract here, so storing the model and refreshing the views from it is left to the subclass.
   */
  public abstract void setViewModel(@Nullable OperationDataGraphViewModel viewModel);

  @Nullable
  public OperationDataGraphViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentOperationDetaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The default-component overloads route either
   * through here or through the variant without a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentOperationDetaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationDetaGraphBinding>inflateInternal(inflater, R.layout.fragment_operation_deta_graph, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root layout parameters come only
   * from the layout file.
   */
  @NonNull
  public static FragmentOperationDetaGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationDetaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationDetaGraphBinding>inflateInternal(inflater, R.layout.fragment_operation_deta_graph, null, false, component);
  }

  /**
   * Wraps an existing view, which should be the root of fragment_operation_deta_graph, using the
   * default component.
   */
  @NonNull
  public static FragmentOperationDetaGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view), but with a component chosen by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentOperationDetaGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOperationDetaGraphBinding)bind(component, view, R.layout.fragment_operation_deta_graph);
  }
}
