/*
 * Abstract data-binding class for the button_3_3_7_1_wlansetting layout. It exposes no view
 * fields, only one nullable Boolean variable, apMode, that a subclass renders. Layouts are created
 * by the inflate overloads through ViewDataBinding.inflateInternal, or wrapped by bind; the
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public abstract class Button3371WlansettingBinding extends ViewDataBinding {
  /**
   * Boxed Boolean so it can be null; getApMode returns it unchanged, and it is null until
   * setApMode runs.
   */
  @Bindable
  protected Boolean mApMode;

  protected Button3371WlansettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass implements this to store the value and schedule the affected views for redrawing.
   */
  public abstract void setApMode(@Nullable Boolean apMode);

  @Nullable
  public Boolean getApMode() {
    return mApMode;
  }

  @NonNull
  public static Button3371WlansettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Button3371WlansettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through, so the root becomes the parent only when it is true.
    return ViewDataBinding.<Button3371WlansettingBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_wlansetting, root, attachToRoot, component);
  }

  @NonNull
  public static Button3371WlansettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Button3371WlansettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached view that the caller must add itself.
    return ViewDataBinding.<Button3371WlansettingBinding>inflateInternal(inflater, R.layout.button_3_3_7_1_wlansetting, null, false, component);
  }

  public static Button3371WlansettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Button3371WlansettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found for this layout id to this class.
    return (Button3371WlansettingBinding)bind(component, view, R.layout.button_3_3_7_1_wlansetting);
  }
}
