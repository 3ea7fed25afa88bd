/*
 * Gives typed access to the views of the instruction_find_aircon layout and to its
 * InstructionFindAirconViewModel through ViewDataBinding. Instances come from the static inflate
 * methods, which build the layout, or from bind, which wraps an existing view tree. Each of these
 * passes R.layout.instruction_find_aircon to ViewDataBinding. The protected constructor stores
 * each view in a final field, the model sits in mViewModel for getViewModel to read, and
 * setViewModel is abstract for a concrete subclass to supply.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.util.CustomImageView;
import jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel;

public abstract class InstructionFindAirconBinding extends ViewDataBinding {
  /**
   * The fields ending in TypeView are LinearLayouts, the same type as the select fields further
   * down.
   */
  @NonNull
  public final LinearLayout airconTypeView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout builtInRemoconTypeView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout countryTypeView;

  @NonNull
  public final ScrollView instructionFindAirconScrollView;

  /**
   * instructionImage uses the app's own CustomImageView type, so changes to that class change what
   * this field holds.
   */
  @NonNull
  public final CustomImageView instructionImage;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final LinearLayout instructionView;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout pacRemoconTypeView;

  @NonNull
  public final TextView pagingPage;

  @NonNull
  public final TextView pagingTotal;

  @NonNull
  public final LinearLayout pagingView;

  /**
   * Every select field is typed LinearLayout rather than a button class, so none of them carries a
   * checked state of its own.
   */
  @NonNull
  public final LinearLayout selectAirconBuiltIn;

  @NonNull
  public final LinearLayout selectAirconPac;

  @NonNull
  public final LinearLayout selectAirconSeparate;

  @NonNull
  public final LinearLayout selectCountryJapan;

  @NonNull
  public final LinearLayout selectCountryOther;

  @NonNull
  public final LinearLayout selectRemocon24r;

  @NonNull
  public final LinearLayout selectRemocon24s;

  @NonNull
  public final LinearLayout selectRemoconOther;

  @NonNull
  public final LinearLayout selectRemoconRcex3d;

  @NonNull
  public final LinearLayout selectWifiAp;

  @NonNull
  public final LinearLayout selectWifiWps;

  @NonNull
  public final Button wifiSetting;

  @NonNull
  public final LinearLayout wifiTypeView;

  /**
   * Bindable model property; it stays null until assigned, and nothing in this class assigns it.
   */
  @Bindable
  protected InstructionFindAirconViewModel mViewModel;

  /**
   * The arguments are positional, and most of them share the type LinearLayout. A swapped pair
   * still compiles but binds the wrong view, so the caller must keep this order.
   */
  protected InstructionFindAirconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout airconTypeView, Button backButton, LinearLayout builtInRemoconTypeView,
      Button cancel, LinearLayout countryTypeView, ScrollView instructionFindAirconScrollView,
      CustomImageView instructionImage, TextView instructionText, LinearLayout instructionView,
      FrameLayout layoutHeader, TextView layoutTitle, Button next, LinearLayout pacRemoconTypeView,
      TextView pagingPage, TextView pagingTotal, LinearLayout pagingView,
      LinearLayout selectAirconBuiltIn, LinearLayout selectAirconPac,
      LinearLayout selectAirconSeparate, LinearLayout selectCountryJapan,
      LinearLayout selectCountryOther, LinearLayout selectRemocon24r,
      LinearLayout selectRemocon24s, LinearLayout selectRemoconOther,
      LinearLayout selectRemoconRcex3d, LinearLayout selectWifiAp, LinearLayout selectWifiWps,
      Button wifiSetting, LinearLayout wifiTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airconTypeView = airconTypeView;
    this.backButton = backButton;
    this.builtInRemoconTypeView = builtInRemoconTypeView;
    this.cancel = cancel;
    this.countryTypeView = countryTypeView;
    this.instructionFindAirconScrollView = instructionFindAirconScrollView;
    this.instructionImage = instructionImage;
    this.instructionText = instructionText;
    this.instructionView = instructionView;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.next = next;
    this.pacRemoconTypeView = pacRemoconTypeView;
    this.pagingPage = pagingPage;
    this.pagingTotal = pagingTotal;
    this.pagingView = pagingView;
    this.selectAirconBuiltIn = selectAirconBuiltIn;
    this.selectAirconPac = selectAirconPac;
    this.selectAirconSeparate = selectAirconSeparate;
    this.selectCountryJapan = selectCountryJapan;
    this.selectCountryOther = selectCountryOther;
    this.selectRemocon24r = selectRemocon24r;
    this.selectRemocon24s = selectRemocon24s;
    this.selectRemoconOther = selectRemoconOther;
    this.selectRemoconRcex3d = selectRemoconRcex3d;
    this.selectWifiAp = selectWifiAp;
    this.selectWifiWps = selectWifiWps;
    this.wifiSetting = wifiSetting;
    this.wifiTypeView = wifiTypeView;
  }

  /**
   * Returns mViewModel as it stands, which is null when no model has been set.
   */
  @Nullable
  public InstructionFindAirconViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete binding decides what happens when a model is set, including a null one.
   */
  public abstract void setViewModel(@Nullable InstructionFindAirconViewModel viewModel);

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the new tree is
   * added to root or only takes its layout parameters.
   */
  @NonNull
  public static InstructionFindAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal builds instruction_find_aircon with the given component and
   * returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static InstructionFindAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstructionFindAirconBinding>inflateInternal(inflater, R.layout.instruction_find_aircon, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionFindAirconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and false, the returned root view is detached until the caller adds it to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static InstructionFindAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstructionFindAirconBinding>inflateInternal(inflater, R.layout.instruction_find_aircon, null, false, component);
  }

  @NonNull
  public static InstructionFindAirconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the given view, and the result
   * is cast to this class.
   */
  @NonNull
  @Deprecated
  public static InstructionFindAirconBinding bind(@NonNull View view, @Nullable Object component) {
    return (InstructionFindAirconBinding)bind(component, view, R.layout.instruction_find_aircon);
  }
}
