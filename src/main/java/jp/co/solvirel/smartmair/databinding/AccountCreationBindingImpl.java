/*
 * Keeps the account creation screen and its view model in step in both directions. Setting the
 * view model, or a change to one of its seven LiveData fields, sets dirty bits and asks for a
 * rebind. executeBindings then takes the bits and re-reads only the affected LiveData,
 * re-registering an observer on each one, and updates text fields, error texts and the register
 * button's enabled state. In the other direction, text watchers write typed text back into the
 * email and password LiveData, and two click callbacks call the view model. All of this reads
 * mViewModel at event time, so the listeners are attached only once, on the full rebind.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;
import jp.co.solvirel.smartmair.viewModel.AccountCreationViewModel;

/**
 * Binds the account_creation layout to an AccountCreationViewModel, in the data-binding
 * processor's form: one dirty bit per observed LiveData (slots 0 to 6), 0x80 for the view model
 * and 0x100 for a full rebind.
 */
public class AccountCreationBindingImpl extends AccountCreationBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and title have ids but no expressions; they are mapped to slots 9 and 10,
        // after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 9);
        sViewsWithIds.put(R.id.layout_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2 sends clicks on this listener to _internalCallbackOnClick as case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountEmail.getValue()
            //         is viewModel.accountEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountEmailEditText);
            // mViewModel is read when the text changes, not when the listener is made. With no
            // model, or a null LiveData, the typed text is dropped.
            AccountCreationViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAccountEmail() != null) {
                viewModel.getAccountEmail().setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the email listener, writing the password field's text into getPassword().
     */
    private InverseBindingListener accountPwdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountPwdEditText);
            AccountCreationViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern again, for the confirmation field and getConfirmPassword().
     */
    private InverseBindingListener accountPwdConfirmEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountPwdConfirmEditText);
            AccountCreationViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getConfirmPassword() != null) {
                viewModel.getConfirmPassword().setValue(callbackArg_0);
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings finds the views for 11 slots (0 to 10) from the layout's tags and ids.
     */
    public AccountCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching LiveData bits 0 to 6. The array indices
        // map to views as follows: 1 is back, 2 is email, 6 is confirm and 8 is register.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[8]
            );
        // Clears the tags that marked the bound views, once those views have been found.
        this.accountEmailEditText.setTag(null);
        this.accountPwdConfirmEditText.setTag(null);
        this.accountPwdEditText.setTag(null);
        this.back.setTag(null);
        this.check1.setTag(null);
        this.check2.setTag(null);
        this.check3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBtn.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // The first pass binds everything, including the text watchers and click listeners, which
        // are set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of adding to them; since every mask below
                // includes 0x100, any pending field bits are covered anyway.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 left by invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. For any other id the method returns false and the
        // variable is ignored.
        if (jp.co.solvirel.smartmair.BR.viewModel == variableId) {
            setViewModel((AccountCreationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountCreationViewModel ViewModel) {
        // Bit 0x80 is part of every field mask, so a new model causes all seven LiveData to be
        // re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Informs observers of this binding itself, apart from the rebind that follows.
        notifyPropertyChanged(jp.co.solvirel.smartmair.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n; fieldId 0 is LiveData's whole-value change.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
            synchronized(this) {
                    // For example, a change to errMsgPass in slot 4 sets 1 << 4, which is 0x10,
                    // and so only refreshes check2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountCreationViewModel viewModel = mViewModel;
        java.lang.String viewModelAccountEmailValue = null;
        java.lang.String viewModelPasswordValue = null;
        java.lang.String viewModelConfirmPasswordValue = null;
        java.lang.String viewModelErrMsgEmailValue = null;
        java.lang.String viewModelErrMsgPassValue = null;
        java.lang.String viewModelErrMsgConfPassValue = null;
        boolean viewModelRegisterBtnValue = false;

        // 0x1ff covers all nine bits. Each field is re-read only when its own bit, 0x80 or 0x100
        // is set; for example, 0x181 is 0x100, 0x80 and 0x1 for the email field.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is the field's own bit plus 0x180 (view model or full rebind).
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<java.lang.String> viewModelAccountEmail = viewModel != null ? viewModel.getAccountEmail() : null;
                // Moves slot 0's observer onto the current LiveData, or drops it when the model is
                // null, so an old model's changes stop causing rebinds.
                updateLiveDataRegistration(0, viewModelAccountEmail);
                if (viewModelAccountEmail != null) {
                    viewModelAccountEmailValue = viewModelAccountEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.String> viewModelConfirmPassword = viewModel != null ? viewModel.getConfirmPassword() : null;
                updateLiveDataRegistration(2, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordValue = viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<java.lang.String> viewModelErrMsgEmail = viewModel != null ? viewModel.getErrMsgEmail() : null;
                updateLiveDataRegistration(3, viewModelErrMsgEmail);
                if (viewModelErrMsgEmail != null) {
                    viewModelErrMsgEmailValue = viewModelErrMsgEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<java.lang.String> viewModelErrMsgPass = viewModel != null ? viewModel.getErrMsgPass() : null;
                updateLiveDataRegistration(4, viewModelErrMsgPass);
                if (viewModelErrMsgPass != null) {
                    viewModelErrMsgPassValue = viewModelErrMsgPass.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.String> viewModelErrMsgConfPass = viewModel != null ? viewModel.getErrMsgConfPass() : null;
                updateLiveDataRegistration(5, viewModelErrMsgConfPass);
                if (viewModelErrMsgConfPass != null) {
                    viewModelErrMsgConfPassValue = viewModelErrMsgConfPass.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelRegisterBtn = viewModel != null ? viewModel.getRegisterBtn() : null;
                // safeUnbox turns a missing model, LiveData or value into false, so in that case
                // the register button is disabled.
                updateLiveDataRegistration(6, viewModelRegisterBtn);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.registerBtn.getValue())
                viewModelRegisterBtnValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelRegisterBtn != null ? viewModelRegisterBtn.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // A null value clears the field. The adapter leaves the field alone when the text is
            // unchanged, so a value echoed back from typing does not reset the cursor.
            TextViewBindingAdapter.setText(this.accountEmailEditText, viewModelAccountEmailValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.accountPwdEditText, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.accountPwdConfirmEditText, viewModelConfirmPasswordValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.check1, viewModelErrMsgEmailValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.check2, viewModelErrMsgPassValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.check3, viewModelErrMsgConfPassValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Enabled follows only the LiveData value; there is no other condition here.
            this.registerBtn.setEnabled(viewModelRegisterBtnValue);
        }
        // Listeners are set only on the full-rebind bit. They look up mViewModel when they fire,
        // so a new model does not require them to be attached again.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountEmailEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountEmailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountPwdEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountPwdEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountPwdConfirmEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountPwdConfirmEditTextandroidTextAttrChanged);
            this.back.setOnClickListener(mCallback1);
            this.registerBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the back button, 2 the register button.
        AccountCreationViewModel viewModel = mViewModel;
        // Clicks that happen before a view model is set do nothing.
        if (viewModel == null) {
            return;
        }
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1:
                viewModel.backButtonClick();
                break;
            case 2:
                viewModel.onRegisterClick();
                break;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.accountEmail
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel.errMsgEmail
        flag 4 (0x10L): viewModel.errMsgPass
        flag 5 (0x20L): viewModel.errMsgConfPass
        flag 6 (0x40L): viewModel.registerBtn
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
