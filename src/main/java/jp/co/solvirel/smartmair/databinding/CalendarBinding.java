/*
 * Abstract data-binding class for the calendar layout. It holds eight views of that layout as
 * final fields, including a CalendarPickerView, a header frame, a footer row, and save and detail
 * buttons, plus one bindable CalendarViewModel. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view; the overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). Data enters only through the abstract
 * setViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.CalendarViewModel;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAirconDetail;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CalendarPickerView calendar;

  @NonNull
  public final LinearLayout calendarFooter;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewTimerDate;

  /**
   * Protected so a subclass can read it while binding; getViewModel returns it as it is, null
   * until setViewModel is called.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAirconDetail, Button buttonSave, CalendarPickerView calendar,
      LinearLayout calendarFooter, FrameLayout layoutHeader, TextView layoutTitle, TextView textView3,
      TextView textViewTimerDate) {
    // The base constructor receives the count of observable fields the subclass will watch; the
    // view arguments come from the subclass after it maps the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAirconDetail = buttonAirconDetail;
    this.buttonSave = buttonSave;
    this.calendar = calendar;
    this.calendarFooter = calendarFooter;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.textView3 = textView3;
    this.textViewTimerDate = textViewTimerDate;
  }

  /**
   * Abstract, so marking bindings stale and scheduling a rebind is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed unchanged; with false, the root only supplies layout parameters.
    return ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.calendar, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false produce a detached view tree the caller must add to a parent.
    return ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.calendar, null, false, component);
  }

  public static CalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for R.layout.calendar is a CalendarBinding.
    return (CalendarBinding)bind(component, view, R.layout.calendar);
  }
}
