/*
 * Gives typed access to the views of the fragment_weekly_timer layout and to the
 * WeeklyTimerViewModel bound to it, on top of ViewDataBinding. Callers get an instance from one of
 * the static inflate methods, which build the view tree from that layout, or from bind, which
 * wraps a view tree that already exists. Both routes end in ViewDataBinding with the layout id
 * R.layout.fragment_weekly_timer. The constructor is protected and takes every view as a
 * positional argument, so instances come from a concrete subclass rather than from callers. The
 * model sits in the protected mWeeklyTimerInfo field, which getWeeklyTimerInfo reads, while
 * setWeeklyTimerInfo is abstract and left to that subclass.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.WeeklyTimerViewModel;

/**
 * The class is abstract because setWeeklyTimerInfo has no body here. Every public view field is
 * final and set once in the constructor, so a binding can never be pointed at other views after it
 * is built.
 */
public abstract class FragmentWeeklyTimerBinding extends ViewDataBinding {
  @NonNull
  public final Button backToAirconDetail;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  /**
   * The switches come in three groups of six, numbered 1 to 6: switchEntrust, switchExecution and
   * switchExecutionSimple.
   */
  @NonNull
  public final Switch switchEntrust1;

  @NonNull
  public final Switch switchEntrust2;

  @NonNull
  public final Switch switchEntrust3;

  @NonNull
  public final Switch switchEntrust4;

  @NonNull
  public final Switch switchEntrust5;

  @NonNull
  public final Switch switchEntrust6;

  @NonNull
  public final Switch switchExecution1;

  @NonNull
  public final Switch switchExecution2;

  @NonNull
  public final Switch switchExecution3;

  @NonNull
  public final Switch switchExecution4;

  @NonNull
  public final Switch switchExecution5;

  @NonNull
  public final Switch switchExecution6;

  @NonNull
  public final Switch switchExecutionSimple1;

  @NonNull
  public final Switch switchExecutionSimple2;

  @NonNull
  public final Switch switchExecutionSimple3;

  @NonNull
  public final Switch switchExecutionSimple4;

  @NonNull
  public final Switch switchExecutionSimple5;

  @NonNull
  public final Switch switchExecutionSimple6;

  /**
   * The numbered textView fields are plain TextViews, and nothing in this class gives them a role
   * beyond their type.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Despite their names, the timePicker fields are typed TextView rather than a picker widget, so
   * code that reads a time from them works with text. Each number from 1 to 6 has a plain variant
   * and a Simple variant.
   */
  @NonNull
  public final TextView timePicker1;

  @NonNull
  public final TextView timePicker1Simple;

  @NonNull
  public final TextView timePicker2;

  @NonNull
  public final TextView timePicker2Simple;

  @NonNull
  public final TextView timePicker3;

  @NonNull
  public final TextView timePicker3Simple;

  @NonNull
  public final TextView timePicker4;

  @NonNull
  public final TextView timePicker4Simple;

  @NonNull
  public final TextView timePicker5;

  @NonNull
  public final TextView timePicker5Simple;

  @NonNull
  public final TextView timePicker6;

  @NonNull
  public final TextView timePicker6Simple;

  /**
   * Seven label groups follow, each holding TextViews numbered 1 to 6: entrust, horizontal, mode,
   * temperature, time, vertical and volume.
   */
  @NonNull
  public final TextView weeklytimerEntrustLabel1;

  @NonNull
  public final TextView weeklytimerEntrustLabel2;

  @NonNull
  public final TextView weeklytimerEntrustLabel3;

  @NonNull
  public final TextView weeklytimerEntrustLabel4;

  @NonNull
  public final TextView weeklytimerEntrustLabel5;

  @NonNull
  public final TextView weeklytimerEntrustLabel6;

  @NonNull
  public final TextView weeklytimerHorizontalLabel1;

  @NonNull
  public final TextView weeklytimerHorizontalLabel2;

  @NonNull
  public final TextView weeklytimerHorizontalLabel3;

  @NonNull
  public final TextView weeklytimerHorizontalLabel4;

  @NonNull
  public final TextView weeklytimerHorizontalLabel5;

