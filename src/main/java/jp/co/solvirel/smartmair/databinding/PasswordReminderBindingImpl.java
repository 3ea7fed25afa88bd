/*
 * Keeps a form of four EditTexts (accountEmail, securityCode, accountPwdNew, accountPwdConfirm)
 * and four message TextViews (check1 to check4) in step with eight MutableLiveData<String> fields
 * of a PasswordReminderViewModel, and sends three button clicks to that view model. Each change is
 * recorded as a bit in mDirtyFlags under the instance lock: bits 0x1 to 0x80 stand for the eight
 * LiveData, 0x100 for a new view model and 0x200 for a full invalidation. executeBindings
 * snapshots and clears those bits, re-reads and re-observes only the selected LiveData, and writes
 * their values into the views. Edits flow back through four InverseBindingListeners, and edits and
 * clicks are forwarded only while a view model is set.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

public class PasswordReminderBindingImpl extends PasswordReminderBinding implements OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header, the title and the explanation label carry ids but no binding expressions;
        // these entries give them slots 12 to 14 of the 15-slot bindings array, so mapBindings
        // collects them and the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 12);
        sViewsWithIds.put(R.id.layout_title, 13);
        sViewsWithIds.put(R.id.explain_resume_send_email_label, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback56;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountEmail.getValue()
            //         is viewModel.accountEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEmail);
            // localize variables for thread safety
            // viewModel.accountEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;



            // With no view model set, the typed text stays only in the EditText and this binding
            // stores it nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountEmail = viewModel.getAccountEmail();

                if (viewModelAccountEmail != null) {
                    // MutableLiveData.setValue has to run on the main thread; text watcher
                    // callbacks arrive there.
                    viewModelAccountEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the accountPwdConfirm EditText, feeding the view model's confirmPassword
     * LiveData (field 2, bit 0x4).
     */
    private InverseBindingListener accountPwdConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountPwdConfirm);
            // localize variables for thread safety
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                // If the LiveData is null, the edit is dropped without an error.
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for accountPwdNew, feeding the newPassword LiveData (field 6, bit 0x40).
     */
    private InverseBindingListener accountPwdNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountPwdNew);
            // localize variables for thread safety
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the securityCode EditText, feeding the LiveData of the same name (field 4,
     * bit 0x10).
     */
    private InverseBindingListener securityCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.securityCode.getValue()
            //         is viewModel.securityCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(securityCode);
            // localize variables for thread safety
            // viewModel.securityCode != null
            boolean viewModelSecurityCodeJavaLangObjectNull = false;
            // viewModel
            jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;
            // viewModel.securityCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecurityCode = viewModel.getSecurityCode();

                viewModelSecurityCodeJavaLangObjectNull = (viewModelSecurityCode) != (null);
                if (viewModelSecurityCodeJavaLangObjectNull) {




                    viewModelSecurityCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits of pending work, read and written only inside synchronized(this). Starting at -1L sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * narrows the value to 0x200.
     */
    private long mDirtyFlags = -1L;

    public PasswordReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: slots 0 to 11 hold the tagged views and slots 12
        // to 14 hold the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PasswordReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields and matches the ids 0 to 7 that
        // updateLiveDataRegistration and onFieldChange use; each array slot is cast to the view
        // type the superclass constructor expects.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            );
        // Removes the binding tags that mapBindings matched when it located each view.
        this.accountEmail.setTag(null);
        this.accountPwdConfirm.setTag(null);
        this.accountPwdNew.setTag(null);
        this.back.setTag(null);
        this.check1.setTag(null);
        this.check2.setTag(null);
        this.check3.setTag(null);
        this.check4.setTag(null);
        this.codeIssue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passReRegister.setTag(null);
        this.securityCode.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 3);
        mCallback56 = new OnClickListener(this, 1);
        // Schedules the first full pass, which fills every view and attaches the watchers and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so other pending bits are discarded;
                // nothing is lost because 0x200 is part of every section mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the startup value -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id this class passes to notifyPropertyChanged.
        // For example, setVariable(9, vm) stores vm and returns true, while setVariable(4, x)
        // changes nothing and returns false. A non-null value that is not a
        // PasswordReminderViewModel makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every LiveData mask of executeBindings, so all eight LiveData are
            // re-read and re-observed on the new model. Bit 0x200 stays clear, so the watchers and
            // click listeners are not attached again; they do not need to be, because they read
            // mViewModel when they fire.
            mDirtyFlags |= 0x100L;
        }
        // Tells property observers of this binding that the view model changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to the
        // dirty bit 1 shifted left by the slot: 0 errMsgEmail 0x1, 1 errMsgCode 0x2, 2
        // confirmPassword 0x4, 3 errMsgNewPass 0x8, 4 securityCode 0x10, 5 errMsgConfPass 0x20, 6
        // newPassword 0x40, 7 accountEmail 0x80. An id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetErrMsgEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetErrMsgCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetErrMsgNewPass((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGetSecurityCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGetErrMsgConfPass((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGetNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelGetAccountEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetErrMsgEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetErrMsgEmail, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true makes the base class request a
        // rebind, while false leaves the flags and the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetErrMsgCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetErrMsgCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetErrMsgNewPass(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetErrMsgNewPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetSecurityCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetSecurityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetErrMsgConfPass(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetErrMsgConfPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetAccountEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAccountEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrMsgEmailJavaLangObjectgetValue = null;
        java.lang.String viewModelErrMsgCodeJavaLangObjectgetValue = null;
        java.lang.String viewModelConfirmPasswordJavaLangObjectgetValue = null;
        java.lang.String viewModelErrMsgNewPassJavaLangObjectgetValue = null;
        // The view model is read once into a local, so every section of this pass works on the
        // same instance.
        jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;
        java.lang.String viewModelSecurityCodeJavaLangObjectgetValue = null;
        java.lang.String viewModelErrMsgConfPassJavaLangObjectgetValue = null;
        java.lang.String viewModelNewPasswordJavaLangObjectgetValue = null;
        java.lang.String viewModelAccountEmailJavaLangObjectgetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrMsgEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrMsgCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrMsgNewPass = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrMsgConfPass = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountEmail = null;

        // 0x3ff covers all ten bits; the reads below run only if at least one of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x300 plus one field bit, so a section runs when the view model
            // changed, on a full invalidation, or when its own LiveData changed. Example: an email
            // edit leaves only 0x80 set; 0x80 & 0x301 is 0, so this section is skipped and only
            // the 0x380 section re-reads.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errMsgEmail
                        viewModelErrMsgEmail = viewModel.getErrMsgEmail();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData; passing
                    // null, which happens when no view model is set, stops observing that slot.
                    updateLiveDataRegistration(0, viewModelErrMsgEmail);


                    // If the LiveData is missing, the value stays null, and the later setText
                    // shows empty text for it.
                    if (viewModelErrMsgEmail != null) {
                        // read viewModel.errMsgEmail.getValue()
                        viewModelErrMsgEmailJavaLangObjectgetValue = viewModelErrMsgEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errMsgCode
                        viewModelErrMsgCode = viewModel.getErrMsgCode();
                    }
                    updateLiveDataRegistration(1, viewModelErrMsgCode);


                    if (viewModelErrMsgCode != null) {
                        // read viewModel.errMsgCode.getValue()
                        viewModelErrMsgCodeJavaLangObjectgetValue = viewModelErrMsgCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordJavaLangObjectgetValue = viewModelConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errMsgNewPass
                        viewModelErrMsgNewPass = viewModel.getErrMsgNewPass();
                    }
                    updateLiveDataRegistration(3, viewModelErrMsgNewPass);


                    if (viewModelErrMsgNewPass != null) {
                        // read viewModel.errMsgNewPass.getValue()
                        viewModelErrMsgNewPassJavaLangObjectgetValue = viewModelErrMsgNewPass.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.securityCode
                        viewModelSecurityCode = viewModel.getSecurityCode();
                    }
                    updateLiveDataRegistration(4, viewModelSecurityCode);


                    if (viewModelSecurityCode != null) {
                        // read viewModel.securityCode.getValue()
                        viewModelSecurityCodeJavaLangObjectgetValue = viewModelSecurityCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errMsgConfPass
                        viewModelErrMsgConfPass = viewModel.getErrMsgConfPass();
                    }
                    updateLiveDataRegistration(5, viewModelErrMsgConfPass);


                    if (viewModelErrMsgConfPass != null) {
                        // read viewModel.errMsgConfPass.getValue()
                        viewModelErrMsgConfPassJavaLangObjectgetValue = viewModelErrMsgConfPass.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(6, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordJavaLangObjectgetValue = viewModelNewPassword.getValue();
                    }
            }
            // Also reached after each edit of accountEmail, because the inverse listener's
            // setValue sets bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountEmail
                        viewModelAccountEmail = viewModel.getAccountEmail();
                    }
                    updateLiveDataRegistration(7, viewModelAccountEmail);


                    if (viewModelAccountEmail != null) {
                        // read viewModel.accountEmail.getValue()
                        viewModelAccountEmailJavaLangObjectgetValue = viewModelAccountEmail.getValue();
                    }
            }
        }
        // Continuing the email-edit example, with only 0x80 set this is the only setText in the
        // pass that runs.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEmail, viewModelAccountEmailJavaLangObjectgetValue);
        }
        // Only invalidateAll sets 0x200, so the four text watchers and three click listeners are
        // attached on the first pass and again after each later invalidateAll. setTextWatcher
        // replaces the watcher it added earlier rather than adding a second one.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountPwdConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountPwdConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountPwdNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountPwdNewandroidTextAttrChanged);
            this.back.setOnClickListener(mCallback56);
            this.codeIssue.setOnClickListener(mCallback57);
            this.passReRegister.setOnClickListener(mCallback58);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.securityCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, securityCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountPwdConfirm, viewModelConfirmPasswordJavaLangObjectgetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountPwdNew, viewModelNewPasswordJavaLangObjectgetValue);
        }
        // check1 to check4 only display the four error-message LiveData; they have no watcher, so
        // nothing flows back from them.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check1, viewModelErrMsgEmailJavaLangObjectgetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check2, viewModelErrMsgCodeJavaLangObjectgetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check3, viewModelErrMsgNewPassJavaLangObjectgetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.check4, viewModelErrMsgConfPassJavaLangObjectgetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // securityCode receives the same one-way write as the other EditTexts; its edits go
            // back through securityCodeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityCode, viewModelSecurityCodeJavaLangObjectgetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and the clicked
        // view argument is not used. Any id other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCodeIssue(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPassRegister();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackButtonClick();
                }
                break;
            }
        }
    }
}
