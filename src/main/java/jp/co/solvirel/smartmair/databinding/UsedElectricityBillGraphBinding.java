/*
 * Declares the views of the electricity-bill graph layout: four BarChart views from the
 * MPAndroidChart library, four tab buttons, a Spinner, an EditText, and a header with title. It
 * also holds a view-model slot and static helpers that inflate
 * R.layout.used_electricity_bill_graph or bind an existing view of it, while setViewModel is left
 * abstract.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.UsedElectricityBillGraphViewModel;

public abstract class UsedElectricityBillGraphBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set once in the constructor, so the binding always
   * refers to the views found at inflation.
   */
  @NonNull
  public final BarChart chart1;

  @NonNull
  public final BarChart chart2;

  @NonNull
  public final BarChart chart3;

  @NonNull
  public final BarChart chart4;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button tab1;

  @NonNull
  public final Button tab2;

  @NonNull
  public final Button tab3;

  @NonNull
  public final Button tab4;

  /**
   * Returned by getViewModel; no code in this class writes it.
   */
  @Bindable
  protected UsedElectricityBillGraphViewModel mViewModel;

  protected UsedElectricityBillGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart chart1, BarChart chart2, BarChart chart3, BarChart chart4,
      EditText editText, FrameLayout layoutHeader, TextView layoutTitle, Spinner spinner,
      Button tab1, Button tab2, Button tab3, Button tab4) {
    // The count is handed to the base class to size its observer table; the twelve views follow in
    // the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.chart3 = chart3;
    this.chart4 = chart4;
    this.editText = editText;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.spinner = spinner;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  public abstract void setViewModel(@Nullable UsedElectricityBillGraphViewModel viewModel);

  @Nullable
  public UsedElectricityBillGraphViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UsedElectricityBillGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsedElectricityBillGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<UsedElectricityBillGraphBinding>inflateInternal(inflater, R.layout.used_electricity_bill_graph, root, attachToRoot, component);
  }

  @NonNull
  public static UsedElectricityBillGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsedElectricityBillGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the view comes back with no parent.
    return ViewDataBinding.<UsedElectricityBillGraphBinding>inflateInternal(inflater, R.layout.used_electricity_bill_graph, null, false, component);
  }

  public static UsedElectricityBillGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsedElectricityBillGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a used_electricity_bill_graph layout.
    return (UsedElectricityBillGraphBinding)bind(component, view, R.layout.used_electricity_bill_graph);
  }
}