  @NonNull
  public final TextView weeklytimerHorizontalLabel6;

  @NonNull
  public final TextView weeklytimerModeLabel1;

  @NonNull
  public final TextView weeklytimerModeLabel2;

  @NonNull
  public final TextView weeklytimerModeLabel3;

  @NonNull
  public final TextView weeklytimerModeLabel4;

  @NonNull
  public final TextView weeklytimerModeLabel5;

  @NonNull
  public final TextView weeklytimerModeLabel6;

  @NonNull
  public final TextView weeklytimerTemperatureLabel1;

  @NonNull
  public final TextView weeklytimerTemperatureLabel2;

  @NonNull
  public final TextView weeklytimerTemperatureLabel3;

  @NonNull
  public final TextView weeklytimerTemperatureLabel4;

  @NonNull
  public final TextView weeklytimerTemperatureLabel5;

  @NonNull
  public final TextView weeklytimerTemperatureLabel6;

  @NonNull
  public final TextView weeklytimerTimeLabel1;

  @NonNull
  public final TextView weeklytimerTimeLabel2;

  @NonNull
  public final TextView weeklytimerTimeLabel3;

  @NonNull
  public final TextView weeklytimerTimeLabel4;

  @NonNull
  public final TextView weeklytimerTimeLabel5;

  @NonNull
  public final TextView weeklytimerTimeLabel6;

  @NonNull
  public final TextView weeklytimerVerticalLabel1;

  @NonNull
  public final TextView weeklytimerVerticalLabel2;

  @NonNull
  public final TextView weeklytimerVerticalLabel3;

  @NonNull
  public final TextView weeklytimerVerticalLabel4;

  @NonNull
  public final TextView weeklytimerVerticalLabel5;

  @NonNull
  public final TextView weeklytimerVerticalLabel6;

  @NonNull
  public final TextView weeklytimerVolumeLabel1;

  @NonNull
  public final TextView weeklytimerVolumeLabel2;

  @NonNull
  public final TextView weeklytimerVolumeLabel3;

  @NonNull
  public final TextView weeklytimerVolumeLabel4;

  @NonNull
  public final TextView weeklytimerVolumeLabel5;

  @NonNull
  public final TextView weeklytimerVolumeLabel6;

  @Bindable
  protected WeeklyTimerViewModel mWeeklyTimerInfo;

