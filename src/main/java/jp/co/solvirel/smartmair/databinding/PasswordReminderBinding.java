/*
 * Gives typed access to the views of the password_reminder layout and to the
 * PasswordReminderViewModel bound to it. It has three EditText fields (accountEmail,
 * accountPwdNew, accountPwdConfirm, securityCode among them are EditText), the buttons back,
 * codeIssue and passReRegister, and TextViews including check1 to check4. Instances come from the
 * inflate overloads or from bind on an inflated view. The overloads without a component pass
 * DataBindingUtil's default component on to the component overloads. The model is kept in
 * mViewModel and replaced only through the abstract setViewModel.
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
import jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel;

/**
 * Abstract, so callers obtain instances only through inflate or bind, never through new.
 */
public abstract class PasswordReminderBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEmail;

  @NonNull
  public final EditText accountPwdConfirm;

  @NonNull
  public final EditText accountPwdNew;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView check2;

  @NonNull
  public final TextView check3;

  @NonNull
  public final TextView check4;

  @NonNull
  public final Button codeIssue;

  @NonNull
  public final TextView explainResumeSendEmailLabel;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final Button passReRegister;

  @NonNull
  public final EditText securityCode;

  @Bindable
  protected PasswordReminderViewModel mViewModel;

  /**
   * The views must be passed in this order, because each is stored in the field of the same name;
   * the first three arguments go to ViewDataBinding.
   */
  protected PasswordReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEmail, EditText accountPwdConfirm, EditText accountPwdNew, Button back,
      TextView check1, TextView check2, TextView check3, TextView check4, Button codeIssue,
      TextView explainResumeSendEmailLabel, FrameLayout layoutHeader, TextView layoutTitle,
      Button passReRegister, EditText securityCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEmail = accountEmail;
    this.accountPwdConfirm = accountPwdConfirm;
    this.accountPwdNew = accountPwdNew;
    this.back = back;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.codeIssue = codeIssue;
    this.explainResumeSendEmailLabel = explainResumeSendEmailLabel;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.passReRegister = passReRegister;
    this.securityCode = securityCode;
  }

  /**
   * The concrete binding implements this to store the model and refresh the views that depend on
   * it.
   */
  public abstract void setViewModel(@Nullable PasswordReminderViewModel viewModel);

  /**
   * May return null if setViewModel has not yet been called or was given null.
   */
  @Nullable
  public PasswordReminderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static PasswordReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.password_reminder, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PasswordReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordReminderBinding>inflateInternal(inflater, R.layout.password_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent and the default component.
   */
  @NonNull
  public static PasswordReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.password_reminder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PasswordReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordReminderBinding>inflateInternal(inflater, R.layout.password_reminder, null, false, component);
  }

  /**
   * The view must be the root of an inflated password_reminder layout.
   */
  @NonNull
  public static PasswordReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static PasswordReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (PasswordReminderBinding)bind(component, view, R.layout.password_reminder);
  }
}
