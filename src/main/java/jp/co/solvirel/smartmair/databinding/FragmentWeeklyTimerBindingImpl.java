/*
 * Keeps the weekly timer screen in step with a WeeklyTimerViewModel by data binding. The view
 * model's LiveData are kept in two groups: a shared group for weekday selection, temperature unit
 * and two hiding flags, and a group of 22 for each of six timer slots. Any observed change sets
 * one dirty flag, and executeBindings then rewrites every view from the current values. Views are
 * found by index in the array from mapBindings, using slot() and label() arithmetic. Click
 * listeners read the view model and the slot's current values at tap time, and do nothing while no
 * view model is set.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.WeeklyTimerViewModel;

/**
 * Binds the weekday tabs, the save button and the six timer slots to weeklyTimerInfo. Each slot
 * has a simple row (shown while its timer is off) and a detail row with run/stop, mode,
 * temperature, fan, vanes and entrust; the buttons hand the slot's current values to the view
 * model's handlers. Any change of an observed LiveData rebinds the whole screen.
 */
public class FragmentWeeklyTimerBindingImpl extends FragmentWeeklyTimerBinding {

    // Tagged views: 1-7 the weekday tabs, 8 the save button, then SLOT views per timer slot.
    private static final int BASE = 9;
    /**
     * Number of tagged views per timer slot, one for each offset 0 to 28 below, so slot n's views
     * form one block of 29 indices starting at BASE.
     */
    private static final int SLOT = 29;
    /**
     * Offsets inside a slot's block. These must follow the layout's tag order, because slot() adds
     * them directly to the block start.
     */
    private static final int SIMPLE_ROW = 0, SIMPLE_SWITCH = 1, SIMPLE_TIME = 2, DETAIL_ROW = 3,
            EXECUTION_SWITCH = 4, TIME = 5, OPERATION_ON = 6, OPERATION_OFF = 7, SETTINGS = 8,
            MODE_LEFT = 9, MODE_TEXT = 10, MODE_RIGHT = 11, TEMP_ROW = 12, TEMP_DOWN = 13,
            TEMP_TEXT = 14, TEMP_UNIT = 15, TEMP_UP = 16, FLOW_DOWN = 17, FLOW_IMAGE = 18,
            FLOW_UP = 19, UD_UP = 20, UD_IMAGE = 21, UD_DOWN = 22, LR_ROW = 23, LR_LEFT = 24,
            LR_IMAGE = 25, LR_RIGHT = 26, ENTRUST_ROW = 27, ENTRUST_SWITCH = 28;
    // Views with an id only, after the tagged ones.
    private static final int IDS = BASE + 6 * SLOT;

    // A slot's LiveData, in the order slotLiveData gives them.
    private static final int L_EXECUTION = 0, L_SIMPLE = 1, L_TIME = 2, L_OPERATION = 3, L_MODE = 4,
            L_MODE_LEFT = 5, L_MODE_RIGHT = 6, L_TEMP = 7, L_FLOW_IMAGE = 8, L_FLOW_UP = 9,
            L_FLOW_DOWN = 10, L_FLOW = 11, L_UD_IMAGE = 12, L_UD_UP = 13, L_UD_DOWN = 14, L_UD = 15,
            L_LR_IMAGE = 16, L_LR_LEFT = 17, L_LR_RIGHT = 18, L_LR = 19, L_WIND_ENABLED = 20,
            L_ENTRUST = 21, SLOT_FIELDS = 22;
    // Local fields: 0-6 the weekday flags, 7 the unit, 8-9 the hidden flags, then the slots'.
    private static final int GLOBAL_FIELDS = 10;

