/*
 * Declares the login layout's views that carry ids, plus a bindable LoginViewModel slot. A
 * concrete subclass must implement setLoginViewModel and do the value binding. The static inflate
 * and bind methods create a binding for R.layout.login or look one up. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.LoginViewModel;

/**
 * Abstract binding for R.layout.login: the views with ids, and the loginViewModel variable.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final ImageView loginButtonApple;

  @NonNull
  public final Button loginButtonCreateAccount;

  @NonNull
  public final ImageView loginButtonFacebook;

  @NonNull
  public final ImageView loginButtonGoogle;

  @NonNull
  public final Button loginButtonPasswordReminder;

  @NonNull
  public final TextView socialAccountLogin;

  /**
   * Holds whatever view model the subclass's setLoginViewModel stores, so getLoginViewModel
   * returns null until one is set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. Each
   * view is stored exactly as passed, so the subclass's argument order decides which view ends up
   * in which field.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, FrameLayout layoutHeader, TextView layoutTitle,
      ImageView loginButtonApple, Button loginButtonCreateAccount, ImageView loginButtonFacebook,
      ImageView loginButtonGoogle, Button loginButtonPasswordReminder,
      TextView socialAccountLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.loginButtonApple = loginButtonApple;
    this.loginButtonCreateAccount = loginButtonCreateAccount;
    this.loginButtonFacebook = loginButtonFacebook;
    this.loginButtonGoogle = loginButtonGoogle;
    this.loginButtonPasswordReminder = loginButtonPasswordReminder;
    this.socialAccountLogin = socialAccountLogin;
  }

  /**
   * Subclasses store the value in mLoginViewModel and schedule a rebind, so the layout's
   * expressions read the new view model.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view comes back detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a hierarchy inflated from R.layout.login.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
