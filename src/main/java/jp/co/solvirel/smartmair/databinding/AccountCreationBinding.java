/*
 * Declares the account creation screen's bound views as public final fields and keeps the
 * viewModel variable, leaving setViewModel to the concrete subclass. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.account_creation.
 * Callers that give no component get DataBindingUtil.getDefaultComponent(). Callers go through
 * this type, and the subclass fills the fields from the views it finds and keeps them in step with
 * the view model.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.AccountCreationViewModel;

/**
 * Abstract binding for R.layout.account_creation: e-mail, password and its confirmation with their
 * check texts, the register and back buttons, and the viewModel variable.
 */
public abstract class AccountCreationBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEmailEditText;

  @NonNull
  public final EditText accountPwdConfirmEditText;

  @NonNull
  public final EditText accountPwdEditText;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView check2;

  @NonNull
  public final TextView check3;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final Button registerBtn;

  @Bindable
  protected AccountCreationViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the views arrive already
   * found and cast, and this constructor only stores them.
   */
  protected AccountCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEmailEditText, EditText accountPwdConfirmEditText,
      EditText accountPwdEditText, Button back, TextView check1, TextView check2, TextView check3,
      FrameLayout layoutHeader, TextView layoutTitle, Button registerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEmailEditText = accountEmailEditText;
    this.accountPwdConfirmEditText = accountPwdConfirmEditText;
    this.accountPwdEditText = accountPwdEditText;
    this.back = back;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.registerBtn = registerBtn;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AccountCreationViewModel viewModel);

  /**
   * Returns null before a view model has been set.
   */
  @Nullable
  public AccountCreationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as LayoutInflater.inflate: root may be null, and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static AccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflating overload ends here with the layout id fixed to account_creation.
   */
  @NonNull
  @Deprecated
  public static AccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountCreationBinding>inflateInternal(inflater, R.layout.account_creation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static AccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountCreationBinding>inflateInternal(inflater, R.layout.account_creation, null, false, component);
  }

  /**
   * The view has to be the root of an account_creation layout.
   */
  @NonNull
  public static AccountCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in is fixed to account_creation.
    return (AccountCreationBinding)bind(component, view, R.layout.account_creation);
  }
}