  /**
   * The arguments are positional, and dozens of them share the type TextView or Switch. A swapped
   * pair therefore still compiles but stores the wrong view in a field, so the caller must keep
   * exactly this order.
   */
  protected FragmentWeeklyTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backToAirconDetail, Button buttonSave, FrameLayout layoutHeader,
      TextView layoutTitle, Switch switchEntrust1, Switch switchEntrust2, Switch switchEntrust3,
      Switch switchEntrust4, Switch switchEntrust5, Switch switchEntrust6, Switch switchExecution1,
      Switch switchExecution2, Switch switchExecution3, Switch switchExecution4,
      Switch switchExecution5, Switch switchExecution6, Switch switchExecutionSimple1,
      Switch switchExecutionSimple2, Switch switchExecutionSimple3, Switch switchExecutionSimple4,
      Switch switchExecutionSimple5, Switch switchExecutionSimple6, TextView textView2,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView timePicker1, TextView timePicker1Simple,
      TextView timePicker2, TextView timePicker2Simple, TextView timePicker3,
      TextView timePicker3Simple, TextView timePicker4, TextView timePicker4Simple,
      TextView timePicker5, TextView timePicker5Simple, TextView timePicker6,
      TextView timePicker6Simple, TextView weeklytimerEntrustLabel1,
      TextView weeklytimerEntrustLabel2, TextView weeklytimerEntrustLabel3,
      TextView weeklytimerEntrustLabel4, TextView weeklytimerEntrustLabel5,
      TextView weeklytimerEntrustLabel6, TextView weeklytimerHorizontalLabel1,
      TextView weeklytimerHorizontalLabel2, TextView weeklytimerHorizontalLabel3,
      TextView weeklytimerHorizontalLabel4, TextView weeklytimerHorizontalLabel5,
      TextView weeklytimerHorizontalLabel6, TextView weeklytimerModeLabel1,
      TextView weeklytimerModeLabel2, TextView weeklytimerModeLabel3,
      TextView weeklytimerModeLabel4, TextView weeklytimerModeLabel5,
      TextView weeklytimerModeLabel6, TextView weeklytimerTemperatureLabel1,
      TextView weeklytimerTemperatureLabel2, TextView weeklytimerTemperatureLabel3,
      TextView weeklytimerTemperatureLabel4, TextView weeklytimerTemperatureLabel5,
      TextView weeklytimerTemperatureLabel6, TextView weeklytimerTimeLabel1,
      TextView weeklytimerTimeLabel2, TextView weeklytimerTimeLabel3,
      TextView weeklytimerTimeLabel4, TextView weeklytimerTimeLabel5,
      TextView weeklytimerTimeLabel6, TextView weeklytimerVerticalLabel1,
      TextView weeklytimerVerticalLabel2, TextView weeklytimerVerticalLabel3,
      TextView weeklytimerVerticalLabel4, TextView weeklytimerVerticalLabel5,
      TextView weeklytimerVerticalLabel6, TextView weeklytimerVolumeLabel1,
      TextView weeklytimerVolumeLabel2, TextView weeklytimerVolumeLabel3,
      TextView weeklytimerVolumeLabel4, TextView weeklytimerVolumeLabel5,
      TextView weeklytimerVolumeLabel6) {
    // This hands the binding component, the root view and the local field count to ViewDataBinding
    // before any field is assigned, because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed in. Every final field must be assigned in this constructor, or
    // Java rejects it.
    this.backToAirconDetail = backToAirconDetail;
    this.buttonSave = buttonSave;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.switchEntrust1 = switchEntrust1;
    this.switchEntrust2 = switchEntrust2;
    this.switchEntrust3 = switchEntrust3;
    this.switchEntrust4 = switchEntrust4;
    this.switchEntrust5 = switchEntrust5;
    this.switchEntrust6 = switchEntrust6;
    this.switchExecution1 = switchExecution1;
    this.switchExecution2 = switchExecution2;
    this.switchExecution3 = switchExecution3;
    this.switchExecution4 = switchExecution4;
    this.switchExecution5 = switchExecution5;
    this.switchExecution6 = switchExecution6;
    this.switchExecutionSimple1 = switchExecutionSimple1;
    this.switchExecutionSimple2 = switchExecutionSimple2;
    this.switchExecutionSimple3 = switchExecutionSimple3;
    this.switchExecutionSimple4 = switchExecutionSimple4;
    this.switchExecutionSimple5 = switchExecutionSimple5;
    this.switchExecutionSimple6 = switchExecutionSimple6;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.timePicker1 = timePicker1;
    this.timePicker1Simple = timePicker1Simple;
    this.timePicker2 = timePicker2;
    this.timePicker2Simple = timePicker2Simple;
    this.timePicker3 = timePicker3;
    this.timePicker3Simple = timePicker3Simple;
    this.timePicker4 = timePicker4;
    this.timePicker4Simple = timePicker4Simple;
    this.timePicker5 = timePicker5;
    this.timePicker5Simple = timePicker5Simple;
    this.timePicker6 = timePicker6;
    this.timePicker6Simple = timePicker6Simple;
    this.weeklytimerEntrustLabel1 = weeklytimerEntrustLabel1;
    this.weeklytimerEntrustLabel2 = weeklytimerEntrustLabel2;
    this.weeklytimerEntrustLabel3 = weeklytimerEntrustLabel3;
    this.weeklytimerEntrustLabel4 = weeklytimerEntrustLabel4;
    this.weeklytimerEntrustLabel5 = weeklytimerEntrustLabel5;
    this.weeklytimerEntrustLabel6 = weeklytimerEntrustLabel6;
    this.weeklytimerHorizontalLabel1 = weeklytimerHorizontalLabel1;
    this.weeklytimerHorizontalLabel2 = weeklytimerHorizontalLabel2;
    this.weeklytimerHorizontalLabel3 = weeklytimerHorizontalLabel3;
    this.weeklytimerHorizontalLabel4 = weeklytimerHorizontalLabel4;
    this.weeklytimerHorizontalLabel5 = weeklytimerHorizontalLabel5;
    this.weeklytimerHorizontalLabel6 = weeklytimerHorizontalLabel6;
    this.weeklytimerModeLabel1 = weeklytimerModeLabel1;
    this.weeklytimerModeLabel2 = weeklytimerModeLabel2;
    this.weeklytimerModeLabel3 = weeklytimerModeLabel3;
    this.weeklytimerModeLabel4 = weeklytimerModeLabel4;
    this.weeklytimerModeLabel5 = weeklytimerModeLabel5;
    this.weeklytimerModeLabel6 = weeklytimerModeLabel6;
    this.weeklytimerTemperatureLabel1 = weeklytimerTemperatureLabel1;
    this.weeklytimerTemperatureLabel2 = weeklytimerTemperatureLabel2;
    this.weeklytimerTemperatureLabel3 = weeklytimerTemperatureLabel3;
    this.weeklytimerTemperatureLabel4 = weeklytimerTemperatureLabel4;
    this.weeklytimerTemperatureLabel5 = weeklytimerTemperatureLabel5;
    this.weeklytimerTemperatureLabel6 = weeklytimerTemperatureLabel6;
    this.weeklytimerTimeLabel1 = weeklytimerTimeLabel1;
    this.weeklytimerTimeLabel2 = weeklytimerTimeLabel2;
    this.weeklytimerTimeLabel3 = weeklytimerTimeLabel3;
    this.weeklytimerTimeLabel4 = weeklytimerTimeLabel4;
    this.weeklytimerTimeLabel5 = weeklytimerTimeLabel5;
    this.weeklytimerTimeLabel6 = weeklytimerTimeLabel6;
    this.weeklytimerVerticalLabel1 = weeklytimerVerticalLabel1;
    this.weeklytimerVerticalLabel2 = weeklytimerVerticalLabel2;
    this.weeklytimerVerticalLabel3 = weeklytimerVerticalLabel3;
    this.weeklytimerVerticalLabel4 = weeklytimerVerticalLabel4;
    this.weeklytimerVerticalLabel5 = weeklytimerVerticalLabel5;
    this.weeklytimerVerticalLabel6 = weeklytimerVerticalLabel6;
    this.weeklytimerVolumeLabel1 = weeklytimerVolumeLabel1;
    this.weeklytimerVolumeLabel2 = weeklytimerVolumeLabel2;
    this.weeklytimerVolumeLabel3 = weeklytimerVolumeLabel3;
    this.weeklytimerVolumeLabel4 = weeklytimerVolumeLabel4;
    this.weeklytimerVolumeLabel5 = weeklytimerVolumeLabel5;
    this.weeklytimerVolumeLabel6 = weeklytimerVolumeLabel6;
  }

  /**
   * Returns the current content of mWeeklyTimerInfo, which stays null until something assigns it,
   * so callers must handle a missing model.
   */
  @Nullable
  public WeeklyTimerViewModel getWeeklyTimerInfo() {
    return mWeeklyTimerInfo;
  }

  /**
   * The concrete binding decides what happens when a model is set, including a null one.
   */
  public abstract void setWeeklyTimerInfo(@Nullable WeeklyTimerViewModel weeklyTimerInfo);

  /**
   * This form uses the default binding component from DataBindingUtil. With attachToRoot true, the
   * new view tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWeeklyTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This does the actual inflation: ViewDataBinding.inflateInternal builds fragment_weekly_timer
   * with the given component and returns its binding, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentWeeklyTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyTimerBinding>inflateInternal(inflater, R.layout.fragment_weekly_timer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating with the default component.
   */
  @NonNull
  public static FragmentWeeklyTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with false means the returned root view is detached and has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentWeeklyTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyTimerBinding>inflateInternal(inflater, R.layout.fragment_weekly_timer, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentWeeklyTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the given view, and the result
   * is cast to this class.
   */
  @NonNull
  @Deprecated
  public static FragmentWeeklyTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeeklyTimerBinding)bind(component, view, R.layout.fragment_weekly_timer);
  }
}
