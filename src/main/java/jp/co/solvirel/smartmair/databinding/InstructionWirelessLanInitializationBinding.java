/*
 * Declares the views and view-model variable for the wireless-LAN initialization screen's binding,
 * and the static methods that create it. The inflate methods build the view tree from
 * R.layout.instruction_wireless_lan_initialization and return the binding for it. The bind methods
 * wrap a view tree that was already inflated from that layout. The concrete subclass fills every
 * field through the protected constructor and implements setViewModel to apply the view model to
 * these views. Other code reads the public fields and getViewModel.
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
import jp.co.solvirel.smartmair.viewModel.InstructionWirelessLanInitializationViewModel;

/**
 * Binding for the instruction_wireless_lan_initialization layout: the aircon, remote-control and
 * country choices, then the instruction pages.
 */
public abstract class InstructionWirelessLanInitializationBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once in the constructor from the view the subclass found
   * in the layout, so it never changes for the life of the binding.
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
  public final CustomImageView instructionImage;
  @NonNull
  public final TextView instructionText;
  @NonNull
  public final LinearLayout instructionView;
  @NonNull
  public final ScrollView instructionWirelessLanInitializationScrollView;
  @NonNull
  public final FrameLayout layoutHeader;
  @NonNull
  public final TextView layoutTitle;
  @NonNull
  public final Button ok;
  @NonNull
  public final LinearLayout pacRemoconTypeView;
  @NonNull
  public final TextView pagingPage;
  @NonNull
  public final TextView pagingTotal;
  @NonNull
  public final LinearLayout pagingView;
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
  /**
   * The subclass's setViewModel assigns this and also marks the binding dirty. Writing the field
   * directly skips that step, so the views are not refreshed.
   */
  @Bindable
  protected InstructionWirelessLanInitializationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, which is 10 for this
   * screen. The view arguments arrive in the same order as the fields and are each stored once.
   */
  protected InstructionWirelessLanInitializationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout airconTypeView, Button backButton,
      LinearLayout builtInRemoconTypeView, Button cancel, LinearLayout countryTypeView,
      CustomImageView instructionImage, TextView instructionText, LinearLayout instructionView,
      ScrollView instructionWirelessLanInitializationScrollView, FrameLayout layoutHeader,
      TextView layoutTitle, Button ok, LinearLayout pacRemoconTypeView, TextView pagingPage,
      TextView pagingTotal, LinearLayout pagingView, LinearLayout selectAirconBuiltIn,
      LinearLayout selectAirconPac, LinearLayout selectAirconSeparate,
      LinearLayout selectCountryJapan, LinearLayout selectCountryOther,
      LinearLayout selectRemocon24r, LinearLayout selectRemocon24s,
      LinearLayout selectRemoconOther, LinearLayout selectRemoconRcex3d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airconTypeView = airconTypeView;
    this.backButton = backButton;
    this.builtInRemoconTypeView = builtInRemoconTypeView;
    this.cancel = cancel;
    this.countryTypeView = countryTypeView;
    this.instructionImage = instructionImage;
    this.instructionText = instructionText;
    this.instructionView = instructionView;
    this.instructionWirelessLanInitializationScrollView = instructionWirelessLanInitializationScrollView;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.ok = ok;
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
  }

  /**
   * The subclass implementation accepts null, which leaves every part of the screen hidden and the
   * page total empty.
   */
  public abstract void setViewModel(@Nullable InstructionWirelessLanInitializationViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null before the first call.
   */
  @Nullable
  public InstructionWirelessLanInitializationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static InstructionWirelessLanInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionWirelessLanInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding. The explicit type
    // argument sets the return type, so no cast is needed here.
    return ViewDataBinding.<InstructionWirelessLanInitializationBinding>inflateInternal(inflater, R.layout.instruction_wireless_lan_initialization, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static InstructionWirelessLanInitializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionWirelessLanInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstructionWirelessLanInitializationBinding>inflateInternal(inflater, R.layout.instruction_wireless_lan_initialization, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from instruction_wireless_lan_initialization,
   * because that layout id is fixed in the two-argument form.
   */
  public static InstructionWirelessLanInitializationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionWirelessLanInitializationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InstructionWirelessLanInitializationBinding)bind(component, view, R.layout.instruction_wireless_lan_initialization);
  }
}
