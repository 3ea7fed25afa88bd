/*
 * Connects an inflated layout to an AppInitializeViewModel. The constructor maps seven views,
 * creates four click listeners and marks everything dirty, and executeBindings later applies
 * whatever is pending. Three dirty bits drive the work: 0x1 when the observed canDeleteAccount
 * LiveData changes, 0x2 when a new view model is set, and 0x4 after invalidateAll. Any of the
 * three re-reads canDeleteAccount to enable and colour the delete button, but only 0x4 attaches
 * the listeners. Clicks come back through _internalCallbackOnClick, which forwards each source id
 * to one view-model method when a view model is bound.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

public class AppInitializeBindingImpl extends AppInitializeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions are listed here so mapBindings puts the header
        // and the title into slots 5 and 6 of the bindings array.
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageButton mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public AppInitializeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots: 0 is the root layout, 1 to 4 are the views that take
        // listeners or bindings, and 5 and 6 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppInitializeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the canDeleteAccount LiveData, watched
        // as field 0, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags on the bound views are cleared once mapBindings has located them.
        this.accountDelete.setTag(null);
        this.accountReset.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        mCallback39 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 3);
        // This replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings reads the LiveData and attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any narrower pending bits, but 0x4 alone
                // still falls inside the 0x7 mask, so the full update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the value is zero only after
            // executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewModel. For example, setVariable(9, vm) binds vm and returns
        // true, while any other id leaves state unchanged and returns false.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings fetch canDeleteAccount from the new view
            // model and move the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeViewModelCanDeleteAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanDeleteAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanDeleteAccount, int fieldId) {
        // A fieldId of 0 signals that the LiveData value itself changed; returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the
            // update set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelCanDeleteAccountGetValue = null;
        jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel = mViewModel;
        boolean canDelete = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanDeleteAccount = null;
        int accountDeleteAndroidColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.canDeleteAccount
                ViewModelCanDeleteAccount = null;
                if (ViewModel != null) {
                    ViewModelCanDeleteAccount = ViewModel.getCanDeleteAccount();
                }
                // Registering null drops the observer on a previous view model's LiveData;
                // registering a new object starts observing it, and its changes then reach
                // onFieldChange.
                updateLiveDataRegistration(0, ViewModelCanDeleteAccount);


                if (ViewModelCanDeleteAccount != null) {
                    // read viewModel.canDeleteAccount.getValue()
                    ViewModelCanDeleteAccountGetValue = ViewModelCanDeleteAccount.getValue();
                }


                // read safeUnbox(viewModel.canDeleteAccount.getValue())
                canDelete = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCanDeleteAccountGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(canDelete) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read canDelete ? @color/appTextColor : @color/appTextGrayColor
                accountDeleteAndroidColor = canDelete ? getColorFromResource(accountDelete, R.color.appTextColor) : getColorFromResource(accountDelete, R.color.appTextGrayColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.accountDelete.setEnabled(canDelete);
            this.accountDelete.setTextColor(accountDeleteAndroidColor);
        }
        // The listener objects never change, so they are set only after invalidateAll and not on
        // every view-model or LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.accountDelete.setOnClickListener(mCallback41);
            this.accountReset.setOnClickListener(mCallback40);
            this.back.setOnClickListener(mCallback38);
            this.mboundView2.setOnClickListener(mCallback39);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // Each case reads mViewModel once into a local; when no view model is bound, the
                // click does nothing.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    // Source id 2 belongs to mboundView2, the image button in bindings slot 2.
                    ViewModel.onResetInformationButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onResetButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onAccountDeleteButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
