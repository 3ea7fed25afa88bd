/*
 * Abstract data-binding class for the favorite layout. It exposes the header, title, back and
 * register buttons, tab layout and view pager as final fields, plus one bindable
 * FavoriteViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.FavoriteViewModel;

public abstract class FavoriteBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final ImageButton registerBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by the subclass in executeBindings; getViewModel returns it unchanged, null until set.
   */
  @Bindable
  protected FavoriteViewModel mViewModel;

  protected FavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, FrameLayout layoutHeader, TextView layoutTitle, ImageButton registerBtn,
      TabLayout tabLayout, ViewPager viewPager) {
    // The subclass passes the number of LiveData slots it observes, so the base class can allocate
    // its listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.registerBtn = registerBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by FavoriteBindingImpl, which stores the model, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FavoriteBinding>inflateInternal(inflater, R.layout.favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view tree.
    return ViewDataBinding.<FavoriteBinding>inflateInternal(inflater, R.layout.favorite, null, false, component);
  }

  public static FavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found for R.layout.favorite to this class.
    return (FavoriteBinding)bind(component, view, R.layout.favorite);
  }
}
