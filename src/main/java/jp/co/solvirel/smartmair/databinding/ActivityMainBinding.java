/*
 * Typed holder for the main activity's layout. The three views are fixed at construction. The
 * concrete subclass stores the view model through setViewModel, and getViewModel reads it back.
 * The static methods either inflate activity_main or attach to a view already inflated from it.
 * Every overload without a component argument forwards to its component variant with
 * DataBindingUtil's default component, so inflating always ends in inflateInternal and binding
 * always ends in the protected bind call.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.MainViewModel;

/**
 * Abstract binding for R.layout.activity_main: the drawer, the fragment container and the side
 * menu, and the viewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Subclasses pass in the views found in the layout. The fields are final, so they point to the
   * same view objects for the binding's whole life.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  /**
   * getViewModel only reads mViewModel, so it returns null until something assigns that field.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters for the
    // root view. With attachToRoot true, the inflated tree is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root gets no layout parameters from a parent, and the
    // caller must add the view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_main. The cast assumes the binding found for
    // that layout is of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
