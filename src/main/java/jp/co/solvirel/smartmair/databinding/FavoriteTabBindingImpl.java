/*
 * Shows one favourite setting from a FavoriteTabViewModel. The screen covers temperature, mode,
 * fan speed, vertical and horizontal wind direction and an entrust switch, with step buttons whose
 * enabled state comes from boolean LiveData. Any non-zero dirty bit causes a full pass:
 * executeBindings rebuilds the list from observed, registers each LiveData again under its index
 * and rewrites every view. The per-field bits therefore only decide whether a pass happens at all.
 * Click handlers and the switch listener are attached once in the constructor and reach whichever
 * model is current when the event fires.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.solvirel.smartmair.BR;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.adapter.CustomBindingAdapter;
import jp.co.solvirel.smartmair.viewModel.FavoriteTabViewModel;

/**
 * Binds one favourite tab to a FavoriteTabViewModel. Each LiveData the layout reads owns one local
 * field (0 to 18, the order of {@link #observed}) and one bit in mDirtyFlags; bit 19 is the view
 * model and bit 20 everything.
 */
public class FavoriteTabBindingImpl extends FavoriteTabBinding {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 are the bound views, tagged binding_N; the labels and frames follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 22 to 32 must stay in step with the casts passed to the base constructor
        // below.
        sViewsWithIds.put(R.id.favorite_separator, 22);
        sViewsWithIds.put(R.id.frame_air_flow, 23);
        sViewsWithIds.put(R.id.frame_changemode, 24);
        sViewsWithIds.put(R.id.frame_direction_vertical, 25);
        sViewsWithIds.put(R.id.textView26, 26);
        sViewsWithIds.put(R.id.textView6, 27);
        sViewsWithIds.put(R.id.textView7, 28);
        sViewsWithIds.put(R.id.textView8, 29);
        sViewsWithIds.put(R.id.textView9, 30);
        sViewsWithIds.put(R.id.windHorizontalTxt, 31);
        sViewsWithIds.put(R.id.windVerticalTxt, 32);
    }
    /**
     * This must equal the length of the array that observed returns, because executeBindings
     * indexes both with it.
     */
    private static final int LIVE_DATA_COUNT = 19;
    /**
     * Bits 0 to 18 belong to the LiveData fields, so the model bit and the full-refresh bit sit
     * just above them.
     */
    private static final long FLAG_VIEW_MODEL = 1L << 19;
    private static final long FLAG_ALL = 1L << 20;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FavoriteTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 33 slots: the root is 0, the bound views are 1 to 21 and the id-only views are
        // 22 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FavoriteTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. A wrong slot
        // number here gives a ClassCastException or the wrong view in the field.
        super(bindingComponent, root, LIVE_DATA_COUNT
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.Switch) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Slots 0 to 21 are the root and the bound views. Clearing the tag on slot 0 also covers
        // the root.
        for (int i = 0; i <= 21; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Every handler reads the view model when it fires, so the listeners are set once.
        onClick(tempUpBtn, FavoriteTabViewModel::onTempUpBtnClick);
        // Each registration wraps a method reference that takes the model and the clicked view.
        onClick(tempDownBtn, FavoriteTabViewModel::onTempDownBtnClick);
        onClick(changeModeToBackBtn, FavoriteTabViewModel::onChangeModeToBackBtnClick);
        onClick(changeModeToForthBtn, FavoriteTabViewModel::onChangeModeToForthBtnClick);
        onClick(changeFlowUpBtn, FavoriteTabViewModel::onFlowUpBtnClick);
        onClick(changeFlowDownBtn, FavoriteTabViewModel::onFlowDownBtnClick);
        onClick(windDirectionUpBtn, FavoriteTabViewModel::onWindDirectionUpBtnClick);
        onClick(windDirectionDown, FavoriteTabViewModel::onWindDirectionDownBtnClick);
        onClick(windDirectionLeftBtn, FavoriteTabViewModel::onWindDirectionLeftClick);
        onClick(windDirectionRightBtn, FavoriteTabViewModel::onWindDirectionRightClick);
        // The inverse listener argument is null, so a toggle only calls onEntrustCheckedChanged
        // and is not written back into the entrust LiveData by this binding.
        CompoundButtonBindingAdapter.setListeners(switch1, (CompoundButton view, boolean isChecked) -> {
            if (mViewModel != null) {
                mViewModel.onEntrustCheckedChanged(view, isChecked);
            }
        }, null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Lets one helper bind any of the view model's click methods. A method reference such as
     * FavoriteTabViewModel::onTempUpBtnClick fits because it receives the model and the view.
     */
    private interface Handler {
        void handle(FavoriteTabViewModel viewModel, View view);
    }

    /**
     * The listener captures the handler rather than a model. It reads mViewModel at click time and
     * drops the click when no model is set.
     */
    private void onClick(final View target, final Handler handler) {
        target.setOnClickListener(v -> {
            FavoriteTabViewModel viewModel = mViewModel;
            if (viewModel != null) {
                handler.handle(viewModel, v);
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // FLAG_ALL alone is enough, because executeBindings does a full pass on any
                // non-zero value.
                mDirtyFlags = FLAG_ALL;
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
        if (BR.viewModel == variableId) {
            setViewModel((FavoriteTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoriteTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The check on localFieldId keeps the shift within bits 0 to 18. For example, local field
        // 4 (windFlow) sets 1L << 4 = 0x10.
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
    private static LiveData<?>[] observed(@NonNull FavoriteTabViewModel vm) {
        // Positions are fixed: executeBindings reads v[1] as the temperature text, v[3] as the
        // temperature-enabled flag, v[4] as fan speed and so on. Inserting an entry shifts every
        // later index and every matching bit.
        return new LiveData<?>[] {
            vm.getOperationModeInt(), vm.getTemperature(), vm.tempUnitDisplayString, vm.getIsEnabled(),
            vm.getWindFlow(), vm.getWindDirectionVertical(), vm.getWindDirectionHorizontal(),
            vm.getIsWindDirectionEnabled(), vm.isHiddenWindDirectionLR, vm.getEntrust(), vm.isHiddenEntrust,
            vm.airFlowUpBtn, vm.airFlowDownBtn, vm.windDirectionUpBtn, vm.windDirectionDownBtn,
            vm.windDirectionLeftBtn, vm.windDirectionRightBtn, vm.operationUpBtn, vm.getOperationDownBtn(),
        };
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with nothing pending does no work.
        if (dirtyFlags == 0) {
            return;
        }
        FavoriteTabViewModel viewModel = mViewModel;
        // With no model, an all-null array makes the loop unregister every field and leaves every
        // value null.
        LiveData<?>[] liveData = viewModel != null ? observed(viewModel) : new LiveData<?>[LIVE_DATA_COUNT];
        Object[] v = new Object[LIVE_DATA_COUNT];
        for (int i = 0; i < LIVE_DATA_COUNT; i++) {
            updateLiveDataRegistration(i, liveData[i]);
            v[i] = liveData[i] != null ? liveData[i].getValue() : null;
        }

        if (viewModel != null) {
            // This runs only when a model exists, so the mode text keeps its last value when the
            // model is cleared.
            textView5.setText(viewModel.operationModeToStringId(viewModel.getOperationModeInt()));
        }
        TextViewBindingAdapter.setText(temperatureTxt, (String) v[1]);
        TextViewBindingAdapter.setText(temperatureTxt2, (String) v[2]);
        // Fan mode has no set temperature.
        boolean temperatureEnabled = flag(v[3]);
        tempUpBtn.setEnabled(temperatureEnabled);
        tempDownBtn.setEnabled(temperatureEnabled);
        // INVISIBLE, unlike GONE, keeps the unit text's space in the layout.
        temperatureTxt2.setVisibility(temperatureEnabled ? View.VISIBLE : View.INVISIBLE);
        // Fan speed 0 is auto and has no image.
        CustomBindingAdapter.srcCompat(flowTxt, ViewDataBinding.safeUnbox((Integer) v[4]));
        flowTxtAuto.setVisibility(v[4] == null ? View.VISIBLE : View.GONE);
        CustomBindingAdapter.srcCompat(windVerticalImg, ViewDataBinding.safeUnbox((Integer) v[5]));
        CustomBindingAdapter.srcCompat(windHorizontalImg, ViewDataBinding.safeUnbox((Integer) v[6]));
        // A direction button is enabled only when direction control as a whole is on and its own
        // flag is true. For example, v[7] true with v[13] false leaves the up button disabled.
        boolean windDirectionEnabled = flag(v[7]);
        windDirectionUpBtn.setEnabled(windDirectionEnabled && flag(v[13]));
        windDirectionDown.setEnabled(windDirectionEnabled && flag(v[14]));
        windDirectionLeftBtn.setEnabled(windDirectionEnabled && flag(v[15]));
        windDirectionRightBtn.setEnabled(windDirectionEnabled && flag(v[16]));
        // When v[8] is true, the horizontal frame and its label are hidden together.
        int windDirectionLRVisibility = flag(v[8]) ? View.GONE : View.VISIBLE;
        frameDirectionHorizontal.setVisibility(windDirectionLRVisibility);
        textView10.setVisibility(windDirectionLRVisibility);
        // setChecked only changes the switch when the state differs, so rebinding an unchanged
        // value does not call onEntrustCheckedChanged again.
        CompoundButtonBindingAdapter.setChecked(switch1, flag(v[9]));
        switchGuide.setVisibility(flag(v[10]) ? View.GONE : View.VISIBLE);
        changeFlowUpBtn.setEnabled(flag(v[11]));
        changeFlowDownBtn.setEnabled(flag(v[12]));
        changeModeToForthBtn.setEnabled(flag(v[17]));
        changeModeToBackBtn.setEnabled(flag(v[18]));
    }

    /**
     * safeUnbox turns null into false, so a missing model or an unset LiveData reads as off or
     * disabled.
     */
    private static boolean flag(Object value) {
        return ViewDataBinding.safeUnbox((Boolean) value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
