/*
 * Connects the app_ver_display layout to an AppVerDisplayViewModel: it shows the view model's
 * appVersion LiveData in appVerTextView and sends back-button clicks to onBackButtunClick. Three
 * dirty bits mark a LiveData change (0x1), a new view model (0x2) and a full invalidation (0x4).
 * setViewModel, onFieldChange and invalidateAll set these bits and request a rebind, and
 * executeBindings consumes them. The text is refreshed for any of the three bits, while the click
 * listener is attached only on 0x4.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

public class AppVerDisplayBindingImpl extends AppVerDisplayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header, title, label and license WebView take no bindings and are located by id into
        // slots 3 to 6.
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.app_ver_label, 5);
        sViewsWithIds.put(R.id.license, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public AppVerDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots: 0 is the root, 1 the back button, 2 the version
        // text, and 3 to 6 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppVerDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the appVersion LiveData at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.appVerTextView.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 1);
        // This overwrites the all-ones starting flags with 0x4, so the first pass sets the text
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 9 is the viewModel variable id; any other id returns false without changing anything.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read appVersion from the new view model and
            // re-register its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppVersion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        // A fieldId of 0 reports a value change on the observed LiveData; returning true tells the
        // base class to rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive mid-update
            // mark bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionGetValue = null;
        jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersion = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.appVersion
                    viewModelAppVersion = null;
                if (viewModel != null) {
                    viewModelAppVersion = viewModel.getAppVersion();
                }
                // Registering null when no view model is bound removes the observer from the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelAppVersion);


                    // read viewModel.appVersion.getValue()
                    viewModelAppVersionGetValue = null;
                if (viewModelAppVersion != null) {
                    viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null LiveData or a null value passes null to the adapter, which
            // leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVerTextView, viewModelAppVersionGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on invalidation.
            this.backButton.setOnClickListener(mCallback118);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no view model is bound, a back click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackButtunClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
