/*
 * Keeps the registered-email screen in step with its view model. Four LiveData values drive a
 * provider label, the address label, a description text, and the enabled state and colour of two
 * buttons, and three buttons send clicks back to the view model. All pending work lives in the
 * mDirtyFlags bitmask: 0x1 to 0x8 mark one LiveData each, 0x10 a new view model and 0x20 a full
 * refresh. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the mask under the lock and updates only the views whose bits are set.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

/**
 * Acts as the shared target of the three OnClickListener objects built in the constructor, which
 * call back into _internalCallbackOnClick with their source id.
 */
public class RegisteredEmailAddressBindingImpl extends RegisteredEmailAddressBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the header, title and two label views to slots 7 to 10 of the bindings
        // array, so mapBindings finds them by id; executeBindings never writes to these four.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 7);
        sViewsWithIds.put(R.id.layout_title, 8);
        sViewsWithIds.put(R.id.mail_address_label, 9);
        sViewsWithIds.put(R.id.setup_domain_label, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * The slot count 11 is the highest slot index, 10, plus one; a view placed at a higher slot
     * needs a larger count or the bindings array is too short.
     */
    public RegisteredEmailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegisteredEmailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching local field ids 0 to 3 in
        // onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tags that mapBindings used to locate each bound view.
        this.back.setTag(null);
        this.buttonDescription.setTag(null);
        this.mailAddressValueLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.providerNameLabel.setTag(null);
        this.resumeEmailSending.setTag(null);
        this.sendTestEmail.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Runs last, so the first binding pass attaches listeners that are already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings, so setting it alone,
                // by plain assignment, refreshes all views and reattaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 9 is handled here; for any other id the method returns false and
            // leaves the binding unchanged, and a value of the wrong type fails with a
            // ClassCastException.
            if (9 == variableId) {
                setViewModel((jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the rebind reads the new view
        // model; bit 0x10 sits in all four LiveData masks (0x31, 0x32, 0x34, 0x38), so every
        // LiveData is read again and its observation moves to the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a true
        // result makes the base class schedule a rebind, while an unknown slot returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSocialLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRegisteredEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSuppressionTarget((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginTypeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSocialLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSocialLogin, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set, the bit
        // that recomputes the provider label's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisteredEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisteredEmailAddress, int fieldId) {
        // Bit 0x2 triggers a fresh read of the address shown in mailAddressValueLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuppressionTarget(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSuppressionTarget, int fieldId) {
        // Bit 0x4 recomputes the description text and both buttons' enabled state and colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTypeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginTypeText, int fieldId) {
        // Bit 0x8 refreshes the provider label's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change arriving during this pass
        // sets fresh bits and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each default reaches a view only through a branch whose mask also guards the matching
        // write below, so every write uses a value computed in this pass.
        int viewModelIsSocialLoginViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisteredEmailAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSuppressionTarget = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSocialLogin = null;
        jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel viewModel = mViewModel;
        int viewModelIsSuppressionTargetResumeEmailSendingR10androidColorAppTextColorViewModelIsSuppressionTargetResumeEmailSendingRAndroidColorAppTextGrayColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginTypeText = null;
        int viewModelIsSuppressionTargetSendTestEmailRAndroidColorAppTextGrayColorJavaLangObjectNullViewModelIsSuppressionTargetJavaLangObjectNullR10androidColorAppTextColor = 0;
        java.lang.String viewModelLoginTypeTextJavaLangObjectNull = null;
        java.lang.Boolean viewModelIsSuppressionTargetJavaLangObjectNull1 = null;
        java.lang.String buttonDescriptionText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTargetJavaLangObjectNull = false;
        java.lang.String viewModelRegisteredEmailAddressJavaLangObjectNull = null;
        java.lang.Boolean viewModelIsSocialLoginJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin = false;



        // 0x3f covers all six flag bits; with none set, no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 joins the isSocialLogin bit with the view-model and full-refresh bits,
            // since any of them can change this value.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.isSocialLogin
                    viewModelIsSocialLogin = null;
                if (viewModel != null) {

                    // read viewModel.isSocialLogin
                    viewModelIsSocialLogin = viewModel.getIsSocialLogin();
                }
                // Points observer slot 0 at the current LiveData, so after a view model swap,
                // changes come from the new instance; with a null view model the slot observes
                // nothing.
                updateLiveDataRegistration(0, viewModelIsSocialLogin);


                if (viewModelIsSocialLogin != null) {
                    // read viewModel.isSocialLogin.getValue()
                    viewModelIsSocialLoginJavaLangObjectNull = viewModelIsSocialLogin.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSocialLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSocialLoginJavaLangObjectNull);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // Example: true gives View.VISIBLE; false or null gives View.GONE, which also
                // frees the label's space in the layout.
                viewModelIsSocialLoginViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSocialLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x32 is the address bit plus the view-model and full-refresh bits; slot 1 below
            // must match case 1 in onFieldChange.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.registeredEmailAddress
                    viewModelRegisteredEmailAddress = null;
                if (viewModel != null) {

                    // read viewModel.registeredEmailAddress
                    viewModelRegisteredEmailAddress = viewModel.getRegisteredEmailAddress();
                }
                updateLiveDataRegistration(1, viewModelRegisteredEmailAddress);


                // With no LiveData the text stays null, and that null is what
                // mailAddressValueLabel receives.
                if (viewModelRegisteredEmailAddress != null) {
                    // read viewModel.registeredEmailAddress.getValue()
                    viewModelRegisteredEmailAddressJavaLangObjectNull = viewModelRegisteredEmailAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.isSuppressionTarget
                    viewModelIsSuppressionTarget = null;
                if (viewModel != null) {

                    // read viewModel.isSuppressionTarget
                    viewModelIsSuppressionTarget = viewModel.getIsSuppressionTarget();
                }
                updateLiveDataRegistration(2, viewModelIsSuppressionTarget);


                if (viewModelIsSuppressionTarget != null) {
                    // read viewModel.isSuppressionTarget.getValue()
                    viewModelIsSuppressionTargetJavaLangObjectNull1 = viewModelIsSuppressionTarget.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSuppressionTarget.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSuppressionTargetJavaLangObjectNull1);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // This is simply the negation, so sendTestEmail is enabled exactly when
                // resumeEmailSending is not.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTargetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget));
                // Example: true makes resumeEmailSending appTextColor and sendTestEmail
                // appTextGrayColor and picks the resume description; false, including a null
                // value, swaps both colours and picks the test-email description.
                viewModelIsSuppressionTargetResumeEmailSendingR10androidColorAppTextColorViewModelIsSuppressionTargetResumeEmailSendingRAndroidColorAppTextGrayColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget) ? (getColorFromResource(resumeEmailSending, R.color.appTextColor)) : (getColorFromResource(resumeEmailSending, R.color.appTextGrayColor)));
                viewModelIsSuppressionTargetSendTestEmailRAndroidColorAppTextGrayColorJavaLangObjectNullViewModelIsSuppressionTargetJavaLangObjectNullR10androidColorAppTextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget) ? (getColorFromResource(sendTestEmail, R.color.appTextGrayColor)) : (getColorFromResource(sendTestEmail, R.color.appTextColor)));
                buttonDescriptionText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget) ? (buttonDescription.getResources().getString(R.string.resume_email_sending_description)) : (buttonDescription.getResources().getString(R.string.send_test_email_description)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.loginTypeText
                    viewModelLoginTypeText = null;
                if (viewModel != null) {

                    // read viewModel.loginTypeText
                    viewModelLoginTypeText = viewModel.getLoginTypeText();
                }
                // Slot 3 matches case 3 in onFieldChange, as slot 2 above matches case 2.
                updateLiveDataRegistration(3, viewModelLoginTypeText);


                if (viewModelLoginTypeText != null) {
                    // read viewModel.loginTypeText.getValue()
                    viewModelLoginTypeTextJavaLangObjectNull = viewModelLoginTypeText.getValue();
                }
            }
        }
        // Each write below is guarded by the same mask that computed its value, so the order of
        // these blocks does not matter.
        if ((dirtyFlags & 0x38L) != 0) {

            // providerNameLabel gets its text here and its visibility under mask 0x31, so a text
            // change alone leaves visibility as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerNameLabel, viewModelLoginTypeTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonDescription, buttonDescriptionText);
            this.resumeEmailSending.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTarget);
            this.resumeEmailSending.setTextColor(viewModelIsSuppressionTargetResumeEmailSendingR10androidColorAppTextColorViewModelIsSuppressionTargetResumeEmailSendingRAndroidColorAppTextGrayColor);
            this.sendTestEmail.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSuppressionTargetJavaLangObjectNull);
            this.sendTestEmail.setTextColor(viewModelIsSuppressionTargetSendTestEmailRAndroidColorAppTextGrayColorJavaLangObjectNullViewModelIsSuppressionTargetJavaLangObjectNullR10androidColorAppTextColor);
        }
        // Listeners are set only on a full refresh; the callback objects never change, so other
        // passes leave them attached.
        if ((dirtyFlags & 0x20L) != 0) {

            this.back.setOnClickListener(mCallback59);
            this.resumeEmailSending.setOnClickListener(mCallback61);
            this.sendTestEmail.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressValueLabel, viewModelRegisteredEmailAddressJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.providerNameLabel.setVisibility(viewModelIsSocialLoginViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor; in every case a
        // click with no view model set does nothing.
        switch(sourceId) {
            // Id 1 belongs to the back button.
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackButtonClick();
                }
                break;
            }
            // Id 2 belongs to sendTestEmail.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendTestMailButtonClick();
                }
                break;
            }
            // Id 3 belongs to resumeEmailSending.
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResumeEmailSendingButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
