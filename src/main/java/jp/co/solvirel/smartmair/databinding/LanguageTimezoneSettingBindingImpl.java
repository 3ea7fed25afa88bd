/*
 * Runs both directions of binding for the language and timezone screen. setViewModel and changes
 * to the two observed LiveData set bits in mDirtyFlags. executeBindings then updates only the
 * views whose masks match those bits, setting visibility, enabled state, spinner positions and
 * click listeners. When the user picks a spinner item, an inverse listener writes the new position
 * back into the view model. The two click listeners are small holder objects that are reused
 * across rebinds and re-pointed at the current view model.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.viewModel.LanguageTimezoneSettingViewModel;

/**
 * Binds the language/timezone layout to LanguageTimezoneSettingViewModel: the three spinners'
 * positions two-way to selectedPosition, selectedPositionTimezone and selectedPositionTempUnit;
 * the unit spinner enabled by canTempUnitSwitching; back shown by showBack; onSetting and onBack
 * by method reference.
 */
public class LanguageTimezoneSettingBindingImpl extends LanguageTimezoneSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone; every view mapBindings
        // returns has an expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 carries selectedPosition and mboundView3 carries selectedPositionTimezone.
     * Neither is exposed as a public field.
     */
    @NonNull
    private final android.widget.Spinner mboundView2;
    @NonNull
    private final android.widget.Spinner mboundView3;
    /**
     * The button that calls onSetting through OnClickListenerImpl1.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    /**
     * Both holders are created the first time executeBindings needs them and are then reused, only
     * re-pointed at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnSettingAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView2's selection changes and writes the new position straight into the
        // view model. It does nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPosition
            int callbackArg_0 = mboundView2.getSelectedItemPosition();
            LanguageTimezoneSettingViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setSelectedPosition(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as above, for mboundView3 and the timezone position.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPositionTimezone
            int callbackArg_0 = mboundView3.getSelectedItemPosition();
            LanguageTimezoneSettingViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setSelectedPositionTimezone(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener tempUnitandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as above, for tempUnit. This binding does not observe the three positions, so
        // writing one back sets no dirty bit and starts no rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPositionTempUnit
            int callbackArg_0 = tempUnit.getSelectedItemPosition();
            LanguageTimezoneSettingViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setSelectedPositionTempUnit(callbackArg_0);
            }
        }
    };

    public LanguageTimezoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 is back, 2 and 3 are the private spinners, 4 is
        // tempUnit and 5 is the setting button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LanguageTimezoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: 0 showBack, 1 canTempUnitSwitching.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Spinner) bindings[4]
            );
        // Clears the tags of the bound views now that mapping is done.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tempUnit.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x8 alone. It falls inside all three masks (0xd, 0xe and 0xc) and is
                // the bit that attaches the spinner listeners, so the first pass applies
                // everything.
                mDirtyFlags = 0x8L;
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
        // 9 is the viewModel variable id, the same id passed to notifyPropertyChanged. Other ids
        // are refused by returning false.
        if (9 == variableId) {
            setViewModel((LanguageTimezoneSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LanguageTimezoneSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the masks 0xd, 0xe and 0xc, so a new model refreshes every value
            // and click listener. The inverse listeners need no change, because they read
            // mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change (fieldId 0) of showBack (0) or canTempUnitSwitching (1) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
                // A showBack change sets 0x1; a canTempUnitSwitching change sets 0x2.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageTimezoneSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowBack = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanTempUnitSwitching = null;
        int viewModelShowBackViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelCanTempUnitSwitchingGetValue = false;
        int viewModelSelectedPosition = 0;
        int viewModelSelectedPositionTimezone = 0;
        int viewModelSelectedPositionTempUnit = 0;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSettingAndroidViewViewOnClickListener = null;

        // Mask 0xd is showBack 0x1, view model 0x4 and full rebind 0x8. For example, when showBack
        // alone changes, 0x1 passes this check, while 0x1 & 0xe and 0x1 & 0xc are zero, so the
        // spinners and listeners are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.showBack
                if (viewModel != null) {
                    viewModelShowBack = viewModel.showBack;
                }
                // Called with null when there is no view model, which drops the observation of a
                // previous model's showBack. A null or false value gives INVISIBLE, so back keeps
                // its space in the layout.
                updateLiveDataRegistration(0, viewModelShowBack);
                // read safeUnbox(viewModel.showBack.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelShowBackViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelShowBack != null ? viewModelShowBack.getValue() : null)
                        ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Mask 0xe is canTempUnitSwitching 0x2, view model 0x4 and full rebind 0x8. With no model,
        // or a null value, the unit spinner is disabled.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.canTempUnitSwitching
                if (viewModel != null) {
                    viewModelCanTempUnitSwitching = viewModel.getCanTempUnitSwitching();
                }
                updateLiveDataRegistration(1, viewModelCanTempUnitSwitching);
                viewModelCanTempUnitSwitchingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelCanTempUnitSwitching != null ? viewModelCanTempUnitSwitching.getValue() : null);
        }
        // The positions and click handlers are not observed, so they refresh only on a new view
        // model or a full rebind. With no model they stay 0 and null, so every spinner goes to
        // position 0 and both buttons lose their listeners.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPosition, selectedPositionTimezone, selectedPositionTempUnit
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                    viewModelSelectedPositionTimezone = viewModel.getSelectedPositionTimezone();
                    viewModelSelectedPositionTempUnit = viewModel.getSelectedPositionTempUnit();
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSetting
                    viewModelOnSettingAndroidViewViewOnClickListener = (((mViewModelOnSettingAndroidViewViewOnClickListener == null) ? (mViewModelOnSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSettingAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.back.setVisibility(viewModelShowBackViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            // setSelectedItemPosition changes the selection only when it differs from the current
            // one. That avoids a redundant selection event.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView2, viewModelSelectedPosition);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView3, viewModelSelectedPositionTimezone);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.tempUnit, viewModelSelectedPositionTempUnit);
            this.mboundView5.setOnClickListener(viewModelOnSettingAndroidViewViewOnClickListener);
        }
        // Bit 0x8 comes from invalidateAll, so the inverse listeners are attached once per full
        // rebind and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            // OnItemSelected and OnNothingSelected are both null, so a selection's only effect is
            // the inverse listener's write to the view model.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, mboundView2androidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, mboundView3androidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.tempUnit, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, tempUnitandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A disabled tempUnit keeps its current selection but the user cannot change it.
            this.tempUnit.setEnabled(viewModelCanTempUnitSwitchingGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns this for a model and null for none, so its result can go straight to
         * setOnClickListener. onClick calls onBack on the model held here.
         */
        private LanguageTimezoneSettingViewModel value;
        public OnClickListenerImpl setValue(LanguageTimezoneSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    /**
     * The same kind of holder for onSetting, used by mboundView5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LanguageTimezoneSettingViewModel value;
        public OnClickListenerImpl1 setValue(LanguageTimezoneSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBack
        flag 1 (0x2L): viewModel.canTempUnitSwitching
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