    /**
     * The layout has no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its index in the bindings array, which places it after all tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static block, before any instance calls mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_to_airconDetail, IDS);
        sViewsWithIds.put(R.id.layout_header, IDS + 1);
        sViewsWithIds.put(R.id.layout_title, IDS + 2);
        // Rows are label kinds and columns are slots 1 to 6. The row order fixes each label's
        // index, and it must match label() and the constructor's casts.
        int[][] labels = {
                {R.id.weeklytimer_entrust_label_1, R.id.weeklytimer_entrust_label_2, R.id.weeklytimer_entrust_label_3,
                        R.id.weeklytimer_entrust_label_4, R.id.weeklytimer_entrust_label_5, R.id.weeklytimer_entrust_label_6},
                {R.id.weeklytimer_horizontal_label_1, R.id.weeklytimer_horizontal_label_2, R.id.weeklytimer_horizontal_label_3,
                        R.id.weeklytimer_horizontal_label_4, R.id.weeklytimer_horizontal_label_5, R.id.weeklytimer_horizontal_label_6},
                {R.id.weeklytimer_mode_label_1, R.id.weeklytimer_mode_label_2, R.id.weeklytimer_mode_label_3,
                        R.id.weeklytimer_mode_label_4, R.id.weeklytimer_mode_label_5, R.id.weeklytimer_mode_label_6},
                {R.id.weeklytimer_temperature_label_1, R.id.weeklytimer_temperature_label_2, R.id.weeklytimer_temperature_label_3,
                        R.id.weeklytimer_temperature_label_4, R.id.weeklytimer_temperature_label_5, R.id.weeklytimer_temperature_label_6},
                {R.id.weeklytimer_time_label_1, R.id.weeklytimer_time_label_2, R.id.weeklytimer_time_label_3,
                        R.id.weeklytimer_time_label_4, R.id.weeklytimer_time_label_5, R.id.weeklytimer_time_label_6},
                {R.id.weeklytimer_vertical_label_1, R.id.weeklytimer_vertical_label_2, R.id.weeklytimer_vertical_label_3,
                        R.id.weeklytimer_vertical_label_4, R.id.weeklytimer_vertical_label_5, R.id.weeklytimer_vertical_label_6},
                {R.id.weeklytimer_volume_label_1, R.id.weeklytimer_volume_label_2, R.id.weeklytimer_volume_label_3,
                        R.id.weeklytimer_volume_label_4, R.id.weeklytimer_volume_label_5, R.id.weeklytimer_volume_label_6}};
        // Gives each label a run of six indices per kind, starting three past IDS, after the back
        // button, header and title.
        for (int kind = 0; kind < labels.length; kind++) {
            for (int slot = 0; slot < 6; slot++) {
                // For example, the mode label of slot 4 (kind 2, slot index 3) gets 183 + 3 + 12 +
                // 3 = 201, since IDS is 9 + 6 × 29 = 183.
                sViewsWithIds.put(labels[kind][slot], IDS + 3 + kind * 6 + slot);
            }
        }
    }
    /**
     * Total array size: 183 tagged, 3 single ids and 42 labels, giving 228 entries.
     */
    private static final int VIEW_COUNT = IDS + 3 + 7 * 6;

    /**
     * Holds the same array the superclass fields were cast from, so views without a typed field
     * can still be reached by index.
     */
    private final Object[] views;

