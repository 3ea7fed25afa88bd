/*
 * Typed handle on the views of the favorite_tab layout, together with a bindable
 * FavoriteTabViewModel. Every static entry point inflates or binds R.layout.favorite_tab through
 * ViewDataBinding. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The constructor takes each view by position and stores it
 * in a final field, so the views stay fixed for the life of the binding. The view model is read
 * through getViewModel, and writing it is left to a concrete subclass's setViewModel.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.FavoriteTabViewModel;

public abstract class FavoriteTabBinding extends ViewDataBinding {
  @NonNull
  public final Button changeFlowDownBtn;

  @NonNull
  public final Button changeFlowUpBtn;

  @NonNull
  public final Button changeModeToBackBtn;

  @NonNull
  public final Button changeModeToForthBtn;

  @NonNull
  public final ImageView favoriteSeparator;

  @NonNull
  public final ImageView flowTxt;

  @NonNull
  public final TextView flowTxtAuto;

  @NonNull
  public final FrameLayout frameAirFlow;

  @NonNull
  public final FrameLayout frameChangemode;

  @NonNull
  public final FrameLayout frameDirectionHorizontal;

  @NonNull
  public final FrameLayout frameDirectionVertical;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final View switchGuide;

  @NonNull
  public final Button tempDownBtn;

  @NonNull
  public final Button tempUpBtn;

  @NonNull
  public final TextView temperatureTxt;

  @NonNull
  public final TextView temperatureTxt2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView26;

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

  @NonNull
  public final Button windDirectionDown;

  @NonNull
  public final Button windDirectionLeftBtn;

  @NonNull
  public final Button windDirectionRightBtn;

  @NonNull
  public final Button windDirectionUpBtn;

  @NonNull
  public final ImageView windHorizontalImg;

  @NonNull
  public final ImageView windHorizontalTxt;

  @NonNull
  public final ImageView windVerticalImg;

  @NonNull
  public final ImageView windVerticalTxt;

  @Bindable
  protected FavoriteTabViewModel mViewModel;

  /**
   * The arguments are positional, so each view must be passed in the order its field is declared.
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
   * fields this binding tracks.
   */
  protected FavoriteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeFlowDownBtn, Button changeFlowUpBtn, Button changeModeToBackBtn,
      Button changeModeToForthBtn, ImageView favoriteSeparator, ImageView flowTxt,
      TextView flowTxtAuto, FrameLayout frameAirFlow, FrameLayout frameChangemode,
      FrameLayout frameDirectionHorizontal, FrameLayout frameDirectionVertical, Switch switch1,
      View switchGuide, Button tempDownBtn, Button tempUpBtn, TextView temperatureTxt,
      TextView temperatureTxt2, TextView textView10, TextView textView26, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      Button windDirectionDown, Button windDirectionLeftBtn, Button windDirectionRightBtn,
      Button windDirectionUpBtn, ImageView windHorizontalImg, ImageView windHorizontalTxt,
      ImageView windVerticalImg, ImageView windVerticalTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeFlowDownBtn = changeFlowDownBtn;
    this.changeFlowUpBtn = changeFlowUpBtn;
    this.changeModeToBackBtn = changeModeToBackBtn;
    this.changeModeToForthBtn = changeModeToForthBtn;
    this.favoriteSeparator = favoriteSeparator;
    this.flowTxt = flowTxt;
    this.flowTxtAuto = flowTxtAuto;
    this.frameAirFlow = frameAirFlow;
    this.frameChangemode = frameChangemode;
    this.frameDirectionHorizontal = frameDirectionHorizontal;
    this.frameDirectionVertical = frameDirectionVertical;
    this.switch1 = switch1;
    this.switchGuide = switchGuide;
    this.tempDownBtn = tempDownBtn;
    this.tempUpBtn = tempUpBtn;
    this.temperatureTxt = temperatureTxt;
    this.temperatureTxt2 = temperatureTxt2;
    this.textView10 = textView10;
    this.textView26 = textView26;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.windDirectionDown = windDirectionDown;
    this.windDirectionLeftBtn = windDirectionLeftBtn;
    this.windDirectionRightBtn = windDirectionRightBtn;
    this.windDirectionUpBtn = windDirectionUpBtn;
    this.windHorizontalImg = windHorizontalImg;
    this.windHorizontalTxt = windHorizontalTxt;
    this.windVerticalImg = windVerticalImg;
    this.windVerticalTxt = windVerticalTxt;
  }

  /**
   * Abstract here, so the concrete subclass decides how a new view model is stored and when the
   * views are updated from it.
   */
  public abstract void setViewModel(@Nullable FavoriteTabViewModel viewModel);

  @Nullable
  public FavoriteTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. The default binding component is used.
   */
  @NonNull
  public static FavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. Both inflate paths end either here or in
   * the two-argument variant, and both pass R.layout.favorite_tab to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteTabBinding>inflateInternal(inflater, R.layout.favorite_tab, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and its root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteTabBinding>inflateInternal(inflater, R.layout.favorite_tab, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of the favorite_tab layout,
   * using the default component.
   */
  @NonNull
  public static FavoriteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteTabBinding)bind(component, view, R.layout.favorite_tab);
  }
}
