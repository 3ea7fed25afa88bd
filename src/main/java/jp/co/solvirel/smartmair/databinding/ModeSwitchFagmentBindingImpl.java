/*
 * Keeps a mode switch screen in step with a ModeSwitchViewModel. setViewModel and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads
 * only the affected LiveData and pushes the values to the back button and the two check boxes.
 * Clicks go through _internalCallbackOnClick, which reads the current view model at click time.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;
import jp.co.solvirel.smartmair.viewModel.ModeSwitchViewModel;

/**
 * Binds the mode switch layout to ModeSwitchViewModel: the back button's visibility and the two
 * check boxes' checked states follow the view model's LiveData; clicks go to its handlers.
 */
public class ModeSwitchFagmentBindingImpl extends ModeSwitchFagmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id go to slots 4–7 of the bindings array. Slots 0–3 hold the
        // root, the back button and the two check boxes, which receive values or listeners, so
        // mapBindings gets 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.mode_switch_label_internal, 6);
        sViewsWithIds.put(R.id.mode_switch_label_external, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ModeSwitchFagmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModeSwitchFagmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData: 0 isButtonBackVisibility, 1 isInternalChecked, 2 isExternalChecked.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.modeSwitchExternalCheckBox.setTag(null);
        this.modeSwitchInternalCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // executeBindings, which binds every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x10),
                // so this single bit forces a full rebind.
                mDirtyFlags = 0x10L;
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
        // Only variable id 9 is handled. Any other id changes nothing and returns false, so the
        // caller knows the value was not applied.
        if (9 == variableId) {
            setViewModel((ModeSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModeSwitchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three LiveData masks but not in 0x10. A new view model therefore makes
            // executeBindings fetch and re-register all three LiveData without reattaching the
            // click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change (fieldId 0) of one of the three LiveData marks it dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // For example, localFieldId 2 sets 0x4, which only the 0x1c mask matches, so only
                // the external check box is rebound. Returning true lets the base class schedule
                // that rebind.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during the view updates sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModeSwitchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonBackVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInternalChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExternalChecked = null;
        int viewModelIsButtonBackVisibilityViewVISIBLEViewGONE = 0;
        boolean internalChecked = false;
        boolean externalChecked = false;

        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.isButtonBackVisibility
                if (viewModel != null) {
                    viewModelIsButtonBackVisibility = viewModel.getIsButtonBackVisibility();
                }
                // Registering a null LiveData when there is no view model drops the observer of
                // the previous one. Otherwise, later value changes arrive in onFieldChange as
                // local field 0.
                updateLiveDataRegistration(0, viewModelIsButtonBackVisibility);
                // read safeUnbox(viewModel.isButtonBackVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsButtonBackVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelIsButtonBackVisibility != null ? viewModelIsButtonBackVisibility.getValue() : null)
                        ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.isInternalChecked
                if (viewModel != null) {
                    viewModelIsInternalChecked = viewModel.getIsInternalChecked();
                }
                updateLiveDataRegistration(1, viewModelIsInternalChecked);
                internalChecked = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelIsInternalChecked != null ? viewModelIsInternalChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.isExternalChecked
                if (viewModel != null) {
                    viewModelIsExternalChecked = viewModel.getIsExternalChecked();
                }
                updateLiveDataRegistration(2, viewModelIsExternalChecked);
                externalChecked = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelIsExternalChecked != null ? viewModelIsExternalChecked.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Views are written only after all values are read, each under the same mask that
            // decided whether its value was computed. A view whose bits are clear keeps its
            // current state.
            this.mboundView1.setVisibility(viewModelIsButtonBackVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.modeSwitchInternalCheckBox, internalChecked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.modeSwitchExternalCheckBox, externalChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full invalidation. They stay valid after the view
            // model changes because each click reads mViewModel again.
            this.mboundView1.setOnClickListener(mCallback9);
            this.modeSwitchInternalCheckBox.setOnClickListener(mCallback10);
            this.modeSwitchExternalCheckBox.setOnClickListener(mCallback11);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ModeSwitchViewModel viewModel = mViewModel;
        // With no view model set, clicks do nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.clickMoveAppSetting();
                break;
            }
            case 2: {
                viewModel.onClickInternal();
                break;
            }
            case 3: {
                viewModel.onClickExternal();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isButtonBackVisibility
        flag 1 (0x2L): viewModel.isInternalChecked
        flag 2 (0x4L): viewModel.isExternalChecked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
