/*
 * Declares the views and view-model slot of the rule-of-service agreement layout, and offers
 * static helpers that inflate that layout or attach to an already inflated view. Each helper ends
 * in the ViewDataBinding base class with R.layout.rule_service_agreement_fragment, while
 * setViewModel is left abstract.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.RuleServiceAgreementViewModel;

public abstract class RuleServiceAgreementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final Button end;

  @NonNull
  public final TextView ruleService;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textRuleServiceDescription;

  @NonNull
  public final TextView textView27;

  /**
   * Only getViewModel reads it here; assignment is left to the abstract setViewModel.
   */
  @Bindable
  protected RuleServiceAgreementViewModel mViewModel;

  protected RuleServiceAgreementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button agree, Button end, TextView ruleService, ScrollView scrollview,
      TextView textRuleServiceDescription, TextView textView27) {
    // _localFieldCount goes straight to the base class, which sizes its table of observed fields
    // from it; the six views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.end = end;
    this.ruleService = ruleService;
    this.scrollview = scrollview;
    this.textRuleServiceDescription = textRuleServiceDescription;
    this.textView27 = textView27;
  }

  public abstract void setViewModel(@Nullable RuleServiceAgreementViewModel viewModel);

  @Nullable
  public RuleServiceAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RuleServiceAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleServiceAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<RuleServiceAgreementFragmentBinding>inflateInternal(inflater, R.layout.rule_service_agreement_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RuleServiceAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleServiceAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<RuleServiceAgreementFragmentBinding>inflateInternal(inflater, R.layout.rule_service_agreement_fragment, null, false, component);
  }

  public static RuleServiceAgreementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleServiceAgreementFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a rule_service_agreement_fragment layout.
    return (RuleServiceAgreementFragmentBinding)bind(component, view, R.layout.rule_service_agreement_fragment);
  }
}
