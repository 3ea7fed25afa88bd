/*
 * Abstract data-binding class for the button_3_3_7_1_details_enabled layout. It holds five views
 * of that layout as final fields and one bindable AirconList variable, which a subclass turns into
 * view updates. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). Callers supply data through
 * setAirconList, which the subclass must implement.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class Button3371DetailsEnabledBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout airconDetailButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewExclamationBlueMark;

  @NonNull
  public final ImageView imageViewExclamationRedMark;

  @NonNull
  public final TextView textView24;

  /**
   * Protected so the subclass can read it when it applies bindings. getAirconList returns this
   * reference as it is, so it stays null until setAirconList is called.
   */
  @Bindable
  protected AirconList mAirconList;

  protected Button3371DetailsEnabledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout airconDetailButton, ImageView imageView3,
      ImageView imageViewExclamationBlueMark, ImageView imageViewExclamationRedMark,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airconDetailButton = airconDetailButton;
    this.imageView3 = imageView3;
    this.imageViewExclamationBlueMark = imageViewExclamationBlueMark;
    this.imageViewExclamationRedMark = imageViewExclamationRedMark;
    this.textView24 = textView24;
  }

  /**
   * Abstract here, so each subclass decides how storing the list marks bindings stale and
   * schedules the views to be redrawn.
   */
  public abstract void setAirconList(@Nullable AirconList airconList);

  @Nullable
  public AirconList getAirconList() {
    return mAirconList;
  }

  @NonNull
  public static Button3371DetailsEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Button3371DetailsEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; the root serves for layout params, and it becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<Button3371DetailsEnabledBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_details_enabled, root, attachToRoot, component);
  }

  @NonNull
  public static Button3371DetailsEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Button3371DetailsEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached view tree, which suits callers that add the view
    // somewhere themselves.
    return ViewDataBinding.<Button3371DetailsEnabledBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_details_enabled, null, false, component);
  }

  public static Button3371DetailsEnabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Button3371DetailsEnabledBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so the cast relies on that
    // layout producing this class.
    return (Button3371DetailsEnabledBinding)bind(component, view, R.layout.button_3_3_7_1_details_enabled);
  }
}