    /**
     * Builds the bindings array first and hands it to the private constructor, which casts the
     * entries into the superclass fields.
     */
    public FragmentWeeklyTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, VIEW_COUNT, sIncludes, sViewsWithIds));
    }

    /**
     * The third superclass argument is the number of local field slots: 10 shared plus 6 × 22 per
     * slot, giving 142.
     */
    private FragmentWeeklyTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, GLOBAL_FIELDS + 6 * SLOT_FIELDS
            , (Button) bindings[IDS], (Button) bindings[8]
            , (android.widget.FrameLayout) bindings[IDS + 1], (TextView) bindings[IDS + 2]
            , (Switch) bindings[slot(1, ENTRUST_SWITCH)], (Switch) bindings[slot(2, ENTRUST_SWITCH)]
            , (Switch) bindings[slot(3, ENTRUST_SWITCH)], (Switch) bindings[slot(4, ENTRUST_SWITCH)]
            , (Switch) bindings[slot(5, ENTRUST_SWITCH)], (Switch) bindings[slot(6, ENTRUST_SWITCH)]
            , (Switch) bindings[slot(1, EXECUTION_SWITCH)], (Switch) bindings[slot(2, EXECUTION_SWITCH)]
            , (Switch) bindings[slot(3, EXECUTION_SWITCH)], (Switch) bindings[slot(4, EXECUTION_SWITCH)]
            , (Switch) bindings[slot(5, EXECUTION_SWITCH)], (Switch) bindings[slot(6, EXECUTION_SWITCH)]
            , (Switch) bindings[slot(1, SIMPLE_SWITCH)], (Switch) bindings[slot(2, SIMPLE_SWITCH)]
            , (Switch) bindings[slot(3, SIMPLE_SWITCH)], (Switch) bindings[slot(4, SIMPLE_SWITCH)]
            , (Switch) bindings[slot(5, SIMPLE_SWITCH)], (Switch) bindings[slot(6, SIMPLE_SWITCH)]
            , (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
            , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]
            , (TextView) bindings[slot(1, TIME)], (TextView) bindings[slot(1, SIMPLE_TIME)]
            , (TextView) bindings[slot(2, TIME)], (TextView) bindings[slot(2, SIMPLE_TIME)]
            , (TextView) bindings[slot(3, TIME)], (TextView) bindings[slot(3, SIMPLE_TIME)]
            , (TextView) bindings[slot(4, TIME)], (TextView) bindings[slot(4, SIMPLE_TIME)]
            , (TextView) bindings[slot(5, TIME)], (TextView) bindings[slot(5, SIMPLE_TIME)]
            , (TextView) bindings[slot(6, TIME)], (TextView) bindings[slot(6, SIMPLE_TIME)]
            , (TextView) bindings[label(0, 1)], (TextView) bindings[label(0, 2)], (TextView) bindings[label(0, 3)]
            , (TextView) bindings[label(0, 4)], (TextView) bindings[label(0, 5)], (TextView) bindings[label(0, 6)]
            , (TextView) bindings[label(1, 1)], (TextView) bindings[label(1, 2)], (TextView) bindings[label(1, 3)]
            , (TextView) bindings[label(1, 4)], (TextView) bindings[label(1, 5)], (TextView) bindings[label(1, 6)]
            , (TextView) bindings[label(2, 1)], (TextView) bindings[label(2, 2)], (TextView) bindings[label(2, 3)]
            , (TextView) bindings[label(2, 4)], (TextView) bindings[label(2, 5)], (TextView) bindings[label(2, 6)]
            , (TextView) bindings[label(3, 1)], (TextView) bindings[label(3, 2)], (TextView) bindings[label(3, 3)]
            , (TextView) bindings[label(3, 4)], (TextView) bindings[label(3, 5)], (TextView) bindings[label(3, 6)]
            , (TextView) bindings[label(4, 1)], (TextView) bindings[label(4, 2)], (TextView) bindings[label(4, 3)]
            , (TextView) bindings[label(4, 4)], (TextView) bindings[label(4, 5)], (TextView) bindings[label(4, 6)]
            , (TextView) bindings[label(5, 1)], (TextView) bindings[label(5, 2)], (TextView) bindings[label(5, 3)]
            , (TextView) bindings[label(5, 4)], (TextView) bindings[label(5, 5)], (TextView) bindings[label(5, 6)]
            , (TextView) bindings[label(6, 1)], (TextView) bindings[label(6, 2)], (TextView) bindings[label(6, 3)]
            , (TextView) bindings[label(6, 4)], (TextView) bindings[label(6, 5)], (TextView) bindings[label(6, 6)]
            );
        // Stored before any listener is attached, because view() reads this array.
        this.views = bindings;
        // Clears the tags mapBindings used to place the tagged views, for every index below IDS.
        // Id-only views never carried such a tag.
        for (int i = 0; i < IDS; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Weekday tabs: "0" is Sunday.
        for (int day = 0; day < 7; day++) {
            // Built once per tab and captured by the lambda. For example, the tab at index 3 sends
            // "2".
            final String weekId = String.valueOf(day);
            // Each listener reads mWeeklyTimerInfo when tapped, not when attached. A view model
            // set later is therefore used without re-attaching listeners.
            view(day + 1).setOnClickListener(v -> {
                WeeklyTimerViewModel vm = mWeeklyTimerInfo;
                if (vm != null) {
                    vm.changeDayOfTheWeekTab(weekId);
                }
            });
        }
        // Like the tabs, the save button is a no-op while no view model is set.
        buttonSave.setOnClickListener(v -> {
            WeeklyTimerViewModel vm = mWeeklyTimerInfo;
            if (vm != null) {
                vm.saveCheck();
            }
        });
        for (int n = 1; n <= 6; n++) {
            // Attaches each slot's listeners once. They stay valid across view model changes
            // because withViewModel looks up the view model on every tap.
            setSlotListeners(n);
        }
        // Tags the root with this binding so the library can find it again from the view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings fills every view
        // and registers every LiveData.
        invalidateAll();
    }

    /**
     * Maps a 1-based timer number and an in-slot offset to an array index. For example, slot(2,
     * TIME) = 9 + 29 + 5 = 43.
     */
    private static int slot(int timerNo, int offset) {
        return BASE + (timerNo - 1) * SLOT + offset;
    }

    /**
     * Maps a label kind (the row of the static labels table) and a 1-based timer number. For
     * example, label(3, 4) = 183 + 3 + 18 + 3 = 207.
     */
    private static int label(int kind, int timerNo) {
        return IDS + 3 + kind * 6 + timerNo - 1;
    }

    /**
     * Returns the raw view at an index. Callers cast when they need a Switch, TextView or
     * ImageView.
     */
    private View view(int index) {
        return (View) views[index];
    }

    /**
     * The handlers read the slot's values when tapped, as the layout's expressions would.
     */
    private void setSlotListeners(final int n) {
        // On and off send the same handler with true or false. The selected state drawn in
        // executeBindings comes from the slot's L_OPERATION LiveData, not from this tap.
        view(slot(n, OPERATION_ON)).setOnClickListener(v -> withViewModel(vm -> vm.onClickOperation(n, true)));
        view(slot(n, OPERATION_OFF)).setOnClickListener(v -> withViewModel(vm -> vm.onClickOperation(n, false)));
        // Sends the mode's value as it is at tap time. slotLiveData builds a fresh array on each
        // tap, so the value is always current.
        view(slot(n, MODE_LEFT)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickOperationModeLeft(n, (Integer) slotLiveData(vm, n)[L_MODE].getValue())));
        view(slot(n, MODE_RIGHT)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickOperationModeRight(n, (Integer) slotLiveData(vm, n)[L_MODE].getValue())));
        // Temperature steps pass only the timer number. The view model works out the new value
        // itself.
        view(slot(n, TEMP_UP)).setOnClickListener(v -> withViewModel(vm -> vm.onClickTemperatureUp(n)));
        view(slot(n, TEMP_DOWN)).setOnClickListener(v -> withViewModel(vm -> vm.onClickTemperatureDown(n)));
        // Air flow steps pass the L_FLOW value, not the L_FLOW_IMAGE value shown on screen.
        view(slot(n, FLOW_UP)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickAirFlowUp(n, (Integer) slotLiveData(vm, n)[L_FLOW].getValue())));
        view(slot(n, FLOW_DOWN)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickAirFlowDown(n, (Integer) slotLiveData(vm, n)[L_FLOW].getValue())));
        // Wind-direction taps also pass the slot's plain entrust boolean, read through entrustData
        // at tap time.
        view(slot(n, UD_UP)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickWindDirectionUp(n, (Integer) slotLiveData(vm, n)[L_UD].getValue(), entrustData(vm, n))));
        view(slot(n, UD_DOWN)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickWindDirectionDown(n, (Integer) slotLiveData(vm, n)[L_UD].getValue(), entrustData(vm, n))));
        view(slot(n, LR_LEFT)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickWindDirectionLeft(n, (Integer) slotLiveData(vm, n)[L_LR].getValue(), entrustData(vm, n))));
        view(slot(n, LR_RIGHT)).setOnClickListener(v -> withViewModel(vm ->
                vm.onClickWindDirectionRight(n, (Integer) slotLiveData(vm, n)[L_LR].getValue(), entrustData(vm, n))));
    }

    /**
     * Single-method callback so each listener can be a lambda that receives the non-null view
     * model.
     */
    private interface Handler {
        void handle(WeeklyTimerViewModel vm);
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same instance even
     * if setWeeklyTimerInfo runs in between.
     */
    private void withViewModel(Handler handler) {
        WeeklyTimerViewModel vm = mWeeklyTimerInfo;
        if (vm != null) {
            handler.handle(vm);
        }
    }

    /**
     * Raw MutableLiveData arrays cannot be created with a generic type, so the unchecked
     * conversion is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static MutableLiveData<Object>[] slotLiveData(WeeklyTimerViewModel vm, int timerNo) {
        // Entry order in each case must match the L_ constants. executeBindings and the listeners
        // index the result by those constants, and the registration ids depend on this position.
        switch (timerNo) {
            case 1:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer1(),
                        vm.isSimpleTimer1(),
                        vm.getTimerTimeTimer1(),
                        vm.getOperationTimer1(),
                        vm.getOperationModeDataTimer1(),
                        vm.getOperationModeBtnLeft1(),
                        vm.getOperationModeBtnRight1(),
                        vm.getTempsettingTimer1(),
                        vm.getAirFlowTimer1(),
                        vm.getAirFlowUpBtn1(),
                        vm.getAirFlowDownBtn1(),
                        vm.getAirFlowDataTimer1(),
                        vm.getWindDirectionUDTimer1(),
                        vm.getWindDirectionUpBtn1(),
                        vm.getWindDirectionDownBtn1(),
                        vm.getWindUDDataTimer1(),
                        vm.getWindDirectionLRTimer1(),
                        vm.getWindDirectionLeftBtn1(),
                        vm.getWindDirectionRightBtn1(),
                        vm.getWindLRDataTimer1(),
                        vm.getIsWindDirectionEnabled1(),
                        vm.getEntrustTimer1()};
            // Same 22 accessors as slot 1, with the slot-2 suffix.
            case 2:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer2(),
                        vm.isSimpleTimer2(),
                        vm.getTimerTimeTimer2(),
                        vm.getOperationTimer2(),
                        vm.getOperationModeDataTimer2(),
                        vm.getOperationModeBtnLeft2(),
                        vm.getOperationModeBtnRight2(),
                        vm.getTempsettingTimer2(),
                        vm.getAirFlowTimer2(),
                        vm.getAirFlowUpBtn2(),
                        vm.getAirFlowDownBtn2(),
                        vm.getAirFlowDataTimer2(),
                        vm.getWindDirectionUDTimer2(),
                        vm.getWindDirectionUpBtn2(),
                        vm.getWindDirectionDownBtn2(),
                        vm.getWindUDDataTimer2(),
                        vm.getWindDirectionLRTimer2(),
                        vm.getWindDirectionLeftBtn2(),
                        vm.getWindDirectionRightBtn2(),
                        vm.getWindLRDataTimer2(),
                        vm.getIsWindDirectionEnabled2(),
                        vm.getEntrustTimer2()};
            // Same 22 accessors as slot 1, with the slot-3 suffix.
            case 3:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer3(),
                        vm.isSimpleTimer3(),
                        vm.getTimerTimeTimer3(),
                        vm.getOperationTimer3(),
                        vm.getOperationModeDataTimer3(),
                        vm.getOperationModeBtnLeft3(),
                        vm.getOperationModeBtnRight3(),
                        vm.getTempsettingTimer3(),
                        vm.getAirFlowTimer3(),
                        vm.getAirFlowUpBtn3(),
                        vm.getAirFlowDownBtn3(),
                        vm.getAirFlowDataTimer3(),
                        vm.getWindDirectionUDTimer3(),
                        vm.getWindDirectionUpBtn3(),
                        vm.getWindDirectionDownBtn3(),
                        vm.getWindUDDataTimer3(),
                        vm.getWindDirectionLRTimer3(),
                        vm.getWindDirectionLeftBtn3(),
                        vm.getWindDirectionRightBtn3(),
                        vm.getWindLRDataTimer3(),
                        vm.getIsWindDirectionEnabled3(),
                        vm.getEntrustTimer3()};
            // Same 22 accessors as slot 1, with the slot-4 suffix.
            case 4:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer4(),
                        vm.isSimpleTimer4(),
                        vm.getTimerTimeTimer4(),
                        vm.getOperationTimer4(),
                        vm.getOperationModeDataTimer4(),
                        vm.getOperationModeBtnLeft4(),
                        vm.getOperationModeBtnRight4(),
                        vm.getTempsettingTimer4(),
                        vm.getAirFlowTimer4(),
                        vm.getAirFlowUpBtn4(),
                        vm.getAirFlowDownBtn4(),
                        vm.getAirFlowDataTimer4(),
                        vm.getWindDirectionUDTimer4(),
                        vm.getWindDirectionUpBtn4(),
                        vm.getWindDirectionDownBtn4(),
                        vm.getWindUDDataTimer4(),
                        vm.getWindDirectionLRTimer4(),
                        vm.getWindDirectionLeftBtn4(),
                        vm.getWindDirectionRightBtn4(),
                        vm.getWindLRDataTimer4(),
                        vm.getIsWindDirectionEnabled4(),
                        vm.getEntrustTimer4()};
            // Same 22 accessors as slot 1, with the slot-5 suffix.
            case 5:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer5(),
                        vm.isSimpleTimer5(),
                        vm.getTimerTimeTimer5(),
                        vm.getOperationTimer5(),
                        vm.getOperationModeDataTimer5(),
                        vm.getOperationModeBtnLeft5(),
                        vm.getOperationModeBtnRight5(),
                        vm.getTempsettingTimer5(),
                        vm.getAirFlowTimer5(),
                        vm.getAirFlowUpBtn5(),
                        vm.getAirFlowDownBtn5(),
                        vm.getAirFlowDataTimer5(),
                        vm.getWindDirectionUDTimer5(),
                        vm.getWindDirectionUpBtn5(),
                        vm.getWindDirectionDownBtn5(),
                        vm.getWindUDDataTimer5(),
                        vm.getWindDirectionLRTimer5(),
                        vm.getWindDirectionLeftBtn5(),
                        vm.getWindDirectionRightBtn5(),
                        vm.getWindLRDataTimer5(),
                        vm.getIsWindDirectionEnabled5(),
                        vm.getEntrustTimer5()};
            // Same 22 accessors as slot 1, with the slot-6 suffix.
            case 6:
                return new MutableLiveData[]{
                        vm.getTimerExecutionTimer6(),
                        vm.isSimpleTimer6(),
                        vm.getTimerTimeTimer6(),
                        vm.getOperationTimer6(),
                        vm.getOperationModeDataTimer6(),
                        vm.getOperationModeBtnLeft6(),
                        vm.getOperationModeBtnRight6(),
                        vm.getTempsettingTimer6(),
                        vm.getAirFlowTimer6(),
                        vm.getAirFlowUpBtn6(),
                        vm.getAirFlowDownBtn6(),
                        vm.getAirFlowDataTimer6(),
                        vm.getWindDirectionUDTimer6(),
                        vm.getWindDirectionUpBtn6(),
                        vm.getWindDirectionDownBtn6(),
                        vm.getWindUDDataTimer6(),
                        vm.getWindDirectionLRTimer6(),
                        vm.getWindDirectionLeftBtn6(),
                        vm.getWindDirectionRightBtn6(),
                        vm.getWindLRDataTimer6(),
                        vm.getIsWindDirectionEnabled6(),
                        vm.getEntrustTimer6()};
            // Only numbers outside 1 to 6 reach this case. Every caller in this class loops or
            // captures n within 1 to 6.
            default:
                return null;
        }
    }

    /**
     * Returns a plain boolean rather than LiveData, so it is not observed. It is read only when a
     * wind-direction button is tapped.
     */
    private static boolean entrustData(WeeklyTimerViewModel vm, int timerNo) {
        switch (timerNo) {
            case 1:
                return vm.getEntrustDataTimer1();
            case 2:
                return vm.getEntrustDataTimer2();
            case 3:
                return vm.getEntrustDataTimer3();
            case 4:
                return vm.getEntrustDataTimer4();
            case 5:
                return vm.getEntrustDataTimer5();
            case 6:
                return vm.getEntrustDataTimer6();
            default:
                return false;
        }
    }

    /**
     * Assigns rather than ORs, because 0x1 is the only flag this binding uses.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a flag set during binding
        // is not lost when executeBindings clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while a rebind is owed, that is, whenever the single flag is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Any other variable id is declined with false, so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 10 is weeklyTimerInfo.
        if (10 == variableId) {
            // The cast fails for a non-null object of any other type. Null is accepted and clears
            // the view model.
            setWeeklyTimerInfo((WeeklyTimerViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the instance and schedules a rebind. The old LiveData observers are swapped for
     * the new ones during the next executeBindings pass.
     */
    @Override
    public void setWeeklyTimerInfo(@Nullable WeeklyTimerViewModel WeeklyTimerInfo) {
        this.mWeeklyTimerInfo = WeeklyTimerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, before the rebind runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Every registered LiveData leads here. Since one flag stands for everything, the method
     * ignores which local field changed and only checks fieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    /**
     * Rewrites the whole screen on each pass, whichever LiveData changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while binding sets
        // the flag again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is dirty, so views and registrations are left as they are.
        if (dirtyFlags == 0) {
            return;
        }
        // Read once, so the whole pass uses one instance even if the variable is replaced
        // meanwhile.
        WeeklyTimerViewModel vm = mWeeklyTimerInfo;
        // With no view model, the array holds nulls. Registering null drops any earlier observer,
        // and the views fall back to false or null values.
        MutableLiveData<?>[] global = vm == null ? new MutableLiveData[GLOBAL_FIELDS] : new MutableLiveData[]{
                vm.isSundaySelected(), vm.isMondaySelected(), vm.isTuesdaySelected(), vm.isWednesdaySelected(),
                vm.isThursdaySelected(), vm.isFridaySelected(), vm.isSaturdaySelected(),
                vm.tempUnitDisplayString, vm.isHiddenEntrust, vm.isHiddenWindDirectionLR};
        // Local field ids 0 to 9 are the shared group, in the order of the array above.
        for (int i = 0; i < GLOBAL_FIELDS; i++) {
            updateLiveDataRegistration(i, global[i]);
        }
        // Tab index day + 1 gets its selected state from the weekday flag at the same position,
        // with Sunday first.
        for (int day = 0; day < 7; day++) {
            view(day + 1).setSelected(isTrue(global[day]));
        }
        // Indices 7 to 9 of the shared group are the unit text and the two hiding flags, read once
        // and used by all six slots.
        String unit = (String) value(global[7]);
        boolean hiddenEntrust = isTrue(global[8]);
        boolean hiddenWindDirectionLR = isTrue(global[9]);

        // Each slot takes 22 local field ids. For example, slot 3's L_MODE is 10 + 2 × 22 + 4 =
        // 58.
        for (int n = 1; n <= 6; n++) {
            // Registration happens before the values are read, so the observers follow the view
            // model used in this pass.
            MutableLiveData<?>[] data = vm == null ? new MutableLiveData[SLOT_FIELDS] : slotLiveData(vm, n);
            for (int i = 0; i < SLOT_FIELDS; i++) {
                updateLiveDataRegistration(GLOBAL_FIELDS + (n - 1) * SLOT_FIELDS + i, data[i]);
            }
            // The same time text and execution state feed both the simple row and the detail row,
            // so the two stay in step.
            String time = (String) value(data[L_TIME]);
            boolean execution = isTrue(data[L_EXECUTION]);
            boolean operation = isTrue(data[L_OPERATION]);
            // The simple row's visibility follows only the slot's isSimpleTimer value. The detail
            // row follows the execution value instead.
            visible(slot(n, SIMPLE_ROW), isTrue(data[L_SIMPLE]));
            ((Switch) view(slot(n, SIMPLE_SWITCH))).setChecked(execution);
            ((TextView) view(slot(n, SIMPLE_TIME))).setText(time);
            // With execution false or null, the detail row is GONE, but its switch is still
            // unchecked below.
            visible(slot(n, DETAIL_ROW), execution);
            ((Switch) view(slot(n, EXECUTION_SWITCH))).setChecked(execution);
            ((TextView) view(slot(n, TIME))).setText(time);
            // Exactly one of the on and off buttons is selected. A null operation value counts as
            // off.
            view(slot(n, OPERATION_ON)).setSelected(operation);
            view(slot(n, OPERATION_OFF)).setSelected(!operation);
            // The settings block is shown only while operation is true.
            visible(slot(n, SETTINGS), operation);

            // The mode arrows show or hide on their own flags, independent of the current mode.
            visible(slot(n, MODE_LEFT), isTrue(data[L_MODE_LEFT]));
            visible(slot(n, MODE_RIGHT), isTrue(data[L_MODE_RIGHT]));
            // The mode text and the temperature row's visibility need view model helpers. With no
            // view model, they keep whatever the last pass set.
            if (vm != null) {
                ((TextView) view(slot(n, MODE_TEXT))).setText(vm.operationModeToStringId((MutableLiveData<Integer>) (MutableLiveData<?>) data[L_MODE]));
                // The view model decides from the current mode value whether the temperature row
                // is shown.
                visible(slot(n, TEMP_ROW), vm.showTemp((Integer) value(data[L_MODE])));
            }
            ((TextView) view(slot(n, TEMP_TEXT))).setText((String) value(data[L_TEMP]));
            ((TextView) view(slot(n, TEMP_UNIT))).setText(unit);

            // The air flow image is a drawable resource id held in LiveData, or null to clear the
            // image.
            image(slot(n, FLOW_IMAGE), data[L_FLOW_IMAGE]);
            visible(slot(n, FLOW_UP), isTrue(data[L_FLOW_UP]));
            // The up and down arrows each follow their own LiveData flag.
            visible(slot(n, FLOW_DOWN), isTrue(data[L_FLOW_DOWN]));

            // One flag enables or disables both the up/down and the left/right wind buttons. Their
            // visibility still follows each button's own flag.
            boolean windEnabled = isTrue(data[L_WIND_ENABLED]);
            image(slot(n, UD_IMAGE), data[L_UD_IMAGE]);
            visible(slot(n, UD_UP), isTrue(data[L_UD_UP]));
            visible(slot(n, UD_DOWN), isTrue(data[L_UD_DOWN]));
            // A disabled button can stay visible while not taking taps.
            view(slot(n, UD_UP)).setEnabled(windEnabled);
            view(slot(n, UD_DOWN)).setEnabled(windEnabled);

            // The left/right row's visibility comes from the shared hiding flag, so it is the same
            // for all six slots.
            visible(slot(n, LR_ROW), !hiddenWindDirectionLR);
            image(slot(n, LR_IMAGE), data[L_LR_IMAGE]);
            visible(slot(n, LR_LEFT), isTrue(data[L_LR_LEFT]));
            visible(slot(n, LR_RIGHT), isTrue(data[L_LR_RIGHT]));
            view(slot(n, LR_LEFT)).setEnabled(windEnabled);
            view(slot(n, LR_RIGHT)).setEnabled(windEnabled);

            // The entrust row is likewise hidden for all slots at once, while each slot's switch
            // still shows that slot's own L_ENTRUST value.
            visible(slot(n, ENTRUST_ROW), !hiddenEntrust);
            ((Switch) view(slot(n, ENTRUST_SWITCH))).setChecked(isTrue(data[L_ENTRUST]));
        }
    }

    /**
     * Treats a missing LiveData like an unset one, so bindings with no view model read null.
     */
    private static Object value(MutableLiveData<?> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    /**
     * Only a stored Boolean.TRUE counts as true. Null values and missing LiveData read as false.
     */
    private static boolean isTrue(MutableLiveData<?> liveData) {
        return Boolean.TRUE.equals(value(liveData));
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows and buttons take no layout space.
     */
    private void visible(int index, boolean visible) {
        view(index).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null value clears the drawable instead of keeping the previous slot image.
     */
    private void image(int index, MutableLiveData<?> liveData) {
        // The stored value must be an Integer resource id, or this cast fails.
        Integer resource = (Integer) value(liveData);
        if (resource == null) {
            ((ImageView) view(index)).setImageDrawable(null);
        } else {
            ((ImageView) view(index)).setImageResource(resource);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyTimerInfo or any of its LiveData
    flag mapping end*/
}
