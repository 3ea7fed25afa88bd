/*
 * Keeps the detail screen's views in step with its view model. The constructor wires the listeners
 * once. Each LiveData change or view-model swap sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then clears the bits and refreshes every view from fresh LiveData values. Any
 * set bit causes the whole refresh; the bits only decide whether it runs. observed and
 * executeBindings share one index order, so a new LiveData must be read at the same index in v,
 * and LIVE_DATA_COUNT must grow with it.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.solvirel.smartmair.BR;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.adapter.CustomBindingAdapter;
import jp.co.solvirel.smartmair.viewModel.AirconDetailViewModel;

/**
 * Binds the aircon detail screen to an AirconDetailViewModel. Each LiveData the layout reads owns
 * one local field (0 to 52, the order of {@link #observed}) and one bit in mDirtyFlags; bit 53 is
 * the view model and bit 54 everything. The view model's handlers get the clicks, long clicks and
 * switch changes; the buttons the fragment wires itself (back, favourites' long press, the
 * screen moves) only get their enabled and visible states here.
 */
public class AirconDetailFragmentBindingImpl extends AirconDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 45 are the bound views, tagged binding_N; the header and back button follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 46);
        sViewsWithIds.put(R.id.buttonBack, 47);
    }
    /**
     * Fifty-three LiveData use bits 0 to 52, which leaves room for the two extra flags inside one
     * long.
     */
    private static final int LIVE_DATA_COUNT = 53;
    /**
     * The view model bit sits just above the last LiveData bit. Adding LiveData moves both flags
     * up, and beyond bit 63 a long can no longer hold them.
     */
    private static final long FLAG_VIEW_MODEL = 1L << 53;
    private static final long FLAG_ALL = 1L << 54;

    // views
    @NonNull
    private final View[] mboundViews;

    public AirconDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 48 views: slots 0 to 45 through their binding tags, and 46 and 47
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private AirconDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LIVE_DATA_COUNT
            , (android.widget.Button) bindings[47]
            , (android.widget.FrameLayout) bindings[46]
            );
        // Only slots 0 to 45 are kept here; the header and the back button go to the base class.
        // Clearing each tag removes the marker mapBindings used to find that view.
        mboundViews = new View[46];
        for (int i = 0; i < mboundViews.length; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        // Every handler reads the view model when it fires, so the listeners are set once.
        mboundViews[1].setOnLongClickListener(v -> mAirconDetailViewModel != null && mAirconDetailViewModel.onLongClickAirconName());
        onClick(4, vm -> vm.onClickOperation(1));
        onClick(5, vm -> vm.onClickOperation(0));
        // Modes 0 to 4 map to slots 7 to 11. Each mode is copied to a final local because the
        // lambda cannot capture the changing loop variable.
        for (int mode = 0; mode <= 4; mode++) {
            final int operationMode = mode;
            onClick(7 + mode, vm -> vm.onClickOperationMode(operationMode));
        }
        onClick(16, AirconDetailViewModel::onClickTemperatureUp);
        onClick(17, AirconDetailViewModel::onClickTemperatureDown);
        onClick(19, AirconDetailViewModel::onClickAirFlowUp);
        onClick(20, AirconDetailViewModel::onClickAirFlowDown);
        onClick(22, AirconDetailViewModel::onClickWindDirectionUp);
        onClick(23, AirconDetailViewModel::onClickWindDirectionDown);
        onClick(25, AirconDetailViewModel::onClickWindDirectionRight);
        onClick(26, AirconDetailViewModel::onClickWindDirectionLeft);
        onClick(30, vm -> vm.favoriteBtnClick(1));
        onClick(31, vm -> vm.favoriteBtnClick(2));
        onClick(39, AirconDetailViewModel::onClickFirmwareUpdate);
        // No inverse listener is passed, so a checked change reaches the view model only through
        // this handler.
        CompoundButtonBindingAdapter.setListeners((CompoundButton) mboundViews[27], (CompoundButton view, boolean isChecked) -> {
            if (mAirconDetailViewModel != null) {
                mAirconDetailViewModel.onEntrustCheckedChanged(view, isChecked);
            }
        }, null);
        CompoundButtonBindingAdapter.setListeners((CompoundButton) mboundViews[28], (CompoundButton view, boolean isChecked) -> {
            if (mAirconDetailViewModel != null) {
                mAirconDetailViewModel.onVacantPropertyCheckedChanged(view, isChecked);
            }
        }, null);
        // setRootTag links the root view to this binding so it can be looked up later.
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    private interface Handler {
        void handle(AirconDetailViewModel viewModel);
    }

    /**
     * The field is read into a local once, so the null check and the call use the same view model
     * even if it is replaced in between.
     */
    private void onClick(final int slot, final Handler handler) {
        mboundViews[slot].setOnClickListener(v -> {
            AirconDetailViewModel viewModel = mAirconDetailViewModel;
            if (viewModel != null) {
                handler.handle(viewModel);
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the finer bits, which is harmless because any
                // bit refreshes everything.
                mDirtyFlags = FLAG_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true from construction until the first executeBindings, because the
            // field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, telling the caller nothing was set.
        boolean variableSet = true;
        if (BR.airconDetailViewModel == variableId) {
            setAirconDetailViewModel((AirconDetailViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirconDetailViewModel(@Nullable AirconDetailViewModel AirconDetailViewModel) {
        // No listeners need rewiring, because they read this field on every event. A null here
        // empties the screen on the next bind.
        this.mAirconDetailViewModel = AirconDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.airconDetailViewModel);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable View View) {
        // No expression reads the view variable.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A registered LiveData reports BR._all. Returning true makes the base class schedule a
        // rebind; ids outside 0 to 52 return false and ask for none.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < LIVE_DATA_COUNT) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * The LiveData the layout reads, in local field order.
     */
    private static LiveData<?>[] observed(@NonNull AirconDetailViewModel vm) {
        // Each entry's position is both its local field id and its index in v. For example,
        // getOperation at 3 drives the run and stop selection.
        return new LiveData<?>[] {
            vm.getAirconName(), vm.isHiddenWifiIcon, vm.isHiddenTimerIcon, vm.getOperation(),
            vm.getEnabledAirconOperation(), vm.getOperationMode(),
            vm.getIsAutoMode(), vm.getIsCoolMode(), vm.getIsHotMode(), vm.getIsAirFlowMode(), vm.getIsDryMode(),
            vm.isEnabledOperationModeAuto, vm.isEnabledOperationModeCool, vm.isEnabledOperationModeHot,
            vm.isEnabledOperationModeFan, vm.isEnabledOperationModeDry, vm.getCooling(),
            vm.getIntegerTemp(), vm.getDecimalTemp(), vm.tempUnitDisplayString, vm.isHiddenPresetTempAuto,
            vm.getAirFlow(), vm.getWindDirectionUD(), vm.getWindDirectionLR(), vm.getIsWindDirectionEnabled(),
            vm.isHiddenWindDirectionLR, vm.getEntrust(), vm.isHiddenEntrust, vm.getVacantProperty(),
            vm.isHiddenVacantProperty, vm.getSelfCleanOperation(), vm.favorite1NameLiveData,
            vm.favorite2NameLiveData, vm.getEnabledFavoriteBtn(), vm.getTemperatureInfo(),
            vm.isHiddenIndoorAndOutdoorTempInfo, vm.getBillingInfo(), vm.isHiddenBillingInfo,
            vm.getPowerConsumptionInfo(), vm.isHiddenPowerConsumption, vm.getIsAirconAbnormality(),
            vm.getAirconErrorCode(), vm.isHiddenContactCallcenter, vm.getFirmwareVer(), vm.getFirmwareUpdate(),
            vm.getFirmwareUpdateBtnEnable(), vm.getEnabledOptionBtn(), vm.getEnabledWeeklyBtn(),
            vm.getEnabledCalendarBtn(), vm.enabledElectricBtn, vm.isHiddenElectricButton,
            vm.enabledOperationDataBtn, vm.isHiddenOperationDataButton,
        };
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during the bind
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        AirconDetailViewModel viewModel = mAirconDetailViewModel;
        // With no view model, an all-null array is used. Each updateLiveDataRegistration then
        // drops its old observer, and every value reads as null.
        LiveData<?>[] liveData = viewModel != null ? observed(viewModel) : new LiveData<?>[LIVE_DATA_COUNT];
        Object[] v = new Object[LIVE_DATA_COUNT];
        for (int i = 0; i < LIVE_DATA_COUNT; i++) {
            // Registration comes before the read, so a value posted after this point still sets a
            // bit and brings another bind.
            updateLiveDataRegistration(i, liveData[i]);
            v[i] = liveData[i] != null ? liveData[i].getValue() : null;
        }

        text(1, v[0]);
        shown(2, !flag(v[1]));
        shown(3, !flag(v[2]));
        // One enabled flag gates the run, stop, temperature and air-flow buttons together.
        boolean operationEnabled = flag(v[4]);
        for (int slot : new int[] {4, 5, 16, 17, 19, 20}) {
            mboundViews[slot].setEnabled(operationEnabled);
        }
        // Run and stop always show opposite selection, so a null operation selects stop.
        mboundViews[4].setSelected(flag(v[3]));
        mboundViews[5].setSelected(!flag(v[3]));
        text(6, v[5]);
        // Example: for mode 2, slot 9 takes its selection from v[8] and its enabled state from
        // v[13].
        for (int mode = 0; mode <= 4; mode++) {
            mboundViews[7 + mode].setSelected(flag(v[6 + mode]));
            mboundViews[7 + mode].setEnabled(flag(v[11 + mode]));
        }
        // A cooling-only unit has no heating button.
        shown(9, !flag(v[16]));
        // v[20] is a hidden flag, so presetTempAuto is true when the auto label is not hidden. In
        // that case slots 12 to 14 are hidden and slot 15 is shown. A null value counts as not
        // hidden.
        boolean presetTempAuto = !flag(v[20]);
        text(12, v[17]);
        text(13, v[18]);
        text(14, v[19]);
        shown(12, !presetTempAuto);
        shown(13, !presetTempAuto);
        shown(14, !presetTempAuto);
        shown(15, presetTempAuto);
        // A null resource value unboxes to 0 before it reaches srcCompat.
        CustomBindingAdapter.srcCompat((ImageView) mboundViews[18], ViewDataBinding.safeUnbox((Integer) v[21]));
        CustomBindingAdapter.srcCompat((ImageView) mboundViews[21], ViewDataBinding.safeUnbox((Integer) v[22]));
        CustomBindingAdapter.srcCompat((ImageView) mboundViews[24], ViewDataBinding.safeUnbox((Integer) v[23]));
        // Example: a false flag disables up, down, right and left. Slot 24 is the left-right
        // image, and its enabled state is not changed here.
        boolean windDirectionEnabled = flag(v[24]);
        for (int slot : new int[] {22, 23, 25, 26}) {
            mboundViews[slot].setEnabled(windDirectionEnabled);
        }
        // One hidden flag hides the left-right image and both left-right buttons together.
        for (int slot : new int[] {24, 25, 26}) {
            shown(slot, !flag(v[25]));
        }
        // The checked-change listener is already wired, so when this call actually flips the
        // switch, onEntrustCheckedChanged fires and the view model hears its own update. The same
        // holds for slot 28.
        CompoundButtonBindingAdapter.setChecked((CompoundButton) mboundViews[27], flag(v[26]));
        shown(27, !flag(v[27]));
        CompoundButtonBindingAdapter.setChecked((CompoundButton) mboundViews[28], flag(v[28]));
        shown(28, !flag(v[29]));
        shown(29, flag(v[30]));
        text(30, v[31]);
        text(31, v[32]);
        // Both favourite buttons share one enabled flag, v[33].
        mboundViews[30].setEnabled(flag(v[33]));
        mboundViews[31].setEnabled(flag(v[33]));
        text(32, v[34]);
        shown(32, !flag(v[35]));
        text(33, v[36]);
        shown(33, !flag(v[37]));
        text(34, v[38]);
        shown(34, !flag(v[39]));
        shown(35, flag(v[40]));
        text(36, v[41]);
        shown(37, !flag(v[42]));
        text(38, v[43]);
        // Slot 40 is shown by the firmware-update flag, while slot 39, the update button, follows
        // its own enabled flag, v[45].
        shown(40, flag(v[44]));
        mboundViews[39].setEnabled(flag(v[45]));
        mboundViews[41].setEnabled(flag(v[46]));
        mboundViews[42].setEnabled(flag(v[47]));
        mboundViews[43].setEnabled(flag(v[48]));
        mboundViews[44].setEnabled(flag(v[49]));
        // Slots 44 and 45 take enabled and visibility from separate flags. A hidden view stays
        // gone whatever its enabled state.
        shown(44, !flag(v[50]));
        mboundViews[45].setEnabled(flag(v[51]));
        shown(45, !flag(v[52]));
    }

    private static boolean flag(Object value) {
        // A null value counts as false. A value of any other type throws ClassCastException.
        return ViewDataBinding.safeUnbox((Boolean) value);
    }

    private void text(int slot, Object value) {
        // Every value is shown through toString, so numbers and strings take the same path. A null
        // value leaves the view empty.
        TextViewBindingAdapter.setText((TextView) mboundViews[slot], value != null ? value.toString() : null);
    }

    private void shown(int slot, boolean shown) {
        // Hidden views use GONE, so they give up their layout space.
        mboundViews[slot].setVisibility(shown ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
