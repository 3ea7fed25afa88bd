/*
 * Keeps the SSID and password fields in two-way sync with the view model's ssid and password
 * LiveData, and routes the back and setting button clicks to the view model. Changes are recorded
 * as bits in mDirtyFlags: 0x1 means ssid changed, 0x2 password changed, 0x4 view model replaced
 * and 0x8 full refresh. executeBindings later applies only the parts those bits cover. LiveData
 * changes arrive through onFieldChange, typing flows back through the two InverseBindingListeners,
 * and clicks reach _internalCallbackOnClick keyed by listener id.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;
import jp.co.solvirel.smartmair.viewModel.WirelessLANSettingViewModel;

public class WirelessLanSettingBindingImpl extends WirelessLanSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.scan_near_by_ssids_button, 7);
        sViewsWithIds.put(R.id.listview, 8);
        sViewsWithIds.put(R.id.preset_message_1, 9);
        sViewsWithIds.put(R.id.preset_message_2, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback52;
    /**
     * Both click listeners are built once in the constructor and pass their own id back to
     * _internalCallbackOnClick: mCallback51 carries 1 and mCallback52 carries 2.
     */
    private final View.OnClickListener mCallback51;
    // Inverse Binding Event Handlers
    private InverseBindingListener networkPwdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes and copies the text into viewModel.password,
        // dropping it when there is no view model or no password LiveData. mViewModel is read once
        // into a local, so the checks and the write see the same model. setValue notifies the
        // observer registered in executeBindings, which sets 0x2 and rebinds; the text pushed back
        // is the same string, and TextViewBindingAdapter.setText leaves an unchanged field alone,
        // so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(networkPwdEditText);
            // localize variables for thread safety
            // viewModel
            WirelessLANSettingViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword = viewModel.password;

                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener ssidEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the password listener, but it writes into viewModel.ssid, and the resulting
        // LiveData change sets bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.ssid.getValue()
            //         is viewModel.ssid.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ssidEditText);
            // localize variables for thread safety
            // viewModel
            WirelessLANSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ssid != null
            boolean viewModelSsidJavaLangObjectNull = false;
            // viewModel.ssid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSsidJavaLangObjectNull = (viewModel.ssid) != (null);
                if (viewModelSsidJavaLangObjectNull) {




                    viewModelSsid = viewModel.ssid;

                    viewModelSsid.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills an 11-slot array, using sViewsWithIds
     * to find the views that have only an id.
     */
    public WirelessLanSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WirelessLanSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, 0 for ssid and 1 for password, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // Clearing the tags on the bound views removes their lookup markers; setRootTag then ties
        // the root to this binding so a later bind() on it finds this instance.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkPwdEditText.setTag(null);
        this.setting.setTag(null);
        this.ssidEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 1);
        // Sets 0x8 and requests a rebind, so the first executeBindings attaches the listeners and
        // fills both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside both 0xd and 0xe, so it already covers
                // every other pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9, which the code's own comment names as the view model, is handled; any other
        // id returns false and changes nothing.
        boolean variableSet = true;
        // variable id of viewModel
        if (9 == variableId) {
            setViewModel((WirelessLANSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WirelessLANSettingViewModel ViewModel) {
        // The field is written before the dirty bit is set. Bit 0x4 falls inside both 0xd and 0xe,
        // so the next pass re-reads both LiveData fields, moves the observers to the new model's
        // LiveData and refreshes both texts, while the listeners, which need 0x8, stay as they
        // are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for ssid and 1 for
        // password; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        // Only fieldId 0 marks ssid dirty; returning true makes the base class request a rebind,
        // and any other fieldId returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same as the ssid case, but it sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.ssid.getValue()
        java.lang.String viewModelSsidGetValue = null;
        // viewModel.password.getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // localize variables for thread safety
        // viewModel
        WirelessLANSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.ssid != null
        boolean viewModelSsidJavaLangObjectNull = false;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel.ssid
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;


        // 0xd is 0x1|0x4|0x8: a new ssid value, a new view model or a full refresh. For example,
        // after setViewModel only 0x4 is set, and 0x4 & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.ssid != null
                    viewModelSsidJavaLangObjectNull = (viewModel.ssid) != (null);
                    if (viewModelSsidJavaLangObjectNull) {




                        // read viewModel.ssid
                        viewModelSsid = viewModel.ssid;
                    }
                }
                // Observes the current ssid LiveData in slot 0, replacing any earlier
                // registration; when there is no view model or no ssid it receives null, which
                // drops the old observer.
                updateLiveDataRegistration(0, viewModelSsid);

                // When there is nothing to read, the value stays null and is still written to the
                // field below.
                if (viewModelSsid != null) {
                    // read viewModel.ssid.getValue()
                    viewModelSsidGetValue = viewModelSsid.getValue();
                }
        }
        // 0xe is 0x2|0x4|0x8, the password counterpart of the check above; a lone 0x1 gives 0x1 &
        // 0xe = 0 and skips this block, so an ssid change leaves the password field untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.password != null
                    viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                }
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and text watchers are attached only on a full refresh (0x8), because they
            // read mViewModel when an event fires rather than holding a copy.
            this.back.setOnClickListener(mCallback51);
            // Attaches only the inverse listener; the three null callbacks mean no extra before,
            // during or after text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.networkPwdEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, networkPwdEditTextandroidTextAttrChanged);
            this.setting.setOnClickListener(mCallback52);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ssidEditTextandroidTextAttrChanged);
        }
        // The watcher is already attached, so a setText that changes the field also runs the
        // inverse listener and writes the same string back; the rebind that follows finds the text
        // unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkPwdEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidEditText, viewModelSsidGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WirelessLANSettingViewModel viewModel = mViewModel;

        // sourceId is the id each OnClickListener was built with, 2 for the setting button and 1
        // for the back button. mViewModel is read at click time, so a model set after binding is
        // used, and a click with no model does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickSettingButton();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackButtonClick();
                }
                break;
            }
        }
    }
}
