/*
 * Connects six buttons of the settings menu to AppSettingsViewModel through click callbacks that
 * dispatch on a small integer id. No view property depends on the view model: setViewModel only
 * marks bit 0x1, and the listeners are attached once, in executeBindings, when the full-refresh
 * bit 0x2 set by invalidateAll is present. Each click reads mViewModel at the moment it fires, so
 * replacing the view model redirects clicks without any rebinding. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

/**
 * Binds the app settings menu to AppSettingsViewModel: one click callback per button.
 */
public class AppSettingsBindingImpl extends AppSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression. Their slot numbers follow the
        // root (0) and the six bound buttons (1 to 6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 7);
        sViewsWithIds.put(R.id.layout_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root is 0, the bound buttons are 1 to 6, the header is 7 and
        // the title is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, because no observable is watched; onFieldChange
        // therefore never has a change to report.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // This clears the binding tags on the mapped views once mapBindings has used them to find
        // those views.
        this.appIni.setTag(null);
        this.appVerDisp.setTag(null);
        this.langZoneSetting.setTag(null);
        this.modeSwitch.setTag(null);
        this.passSetting.setTag(null);
        this.registeredEmailAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Source ids 1 to 6 must match the cases in _internalCallbackOnClick. Each callback's id
        // also decides which view model method its button reaches.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 5);
        mCallback8 = new OnClickListener(this, 6);
        // Schedules the first bind, which is the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing into them, so a pending
                // 0x1 is dropped. No view reads 0x1, so the next pass still does all of its work.
                mDirtyFlags = 0x2L;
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
        // Variable id 9 is the viewModel. Any other id leaves the binding untouched and returns
        // false.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 9 changed, then schedules a pass. That
        // pass only has 0x1 set, so it changes nothing on screen.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was ever registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // starts a new batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only after invalidateAll. Setting the view model alone (0x1) attaches
            // nothing.
            this.langZoneSetting.setOnClickListener(mCallback3);
            this.modeSwitch.setOnClickListener(mCallback4);
            this.passSetting.setOnClickListener(mCallback5);
            this.registeredEmailAddress.setOnClickListener(mCallback6);
            this.appIni.setOnClickListener(mCallback7);
            this.appVerDisp.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it has been set to null, is ignored.
        if (viewModel == null) {
            return;
        }
        // sourceId is the id given to the OnClickListener that fired. For example, appIni received
        // mCallback7 with id 5, so a tap on it calls onAppInitializeClick.
        switch(sourceId) {
            case 1: {
                viewModel.onLangZoneSettingClick();
                break;
            }
            case 2: {
                viewModel.onModeSwitchClick();
                break;
            }
            case 3: {
                viewModel.onPassSettingClick();
                break;
            }
            case 4: {
                viewModel.onRegisteredEmailAddressClick();
                break;
            }
            case 5: {
                viewModel.onAppInitializeClick();
                break;
            }
            case 6: {
                viewModel.onAppVerDispClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
