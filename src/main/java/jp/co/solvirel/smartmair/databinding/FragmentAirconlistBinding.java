/*
 * Abstract binding for the fragment_airconlist layout that exposes the root ConstraintLayout as
 * layoutBody and holds a bindable AirconList model. Every static inflate and bind overload passes
 * that layout id to ViewDataBinding, filling in the default component when none is given.
 * setAirconList is left to the concrete subclass.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public abstract class FragmentAirconlistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutBody;

  /**
   * Null until setAirconList is called; the subclass writes the field and getAirconList reads it
   * back.
   */
  @Bindable
  protected AirconList mAirconList;

  /**
   * In FragmentAirconlistBindingImpl, layoutBody is the root view itself (bindings[0]), so it is
   * fixed for the binding's lifetime.
   */
  protected FragmentAirconlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBody = layoutBody;
  }

  public abstract void setAirconList(@Nullable AirconList AirconList);

  @Nullable
  public AirconList getAirconList() {
    return mAirconList;
  }

  @NonNull
  public static FragmentAirconlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAirconlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAirconlistBinding>inflateInternal(inflater, R.layout.fragment_airconlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirconlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot set to false, so the returned tree is not
   * attached to any container.
   */
  @Deprecated
  @NonNull
  public static FragmentAirconlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirconlistBinding>inflateInternal(inflater, R.layout.fragment_airconlist, null, false, component);
  }

  @NonNull
  public static FragmentAirconlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing fragment_airconlist view tree using a component chosen by the caller instead
   * of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentAirconlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAirconlistBinding)bind(component, view, R.layout.fragment_airconlist);
  }
}
