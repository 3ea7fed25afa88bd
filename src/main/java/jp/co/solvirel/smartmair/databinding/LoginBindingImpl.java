/*
 * Binds the login screen's views to a LoginViewModel: it keeps typed references to the inflated
 * views, wires click handlers and two-way text listeners, and copies LiveData values into the
 * views. Changes reach it through setLoginViewModel or onFieldChange, and each sets bits in
 * mDirtyFlags while holding the instance lock. executeBindings then takes and clears those bits
 * and updates only the views whose bits were set. Five buttons send clicks through
 * _internalCallbackOnClick by source id, while the create-account and password-reminder buttons
 * use reusable listener objects that hold the current view model. Edits in the two EditTexts flow
 * back into the view model's email and password LiveData.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.LoginViewModel;

/**
 * Implements the callback Listener so that each numbered click listener created in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class LoginBindingImpl extends LoginBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps views that have no binding expression to their slots in the bindings array; slots
        // 10 to 16 are the ones handed to the superclass constructor as plain view references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 10);
        sViewsWithIds.put(R.id.layout_title, 11);
        sViewsWithIds.put(R.id.social_account_login, 12);
        sViewsWithIds.put(R.id.login_button_facebook, 13);
        sViewsWithIds.put(R.id.login_button_google, 14);
        sViewsWithIds.put(R.id.login_button_apple, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Each callback field passes a fixed source id to _internalCallbackOnClick: mCallback62 uses
     * 1, 63 uses 2, 64 uses 3, 65 uses 4 and 66 uses 5, so the numeric suffix does not match the
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // listeners
    private OnClickListenerImpl mLoginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily in executeBindings and then reused on every rebind;
     * only the view model they hold is replaced.
     */
    private OnClickListenerImpl1 mLoginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in the email EditText and copies the current text into
        // emailText, and does nothing if the view model or its emailText is null. The write marks
        // flag 0x4 through onChangeLoginViewModelEmailText, and the text is pushed back on the
        // next rebind.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.emailText.getValue()
            //         is loginViewModel.emailText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // loginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.emailText != null
            boolean loginViewModelEmailTextJavaLangObjectNull = false;
            // loginViewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmailText = null;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelEmailText = loginViewModel.getEmailText();

                loginViewModelEmailTextJavaLangObjectNull = (loginViewModelEmailText) != (null);
                if (loginViewModelEmailTextJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, and text watcher callbacks
                    // arrive there.
                    loginViewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the email listener for the password EditText and writes into passwordText, which
        // marks flag 0x1 on the next change notification.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.passwordText.getValue()
            //         is loginViewModel.passwordText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // loginViewModel
            LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordText = null;
            // loginViewModel.passwordText != null
            boolean loginViewModelPasswordTextJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPasswordText = loginViewModel.getPasswordText();

                loginViewModelPasswordTextJavaLangObjectNull = (loginViewModelPasswordText) != (null);
                if (loginViewModelPasswordTextJavaLangObjectNull) {




                    // Writing here triggers onChangeLoginViewModelPasswordText, so mboundView3 is
                    // set again on the next executeBindings.
                    loginViewModelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy and fills a 17-slot array, slots 0 to 16, that the
     * private constructor unpacks.
     */
    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: passwordText, forcedFlag and emailText,
        // which are ids 0 to 2 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // The tags were only needed so mapBindings could find these views; clearing them leaves
        // each view's tag free for the app.
        this.loginButtonCreateAccount.setTag(null);
        this.loginButtonPasswordReminder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding from that view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback65 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 4);
        mCallback64 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        mCallback62 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        mCallback66 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 5);
        mCallback63 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        // Runs last so every view and callback field is set before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x18 and
                // 0x10), so this single bit forces every value to be reread and every listener to
                // be wired.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including changes still waiting for the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the loginViewModel variable and is also the id notified in
        // setLoginViewModel; any other id returns false, so the caller knows the variable is not
        // part of this layout.
        if (6 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Bit 0x8 belongs to masks 0x19, 0x1a, 0x1c and 0x18 but not 0x10, so a new model rereads
        // all three LiveData values and rewires the two listener objects, but leaves the click
        // callbacks and text watchers alone.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. A true result marks this
        // binding dirty, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelForcedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPasswordText, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelForcedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelForcedFlag, int fieldId) {
        // Bit 0x2 selects the visibility block for mboundView1 in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmailText, int fieldId) {
        // Bit 0x4 selects the email block, so only mboundView2 is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPasswordTextValue = null;
        android.view.View.OnClickListener loginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener = null;
        int loginViewModelForcedFlagBooleanGetValueViewGONEViewVISIBLE = 0;
        java.lang.String loginViewModelEmailTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPasswordText = null;
        java.lang.Boolean loginViewModelForcedFlagBooleanGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmailText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelForcedFlag = null;
        jp.co.solvirel.smartmair.viewModel.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x1f covers every input bit; the later masks pick out which values need reading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is passwordText, the model and the full bind together. For example, after a
            // password change flags are 0x1: 0x1 & 0x19 is nonzero, but 0x1 & 0x1a, 0x1 & 0x1c and
            // 0x1 & 0x18 are zero, so only mboundView3 is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.passwordText
                        loginViewModelPasswordText = loginViewModel.getPasswordText();
                    }
                    // Called even with null, so the observer on a previous model's LiveData is
                    // dropped when the model is replaced or cleared.
                    updateLiveDataRegistration(0, loginViewModelPasswordText);


                    if (loginViewModelPasswordText != null) {
                        // read loginViewModel.passwordText.getValue()
                        loginViewModelPasswordTextValue = loginViewModelPasswordText.getValue();
                    }
            }
            // 0x1a is forcedFlag, the model and the full bind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.forcedFlag
                        loginViewModelForcedFlag = loginViewModel.forcedFlag;
                    }
                    // Id 1 matches the forcedFlag case in onFieldChange.
                    updateLiveDataRegistration(1, loginViewModelForcedFlag);


                    if (loginViewModelForcedFlag != null) {
                        // read loginViewModel.forcedFlag.getValue()
                        loginViewModelForcedFlagBooleanGetValue = loginViewModelForcedFlag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.forcedFlag.getValue())
                    boolean loginViewModelForcedFlagBooleanGetValueViewDataBindingSafeUnboxLoginViewModelForcedFlagBooleanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelForcedFlagBooleanGetValue);
                // Records in 0x40 or 0x20 which branch the flag took. Neither bit is in any mask
                // tested later in this method, so they do not change which views get updated.
                if((dirtyFlags & 0x1aL) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // forcedFlag leaves mboundView1 VISIBLE; only true hides it with GONE.
                    if(loginViewModelForcedFlagBooleanGetValueViewDataBindingSafeUnboxLoginViewModelForcedFlagBooleanGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.forcedFlag.getValue()) ? View.GONE : View.VISIBLE
                    loginViewModelForcedFlagBooleanGetValueViewGONEViewVISIBLE = ((loginViewModelForcedFlagBooleanGetValueViewDataBindingSafeUnboxLoginViewModelForcedFlagBooleanGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is emailText, the model and the full bind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.emailText
                        loginViewModelEmailText = loginViewModel.getEmailText();
                    }
                    updateLiveDataRegistration(2, loginViewModelEmailText);


                    if (loginViewModelEmailText != null) {
                        // read loginViewModel.emailText.getValue()
                        loginViewModelEmailTextValue = loginViewModelEmailText.getValue();
                    }
            }
            // 0x18 is the model and the full bind; the two listener objects depend only on which
            // model is set, not on any LiveData value.
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null model both locals stay null, and the setOnClickListener calls
                    // below then remove the previous handlers.
                    if (loginViewModel != null) {
                        // read (loginViewModel)::onAccountCreateButtonClick
                        loginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener = (((mLoginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                        // read (loginViewModel)::onPasswordReissueClick
                        loginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener = (((mLoginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Null clears the handler, so these two buttons do nothing while no model is bound.
            this.loginButtonCreateAccount.setOnClickListener(loginViewModelOnAccountCreateButtonClickAndroidViewViewOnClickListener);
            this.loginButtonPasswordReminder.setOnClickListener(loginViewModelOnPasswordReissueClickAndroidViewViewOnClickListener);
        }
        // Only invalidateAll sets 0x10, so these callbacks and watchers are installed once. They
        // read mLoginViewModel when an event fires, so a new model needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback62);
            // Only the inverse listener is passed, so each text change in mboundView2 calls
            // mboundView2androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback63);
            this.mboundView5.setOnClickListener(mCallback64);
            this.mboundView6.setOnClickListener(mCallback65);
            this.mboundView7.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Takes the GONE or VISIBLE value worked out in the forcedFlag block.
            this.mboundView1.setVisibility(loginViewModelForcedFlagBooleanGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null email value reaches the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginViewModelEmailTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, loginViewModelPasswordTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the fixed id given to each callback in the constructor; any other id matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // Id 1 is mboundView1, the button whose visibility follows forcedFlag.
                    loginViewModel.onStartupClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginViewModel
                LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // Id 2 is mboundView4; it passes false to onLoginButtonClick.
                    loginViewModel.onLoginButtonClick(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel
                LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // Ids 3, 4 and 5 come from mboundView5, mboundView6 and mboundView7, and pass
                    // Facebook, Google and Apple.
                    loginViewModel.onSocialLoginButtonClick(jp.co.solvirel.smartmair.util.Constants.LoginType.Facebook);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // loginViewModel
                LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onSocialLoginButtonClick(jp.co.solvirel.smartmair.util.Constants.LoginType.Google);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // loginViewModel
                LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onSocialLoginButtonClick(jp.co.solvirel.smartmair.util.Constants.LoginType.Apple);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so executeBindings can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this listener is attached, because executeBindings attaches it
            // only after setValue returns this.
            this.value.onPasswordReissueClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue: a null model yields null so no handler is
         * installed.
         */
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAccountCreateButtonClick on the model held at the
            // last rebind.
            this.value.onAccountCreateButtonClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loginViewModel.passwordText
        flag 1 (0x2L): loginViewModel.forcedFlag
        flag 2 (0x4L): loginViewModel.emailText
        flag 3 (0x8L): loginViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.forcedFlag.getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.forcedFlag.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
