/*
 * Backs a weekly timer screen that edits six timer slots for one day-of-week tab of an air
 * conditioner, and exposes each slot's settings to the view as LiveData fields. load runs an app
 * version check, and that check's observer fetches the tab's settings into observer, which fills
 * every slot. The click handlers set statChangeFlag whenever the user edits something. A save runs
 * saveCheck, a duplicate-time check, a second version check, calendarCheck, save and
 * updateWeeklyTimerInformation, and each result arrives in its own Observer. savingFlag blocks a
 * second save until one of those paths clears it.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.repository.LanguageTimezoneSettingRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWeeklyTimerUpdateEntity;
import jp.co.solvirel.smartmair.requestTelegram.mapper.RequestWeeklyTimerMapper;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.responseTelegram.entity.WeeklyTimerInformation;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatChangeUseCase;
import jp.co.solvirel.smartmair.usecase.weeklyTimer.WeeklyTimerStatChangeUseCase;
import jp.co.solvirel.smartmair.usecase.weeklyTimer.WeeklyTimerUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 機能：週間タイマー画面のViewModel
 *
 */
public class WeeklyTimerViewModel extends ViewModel {
    /**
     * Log tag used by the version-check logging. The weekly timer observers log under their own
     * literal tags instead.
     */
    private static final String TAG = "WeeklyTimerViewModel";
    /**
     * Handler bound to the main looper. The observer callbacks use it to show dialogs on the UI
     * thread, because those callbacks may run on another thread.
     */
    private Handler handler;
    /**
     * Air conditioner id passed to load. Every fetch, calendar check and update request is sent
     * for this id.
     */
    private String airconId;
    /**
     * Model number passed to load. It is resolved through ModelNoType.getModelNoType to decide
     * which controls are hidden and which temperature limits apply.
     */
    private int modelNo;
    /**
     * Day tab whose data is currently on screen, as a string from "0" to "6". changeFlagDayOfWeek
     * maps "0" to Sunday and "6" to Saturday. load resets it to "0".
     */
    private String weekId;
    /**
     * Tab the user asked to switch to, held until that tab's data arrives in observer.onNext. It
     * is null when no switch is pending, and observer.onError also resets it to null.
     */
    private String changedWeekId;

    /**
     * Slot 1 fields: whether the timer is enabled, whether it switches the unit on, the time
     * string, and the temperature display string. The next four fields are the display values for
     * air flow, the two wind directions and entrust. The air flow and wind fields hold drawable
     * resource ids, not the raw values sent to the server.
     */
    private MutableLiveData<Boolean> timerExecutionTimer1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer1 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer1 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer1 = new MutableLiveData<>();
    /**
     * Drawable resource id chosen by airFlowConvertIm. The raw air flow level that gets saved is
     * kept separately in airFlowDataTimer1.
     */
    private MutableLiveData<Integer> airFlowTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer1 = new MutableLiveData<>();
    /**
     * Entrust state shown in the view. The value that is actually saved is the plain boolean
     * entrustDataTimer1. onClickOperation can post false here without changing that boolean.
     */
    private MutableLiveData<Boolean> entrustTimer1 = new MutableLiveData<>();

    /**
     * Slot 2 uses the same eight fields as slot 1. Slots 3 to 6 repeat the pattern, each addressed
     * by a timerNo from 1 to 6 in the switch statements below.
     */
    private MutableLiveData<Boolean> timerExecutionTimer2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer2 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer2 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrustTimer2 = new MutableLiveData<>();

    private MutableLiveData<Boolean> timerExecutionTimer3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer3 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer3 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrustTimer3 = new MutableLiveData<>();

    private MutableLiveData<Boolean> timerExecutionTimer4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer4 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer4 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrustTimer4 = new MutableLiveData<>();

    private MutableLiveData<Boolean> timerExecutionTimer5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer5 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer5 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrustTimer5 = new MutableLiveData<>();

    private MutableLiveData<Boolean> timerExecutionTimer6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationTimer6 = new MutableLiveData<>();
    private MutableLiveData<String> timerTimeTimer6 = new MutableLiveData<>();
    private MutableLiveData<String> tempsettingTimer6 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowTimer6 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUDTimer6 = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLRTimer6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrustTimer6 = new MutableLiveData<>();

    /**
     * Visibility flags for the right and left operation mode buttons of each slot. Only
     * checkVisibilityOperationMode posts them, and it does so once per load with the value true.
     */
    private MutableLiveData<Boolean> operationModeBtnRight1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnRight2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnRight3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnRight4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnRight5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnRight6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationModeBtnLeft6 = new MutableLiveData<>();

    /**
     * Visibility flags for the air flow up and down buttons. checkVisibilityAirFlow fills them
     * after each load, and both helpers it uses return true.
     */
    private MutableLiveData<Boolean> airFlowUpBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowUpBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowUpBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowUpBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowUpBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowUpBtn6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> airFlowDownBtn6 = new MutableLiveData<>();

    /**
     * Visibility flags for the vertical wind direction buttons. checkVisibilityWindUD posts them
     * after each load.
     */
    private MutableLiveData<Boolean> windDirectionUpBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionUpBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionUpBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionUpBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionUpBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionUpBtn6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionDownBtn6 = new MutableLiveData<>();

    /**
     * Visibility flags for the horizontal wind direction buttons. checkVisibilityWindLR posts them
     * after each load.
     */
    private MutableLiveData<Boolean> windDirectionRightBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionRightBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionRightBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionRightBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionRightBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionRightBtn6 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> windDirectionLeftBtn6 = new MutableLiveData<>();

    /**
     * Whether the wind direction controls of each slot are usable. Each is posted as the inverse
     * of that slot's entrust boolean, both on load and in onCheckedChangeEntrust.
     */
    private MutableLiveData<Boolean> isWindDirectionEnabled1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled6 = new MutableLiveData<>();

    /**
     * Display string of the temperature unit. It is posted once from the app setting read in the
     * constructor.
     */
    public MutableLiveData<String> tempUnitDisplayString = new MutableLiveData<>();

    /**
     * Raw operation mode value of each slot, from 0 to 4, with the meanings given by
     * operationModeConvertString. This is the value sent when saving and the value read when
     * temperature limits are looked up.
     */
    private MutableLiveData<Integer> operationModeDataTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> operationModeDataTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> operationModeDataTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> operationModeDataTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> operationModeDataTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> operationModeDataTimer6 = new MutableLiveData<>();
    /**
     * Same six LiveData objects as the fields above, placed in an array so they can be reached by
     * index timerNo - 1. The array must stay declared after those fields, because Java runs field
     * initializers in text order, and declaring it earlier would fill it with nulls.
     */
    private final MutableLiveData<Integer>[] operationModeDataTimers =
            new MutableLiveData[]{operationModeDataTimer1, operationModeDataTimer2, operationModeDataTimer3,
                    operationModeDataTimer4, operationModeDataTimer5, operationModeDataTimer6};
    /**
     * Entrust flag of each slot, kept as a plain boolean. Unlike a posted LiveData value, it
     * changes immediately, so onCheckedChangeEntrust can compare old with new and
     * updateWeeklyTimerInformation can read it reliably.
     */
    private boolean entrustDataTimer1;
    private boolean entrustDataTimer2;
    private boolean entrustDataTimer3;
    private boolean entrustDataTimer4;
    private boolean entrustDataTimer5;
    private boolean entrustDataTimer6;
    /**
     * Raw air flow level of each slot, as loaded or as returned by the airFlowUp or airFlowDown
     * use case methods. This is the value placed in the update request.
     */
    private MutableLiveData<Integer> airFlowDataTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowDataTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowDataTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowDataTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowDataTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlowDataTimer6 = new MutableLiveData<>();

    /**
     * Raw vertical wind direction value of each slot. It is converted to an image only for
     * display, through windUDConvertIm.
     */
    private MutableLiveData<Integer> windUDDataTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> windUDDataTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> windUDDataTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> windUDDataTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> windUDDataTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> windUDDataTimer6 = new MutableLiveData<>();

    /**
     * Raw horizontal wind direction value of each slot. windLRConvertIm accepts values 0 to 7 for
     * display.
     */
    private MutableLiveData<Integer> windLRDataTimer1 = new MutableLiveData<>();
    private MutableLiveData<Integer> windLRDataTimer2 = new MutableLiveData<>();
    private MutableLiveData<Integer> windLRDataTimer3 = new MutableLiveData<>();
    private MutableLiveData<Integer> windLRDataTimer4 = new MutableLiveData<>();
    private MutableLiveData<Integer> windLRDataTimer5 = new MutableLiveData<>();
    private MutableLiveData<Integer> windLRDataTimer6 = new MutableLiveData<>();

    /**
     * Selection flags for the seven day tabs. changeFlagDayOfWeek sets them so that at most one is
     * true.
     */
    private MutableLiveData<Boolean> sundaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> mondaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> tuesdaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> wednesdaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> thursdaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> fridaySelected = new MutableLiveData<>();
    private MutableLiveData<Boolean> saturdaySelected = new MutableLiveData<>();
    /**
     * Inverse of each slot's timer enabled flag. It is posted alongside timerExecutionTimer on
     * load and in timerExecutionSetting.
     */
    private MutableLiveData<Boolean> simpleTimer1 = new MutableLiveData<>();
    private MutableLiveData<Boolean> simpleTimer2 = new MutableLiveData<>();
    private MutableLiveData<Boolean> simpleTimer3 = new MutableLiveData<>();
    private MutableLiveData<Boolean> simpleTimer4 = new MutableLiveData<>();
    private MutableLiveData<Boolean> simpleTimer5 = new MutableLiveData<>();
    private MutableLiveData<Boolean> simpleTimer6 = new MutableLiveData<>();
    /**
     * Both start as true, so the entrust and horizontal wind controls are hidden until
     * initViewWithModelNo posts the model-specific values.
     */
    public MutableLiveData<Boolean> isHiddenEntrust = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenWindDirectionLR = new MutableLiveData<>(true);
    //temp設定値
    private double[] presetTemp = new double[]{0, 0, 0, 0, 0, 0};
    /**
     * Temperature display LiveData in slot order, indexed by timerNo - 1 in doUpdatePresetTemp.
     * The numbers behind these strings live in presetTemp in Celsius, because the display converts
     * with Util.temperatureCtoF when the unit is not Celsius.
     */
    private final MutableLiveData<String>[] tempsettingTimers =
            new MutableLiveData[]{tempsettingTimer1, tempsettingTimer2, tempsettingTimer3, tempsettingTimer4,
                    tempsettingTimer5, tempsettingTimer6};
    /**
     * Time zone id read once in the constructor. setDefaultTmpByTimeZone compares it with a fixed
     * IANA zone id.
     */
    private String timeZone;
    /**
     * Temperature unit from the app settings, fixed for the lifetime of this ViewModel. It drives
     * both display conversion and the step rules in doAddTemp.
     */
    private final Constants.TempUnitType tempUnit;

    //取得、保存用エンティティ
    private WeeklyTimerStatChangeUseCase mWeeklyTimerStatChangeUseCase;
    /**
     * Runs the three server calls of this screen: fetching a tab, checking the calendar and
     * updating the timers. Each call reports to one of the Observer fields below.
     */
    private WeeklyTimerUseCase mWeeklyTimerUseCase;

    /**
     * Timer enabled flags from the last successful load, in slot order. It is empty until the
     * first load arrives, and timerExecutionSetting ignores every toggle while it is empty.
     */
    private List<Boolean> timer = new ArrayList<>();

    /**
     * Uses the modelNo field, so it gives model-specific results only after load has stored the
     * model. Before that, modelNo is still the int default of 0.
     */
    public void initViewWithModelNo() {
        ModelNoType modelNoType = ModelNoType.getModelNoType(this.modelNo);
        isHiddenWindDirectionLR.postValue(!modelNoType.enabledWindDirectionLR());
        isHiddenEntrust.postValue(!modelNoType.enableEntrust());
    }

    //重複保存防止標識
    private boolean statChangeFlag;
    /**
     * Set while a save is in progress, from saveCheck until the save flow ends. Each dialog, error
     * and completion path of that flow clears it again so that saving becomes possible once more.
     */
    private boolean savingFlag;

    /**
     * Use case shared by doAddTemp for stepping temperatures. doAdjustTemp creates its own
     * instance instead.
     */
    private final AirconStatChangeUseCase airconStatChangeUseCase;

    /**
     * Starts with no unsaved changes and no save in progress, then reads the time zone and
     * temperature unit once from AppSettingUseCase.
     */
    public WeeklyTimerViewModel() {
        this.airconStatChangeUseCase = new AirconStatChangeUseCase();
        statChangeFlag = false;
        savingFlag = false;
        handler = new Handler(Looper.getMainLooper());
        mWeeklyTimerStatChangeUseCase = new WeeklyTimerStatChangeUseCase();
        mWeeklyTimerUseCase = new WeeklyTimerUseCase();

        AppSettingUseCase settingUseCase = new AppSettingUseCase();
        this.timeZone = settingUseCase.getTimeZone();
        this.tempUnit = settingUseCase.getTempUnit();
        // postValue delivers the string to observers on the main thread, so the constructor works
        // no matter which thread creates the ViewModel.
        tempUnitDisplayString.postValue(tempUnit.getDisplayString());
    }

    /**
     * 機能：申請した時のモデル、空調ID取得、データリクエスト
     *
     * @param airconId
     * @param modelNo
     */
    public void load(final String airconId, final int modelNo) {
        // Opening the screen discards any earlier unsaved edits before anything else runs.
        statChangeFlag = false;
        // The progress dialog stays up until the version check or the timer fetch reports back
        // through one of the observers below.
        MainActivity.instance.showProgressDialog();
        this.airconId = airconId;
        this.modelNo = modelNo;
        // Every load starts on tab "0", which changeFlagDayOfWeek shows as Sunday. This includes
        // reloads triggered from retry and duplicate dialogs. A pending tab switch is also
        // dropped.
        this.weekId = "0";
        this.changedWeekId = null;
        // The weekly timer data is not requested here. doShowVersionUpObserver requests it for
        // weekId once the check returns result code 0 without a required update, because status is
        // LOAD.
        checkAppVersion(AppVersionCheckStatus.LOAD);
        mWeeklyTimerStatChangeUseCase.getCoolingOnlyInfo(airconId);
        // Highlights the Sunday tab at once, before its data has arrived.
        changeFlagDayOfWeek(weekId);
    }

    /**
     * 機能：週タブ変更時場合
     *
     * @param weekId
     */
    public void changeDayOfTheWeekTab(String weekId) {
        // Returns early when MainActivity.canActionButtonOperation reports false for the SHORT
        // delay type, so that quick repeated taps do not start several tab loads.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // The target tab is held in a field because the dialog confirms asynchronously. changeTab
        // reads it, and the load result clears it.
        this.changedWeekId = weekId;
        // When there are unsaved edits, the switch waits for the user to confirm that they may be
        // dropped. The No callback is empty, so the screen keeps the current tab and its edits.
        if (isNotSaved()) {
            AlertDialogs.showYesNoDialog(R.string.dialog_weekly_timer_tab_title,
                    R.string.dialog_reset_edit, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> changeTab(), (dialog, which) -> {
                    });
        } else {
            changeTab();
        }
    }

    /**
     * タブ変更処理（内部）
     */
    private void changeTab() {
        // Shows progress and highlights the target tab right away. If the load then fails,
        // observer.onError highlights weekId again.
        MainActivity.instance.showProgressDialog();
        changeFlagDayOfWeek(this.changedWeekId);
        // weekId moves to the new tab only when that tab's data has been loaded.
        mWeeklyTimerUseCase.getWeeklyTimerInformation(observer, this.airconId, changedWeekId);
        // Edits on the old tab are dropped as soon as the request is sent. statChangeFlag is not
        // restored even if the load fails.
        statChangeFlag = false;
    }

    /**
     * 動作モードの値によって温度のviewの表示/非表示の判断
     *
     * @param operationMode
     * @return
     */
    public boolean showTemp(Integer operationMode) {
        // A slot whose mode has not loaded yet still shows its temperature.
        if (operationMode == null) {
            return true;
        }
        // Only mode 3 hides the temperature. operationModeConvertString maps 3 to the
        // air_flow_mode string, and doAddTemp looks up temperature limits for every mode.
        return operationMode != 3;
    }

    /**
     * 曜日ごとのシンプルタイマーon /offの制御
     *
     * @param timerNo
     * @param timerExecution
     */
    public void timerExecutionSetting(int timerNo, boolean timerExecution) {
        // Before the first load the list is empty, and any toggle is ignored.
        if (timer == null || timer.size() <= 0) {
            return;
        }
        // Skips toggles that match the loaded state, so a toggle that sets the value it already
        // has raises no flag and shows no toast. timerNo must be 1 to 6, or the list lookup throws
        // IndexOutOfBoundsException.
        if (timer.get(timerNo - 1) == timerExecution) {
            return;
        }
        // Any real toggle counts as an unsaved change, even one that later returns to the original
        // value. The list below is updated too, so a second toggle compares against the new value.
        statChangeFlag = true;
        switch (timerNo) {
            case 1:
                timerExecutionTimer1.postValue(timerExecution);
                simpleTimer1.postValue(!timerExecution);
                break;
            case 2:
                timerExecutionTimer2.postValue(timerExecution);
                simpleTimer2.postValue(!timerExecution);
                break;
            case 3:
                timerExecutionTimer3.postValue(timerExecution);
                simpleTimer3.postValue(!timerExecution);
                break;
            case 4:
                timerExecutionTimer4.postValue(timerExecution);
                simpleTimer4.postValue(!timerExecution);
                break;
            case 5:
                timerExecutionTimer5.postValue(timerExecution);
                simpleTimer5.postValue(!timerExecution);
                break;
            case 6:
                timerExecutionTimer6.postValue(timerExecution);
                simpleTimer6.postValue(!timerExecution);
                break;
        }
        // Replaces the slot's entry in place. Removing and then inserting at the same index keeps
        // the list at six entries in slot order.
        timer.remove(timerNo - 1);
        timer.add(timerNo - 1, timerExecution);
        // Feedback toast for the new state, picked from the dialog_timer_on and dialog_timer_off
        // strings.
        SingleToast.show(timerExecution ? R.string.dialog_timer_on : R.string.dialog_timer_off, Toast.LENGTH_SHORT);
    }

    /**
     * 運転ON/OFFの変更処理 機能：operationがonからoffに変わった場合、entrustをoffする
     *
     * @param timerNo
     * @param operationMode
     */
    public void onClickOperation(int timerNo, boolean operationMode) {
        // Marks the day as edited even when the same operation value is passed again.
        statChangeFlag = true;
        switch (timerNo) {
            case 1:
                // When a slot is switched from on to off, its entrust display is cleared to
                // VACANT_PROPERTY_DEFAULT, which is false. This reads getValue, which does not yet
                // include values posted and not delivered. Only the LiveData changes here, while
                // entrustDataTimer1, which is saved, changes only through onCheckedChangeEntrust.
                if (!operationMode) {
                    if (operationTimer1.getValue() != null && operationTimer1.getValue()) {
                        entrustTimer1.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer1.postValue(operationMode);
                break;
            case 2:
                if (!operationMode) {
                    if (operationTimer2.getValue() != null && operationTimer2.getValue()) {
                        entrustTimer2.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer2.postValue(operationMode);
                break;
            case 3:
                if (!operationMode) {
                    if (operationTimer3.getValue() != null && operationTimer3.getValue()) {
                        entrustTimer3.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer3.postValue(operationMode);
                break;
            case 4:
                if (!operationMode) {
                    if (operationTimer4.getValue() != null && operationTimer4.getValue()) {
                        entrustTimer4.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer4.postValue(operationMode);
                break;
            case 5:
                if (!operationMode) {
                    if (operationTimer5.getValue() != null && operationTimer5.getValue()) {
                        entrustTimer5.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer5.postValue(operationMode);
                break;
            case 6:
                if (!operationMode) {
                    if (operationTimer6.getValue() != null && operationTimer6.getValue()) {
                        entrustTimer6.postValue(VACANT_PROPERTY_DEFAULT);
                    }
                }
                operationTimer6.postValue(operationMode);
                break;
        }
        // Switching a slot on may replace its temperature with the time-zone default. The slot's
        // operation mode must already be loaded, because a null value fails when it is unboxed to
        // the int parameter.
        if (operationMode) {
            setDefaultTmpByTimeZone(timerNo, operationModeDataTimers[timerNo - 1].getValue());
        }
    }

    /**
     * timezoneがインドの場合、tempの初期値の変更 機能：tempの初期値をインド用に変更
     * 
     * @param timerNo
     * @param operationMode
     */
    private void setDefaultTmpByTimeZone(final int timerNo, final int operationMode) {
        // timeZone must be non-null here. The default applies only when the stored zone id equals
        // this exact IANA id.
        if (timeZone.equals("Asia/Kolkata")) {
            // In any mode other than 3, the temperature is set to 24.0 Celsius through
            // doUpdatePresetTemp. This method does not set statChangeFlag; its callers set it.
            if (operationMode != 3) {
                doUpdatePresetTemp(timerNo, 24.0);
            }
        }
    }

    /**
     * 時間表示の変更処理
     * 
     * @param timerNo
     * @param time
     */
    public void onClickSetTime(int timerNo, String time) {
        // Stores the time string exactly as given. isDuplicatedSchedule later compares these
        // strings for equality, so "7:00" and "07:00" do not count as duplicates.
        statChangeFlag = true;
        switch (timerNo) {
            case 1:
                timerTimeTimer1.postValue(time);
                break;
            case 2:
                timerTimeTimer2.postValue(time);
                break;
            case 3:
                timerTimeTimer3.postValue(time);
                break;
            case 4:
                timerTimeTimer4.postValue(time);
                break;
            case 5:
                timerTimeTimer5.postValue(time);
                break;
            case 6:
                timerTimeTimer6.postValue(time);
                break;
            default:
                break;
        }
    }

    /**
     * 空調温度アドを１度に対する処理
     * 
     * @param timerNo
     */
    public void onClickTemperatureUp(final int timerNo) {
        // Raises the slot's temperature by one step through doAddTemp, which sets statChangeFlag
        // only if the value actually changes.
        doAddTemp(timerNo, Constants.TempAddType.Add);
    }

    /**
     * 空調温度マイナスを１度に対する処理
     * 
     * @param timerNo
     */
    public void onClickTemperatureDown(final int timerNo) {
        // Lowers the temperature by one step. At a lower limit, doAddTemp gets back the same value
        // and changes nothing.
        doAddTemp(timerNo, Constants.TempAddType.Sub);
    }

    /**
     * 右動作モードのclickに対する処理
     * 
     * @param timerNo
     * @param operationModeData
     */
    public void onClickOperationModeRight(int timerNo, Integer operationModeData) {
        // The next mode is computed from operationModeData as passed by the caller, not from this
        // ViewModel's own LiveData value.
        statChangeFlag = true;
        int operationMode = mWeeklyTimerStatChangeUseCase.operationModeChangeBtnRight(operationModeData);
        switch (timerNo) {
            case 1:
                operationModeDataTimer1.postValue(operationMode);
                break;
            case 2:
                operationModeDataTimer2.postValue(operationMode);
                break;
            case 3:
                operationModeDataTimer3.postValue(operationMode);
                break;
            case 4:
                operationModeDataTimer4.postValue(operationMode);
                break;
            case 5:
                operationModeDataTimer5.postValue(operationMode);
                break;
            case 6:
                operationModeDataTimer6.postValue(operationMode);
                break;
        }
        // The new mode is passed in directly rather than read back from the LiveData, because
        // postValue has not delivered it yet. doAdjustTemp then fits the slot's current Celsius
        // temperature to that mode's limits.
        if (timerNo >= 1 && timerNo <= 6) {
            doAdjustTemp(timerNo, operationMode, presetTemp[timerNo - 1]);
        }
        // Runs after doAdjustTemp, so in the matching time zone its 24.0 replaces the adjusted
        // value. For example, moving to mode 1 first adjusts the current temperature and then
        // writes 24.0. In mode 3 the adjusted value is kept.
        setDefaultTmpByTimeZone(timerNo, operationMode);
    }

    /**
     * 機能：左運転モードの変更に対する処理
     * 
     * @param timerNo
     * @param operationModeData
     */
    public void onClickOperationModeLeft(int timerNo, Integer operationModeData) {
        // Same flow as onClickOperationModeRight, with operationModeChangeBtnLeft choosing the
        // mode in the other direction.
        statChangeFlag = true;
        int operationMode = mWeeklyTimerStatChangeUseCase.operationModeChangeBtnLeft(operationModeData);
        switch (timerNo) {
            case 1:
                operationModeDataTimer1.postValue(operationMode);
                break;
            case 2:
                operationModeDataTimer2.postValue(operationMode);
                break;
            case 3:
                operationModeDataTimer3.postValue(operationMode);
                break;
            case 4:
                operationModeDataTimer4.postValue(operationMode);
                break;
            case 5:
                operationModeDataTimer5.postValue(operationMode);
                break;
            case 6:
                operationModeDataTimer6.postValue(operationMode);
                break;
        }
        if (timerNo >= 1 && timerNo <= 6) {
            // Brings the stored temperature within the new mode's limits, then lets the time-zone
            // default override it.
            doAdjustTemp(timerNo, operationMode, presetTemp[timerNo - 1]);
        }
        setDefaultTmpByTimeZone(timerNo, operationMode);
    }

    /**
     * 風量アドに対するクリック処理
     * 
     * @param timerNo
     * @param airFlowData
     */
    public void onClickAirFlowUp(int timerNo, Integer airFlowData) {
        // Stores the stepped raw level for saving and its image for display. The button visibility
        // flags are not recomputed here; they are set only on load.
        statChangeFlag = true;
        int data = mWeeklyTimerStatChangeUseCase.airFlowUp(airFlowData);
        switch (timerNo) {
            case 1:
                airFlowDataTimer1.postValue(data);
                // airFlowConvertIm returns null for levels outside 0 to 4, and that null would be
                // posted as the image.
                airFlowTimer1.postValue(airFlowConvertIm(data));
                break;
            case 2:
                airFlowDataTimer2.postValue(data);
                airFlowTimer2.postValue(airFlowConvertIm(data));
                break;
            case 3:
                airFlowDataTimer3.postValue(data);
                airFlowTimer3.postValue(airFlowConvertIm(data));
                break;
            case 4:
                airFlowDataTimer4.postValue(data);
                airFlowTimer4.postValue(airFlowConvertIm(data));
                break;
            case 5:
                airFlowDataTimer5.postValue(data);
                airFlowTimer5.postValue(airFlowConvertIm(data));
                break;
            case 6:
                airFlowDataTimer6.postValue(data);
                airFlowTimer6.postValue(airFlowConvertIm(data));
                break;
        }
    }

    /**
     * 風量マイナスに対する処理
     * 
     * @param timerNo
     * @param airFlowData
     */
    public void onClickAirFlowDown(int timerNo, Integer airFlowData) {
        statChangeFlag = true;
        // Mirror of onClickAirFlowUp using airFlowDown. Both update the raw level field and the
        // image field of the same slot.
        int data = mWeeklyTimerStatChangeUseCase.airFlowDown(airFlowData);
        switch (timerNo) {
            case 1:
                airFlowDataTimer1.postValue(data);
                airFlowTimer1.postValue(airFlowConvertIm(data));
                break;
            case 2:
                airFlowDataTimer2.postValue(data);
                airFlowTimer2.postValue(airFlowConvertIm(data));
                break;
            case 3:
                airFlowDataTimer3.postValue(data);
                airFlowTimer3.postValue(airFlowConvertIm(data));
                break;
            case 4:
                airFlowDataTimer4.postValue(data);
                airFlowTimer4.postValue(airFlowConvertIm(data));
                break;
            case 5:
                airFlowDataTimer5.postValue(data);
                airFlowTimer5.postValue(airFlowConvertIm(data));
                break;
            case 6:
                airFlowDataTimer6.postValue(data);
                airFlowTimer6.postValue(airFlowConvertIm(data));
                break;

        }

    }

    /**
     * Steps the vertical wind direction from the raw value passed by the view. It writes both the
     * raw value that is saved and the image that is displayed. The entrust flag comes from the
     * caller, not from entrustDataTimer.
     */
    public void onClickWindDirectionUp(int timerNo, Integer windDirectionUDData, boolean entrust) {
        // おまかせ設定中は風向を変更しない
        if (!entrust) {
            statChangeFlag = true;
            // The step rule lives in changeWindDirectionUp. This method only routes its result to
            // the slot chosen by timerNo.
            int data = mWeeklyTimerStatChangeUseCase.changeWindDirectionUp(windDirectionUDData);
            switch (timerNo) {
                case 1:
                    windUDDataTimer1.postValue(data);
                    windDirectionUDTimer1.postValue(windUDConvertIm(data));
                    break;
                case 2:
                    windUDDataTimer2.postValue(data);
                    windDirectionUDTimer2.postValue(windUDConvertIm(data));
                    break;
                case 3:
                    windUDDataTimer3.postValue(data);
                    windDirectionUDTimer3.postValue(windUDConvertIm(data));
                    break;
                case 4:
                    windUDDataTimer4.postValue(data);
                    windDirectionUDTimer4.postValue(windUDConvertIm(data));
                    break;
                case 5:
                    windUDDataTimer5.postValue(data);
                    windDirectionUDTimer5.postValue(windUDConvertIm(data));
                    break;
                case 6:
                    windUDDataTimer6.postValue(data);
                    windDirectionUDTimer6.postValue(windUDConvertIm(data));
                    break;
            }
        }
    }

    /**
     * 風向きマイナスに対するクリック処理
     * 
     * @param timerNo
     * @param windDirectionUDData
     * @param entrust
     */
    public void onClickWindDirectionDown(int timerNo, Integer windDirectionUDData, boolean entrust) {
        // Same as onClickWindDirectionUp but stepping down. Nothing changes, including
        // statChangeFlag, while entrust is on.
        if (!entrust) {
            statChangeFlag = true;
            int data = mWeeklyTimerStatChangeUseCase.changeWindDirectionDown(windDirectionUDData);
            switch (timerNo) {
                case 1:
                    windUDDataTimer1.postValue(data);
                    windDirectionUDTimer1.postValue(windUDConvertIm(data));
                    break;
                case 2:
                    windUDDataTimer2.postValue(data);
                    windDirectionUDTimer2.postValue(windUDConvertIm(data));
                    break;
                case 3:
                    windUDDataTimer3.postValue(data);
                    windDirectionUDTimer3.postValue(windUDConvertIm(data));
                    break;
                case 4:
                    windUDDataTimer4.postValue(data);
                    windDirectionUDTimer4.postValue(windUDConvertIm(data));
                    break;
                case 5:
                    windUDDataTimer5.postValue(data);
                    windDirectionUDTimer5.postValue(windUDConvertIm(data));
                    break;
                case 6:
                    windUDDataTimer6.postValue(data);
                    windDirectionUDTimer6.postValue(windUDConvertIm(data));
                    break;
            }
        }
    }

    /**
     * 機能：左の風向きに対するクリック処理
     * 
     * @param timerNo
     * @param windDirectionLRData
     * @param entrust
     */
    public void onClickWindDirectionLeft(int timerNo, Integer windDirectionLRData, boolean entrust) {
        // Steps the horizontal wind direction left unless entrust is on. windLRConvertIm maps raw
        // values 0 to 7 to images and gives null for any other value.
        if (!entrust) {
            statChangeFlag = true;
            int data = mWeeklyTimerStatChangeUseCase.changeWindDirectionLeft(windDirectionLRData);
            switch (timerNo) {
                case 1:
                    windLRDataTimer1.postValue(data);
                    windDirectionLRTimer1.postValue(windLRConvertIm(data));
                    break;
                case 2:
                    windLRDataTimer2.postValue(data);
                    windDirectionLRTimer2.postValue(windLRConvertIm(data));
                    break;
                case 3:
                    windLRDataTimer3.postValue(data);
                    windDirectionLRTimer3.postValue(windLRConvertIm(data));
                    break;
                case 4:
                    windLRDataTimer4.postValue(data);
                    windDirectionLRTimer4.postValue(windLRConvertIm(data));
                    break;
                case 5:
                    windLRDataTimer5.postValue(data);
                    windDirectionLRTimer5.postValue(windLRConvertIm(data));
                    break;
                case 6:
                    windLRDataTimer6.postValue(data);
                    windDirectionLRTimer6.postValue(windLRConvertIm(data));
                    break;
            }
        }
    }

    /**
     * 右の風向きに対する処理
     * 
     * @param timerNo
     * @param windDirectionLRData
     * @param entrust
     */
    public void onClickWindDirectionRight(int timerNo, Integer windDirectionLRData, boolean entrust) {
        // Mirror of onClickWindDirectionLeft using changeWindDirectionRight.
        if (!entrust) {
            statChangeFlag = true;
            int data = mWeeklyTimerStatChangeUseCase.changeWindDirectionRight(windDirectionLRData);
            switch (timerNo) {
                case 1:
                    windLRDataTimer1.postValue(data);
                    windDirectionLRTimer1.postValue(windLRConvertIm(data));
                    break;
                case 2:
                    windLRDataTimer2.postValue(data);
                    windDirectionLRTimer2.postValue(windLRConvertIm(data));
                    break;
                case 3:
                    windLRDataTimer3.postValue(data);
                    windDirectionLRTimer3.postValue(windLRConvertIm(data));
                    break;
                case 4:
                    windLRDataTimer4.postValue(data);
                    windDirectionLRTimer4.postValue(windLRConvertIm(data));
                    break;
                case 5:
                    windLRDataTimer5.postValue(data);
                    windDirectionLRTimer5.postValue(windLRConvertIm(data));
                    break;
                case 6:
                    windLRDataTimer6.postValue(data);
                    windDirectionLRTimer6.postValue(windLRConvertIm(data));
                    break;
            }
        }
    }

    /**
     * Updates the saved entrust boolean at once and turns the slot's wind direction controls off
     * while entrust is on. For example, a slot loaded with entrust 1 that is checked again raises
     * no flag, while unchecking it sets statChangeFlag.
     */
    public void onCheckedChangeEntrust(int timerNo, boolean entrust) {
        boolean oldEntrust;
        switch (timerNo) {
            case 1:
                oldEntrust = entrustDataTimer1;
                entrustDataTimer1 = entrust;
                isWindDirectionEnabled1.postValue(!entrust);
                break;
            case 2:
                oldEntrust = entrustDataTimer2;
                entrustDataTimer2 = entrust;
                isWindDirectionEnabled2.postValue(!entrust);
                break;
            case 3:
                oldEntrust = entrustDataTimer3;
                entrustDataTimer3 = entrust;
                isWindDirectionEnabled3.postValue(!entrust);
                break;
            case 4:
                oldEntrust = entrustDataTimer4;
                entrustDataTimer4 = entrust;
                isWindDirectionEnabled4.postValue(!entrust);
                break;
            case 5:
                oldEntrust = entrustDataTimer5;
                entrustDataTimer5 = entrust;
                isWindDirectionEnabled5.postValue(!entrust);
                break;
            case 6:
                oldEntrust = entrustDataTimer6;
                entrustDataTimer6 = entrust;
                isWindDirectionEnabled6.postValue(!entrust);
                break;
            // The default branch has to return: oldEntrust is assigned only in cases 1 to 6, and
            // Java's definite assignment rule would reject reading it after the switch otherwise.
            default:
                return;
        }
        // Only a real change counts as an edit, so a checkbox listener that re-reports the loaded
        // state leaves statChangeFlag false.
        if (oldEntrust != entrust) {
            statChangeFlag = true;
        }
    }

    /**
     * 保存に対する処理
     * 
     */
    public void saveCheck() {
        // Tap throttle shared with tab switching, using the same SHORT delay type.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // With no edits, the save button does nothing and shows no feedback.
        if (!statChangeFlag) {
            return;
        }
        // A save is already running. It clears savingFlag on its own through its dialogs or
        // observers.
        if (savingFlag) {
            return;
        }
        // Set before the duplicate check so that a second tap during the checks is rejected. The
        // duplicate branch below clears it again at once.
        savingFlag = true;
        // Two enabled slots with the same time string block the save with an information dialog.
        // The edits stay unsaved.
        if (isDuplicatedSchedule()) {
            AlertDialogs.showNormalDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_duplicate_timer,
                    R.string.dialog_answer_yes);
            this.savingFlag = false;
        } else {
            // 機能：最新versionチェック
            this.checkAppVersion(AppVersionCheckStatus.SAVE);
        }
    }

    //region 最新versionチェック
    private enum AppVersionCheckStatus {
        /**
         * Tells doShowVersionUpObserver and its retry dialog whether a version check belongs to a
         * load or to a save.
         */
        LOAD, SAVE,
    }

    /**
     * Stores which flow started the check in the status field. That field is read later by the
     * observer and by both dialog actions, so a later check overwrites the status of one still
     * pending.
     */
    private void checkAppVersion(final AppVersionCheckStatus status) {
        MainActivity.instance.showProgressDialog();
        Log.d(TAG, "###### App Version Check ######");
        this.status = status;
        // A new VersionCheckUseCase is created for each check, and the result goes to
        // doShowVersionUpObserver.
        new VersionCheckUseCase().doCheckVersion(this.doShowVersionUpObserver);
    }

    /**
     * Value posted to a slot's entrust LiveData when onClickOperation switches that slot off.
     */
    private final boolean VACANT_PROPERTY_DEFAULT = false;
    /**
     * Null until the first checkAppVersion call. Every path that reaches the switch statements on
     * it runs after that call has set it.
     */
    private AppVersionCheckStatus status = null;

    /**
     * Handles the version check result. On success it resumes the load or the save that status
     * names. On failure it shows a retry dialog whose Yes and No actions also branch on status.
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(final VersionCheckEntity versionInfo) {
            // A missing result is handled like a server error, so the user gets the retry dialog.
            if (versionInfo == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                this.onError(new Throwable());
                return;
            }
            switch (versionInfo.getResultCode()) {
                case 0:
                    // When an update is required, only an AppVersionUpEvent is posted on the
                    // EventBus default bus. The load or save does not continue from here.
                    if (versionInfo.isShouldVersionUp()) {
                        EventBus.getDefault().post(new AppVersionUpEvent(versionInfo.isShouldVersionUp()));
                    } else {
                        switch (status) {
                            case LOAD:
                                // 機能：週間タイマー条件取得
                                mWeeklyTimerUseCase.getWeeklyTimerInformation(observer, airconId, weekId);
                                break;
                            case SAVE:
                                // The save moves on to the calendar check, which is again
                                // asynchronous and answers in calendarObserver.
                                calendarCheck();
                                break;
                            default:
                                Log.d(TAG, "doShowVersionUpObserver.onNext 不明なステータス");
                                // Any unexpected status is treated as an error, which shows the
                                // retry dialog.
                                this.onError(new Throwable());
                                break;
                        }
                    }
                    break;
                case Code.NETWORK_EXCEPTION:
                    // Network failure gets its own message, and the user can retry through the
                    // same Yes and No actions as server errors.
                    MainActivity.instance.dismissProgressDialog();
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no, appVersionCheckErrorPositiveAction,
                            appVersionCheckErrorNegativeAction, getErrorCode());
                    break;
                // Every other result code is handled as a server error through onError.
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    this.onError(new Throwable());
                    break;
            }
        }

        @Override
        public void onError(final Throwable e) {
            // Dismisses progress and offers a retry. With status SAVE, savingFlag stays set until
            // the user answers.
            MainActivity.instance.dismissProgressDialog();
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, (e != null) ? e.getMessage() : "", e);
            AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_server_error_retry, R.string.dialog_answer_yes,
                    R.string.dialog_answer_no, appVersionCheckErrorPositiveAction,
                    appVersionCheckErrorNegativeAction, getErrorCode());
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Retry action. For LOAD it reruns the whole load, which resets the tab to Sunday and drops
     * edits. For SAVE it repeats only the version check, because the duplicate check already
     * passed and savingFlag is still held.
     */
    private final DialogInterface.OnClickListener appVersionCheckErrorPositiveAction = (dialog, i) -> {
        switch (status) {
            case LOAD:
                this.load(this.airconId, this.modelNo);
                break;
            case SAVE:
                this.checkAppVersion(status);
                break;
            default:
                Log.d(TAG, "appVersionCheckErrorPositiveAction 不明なステータス");
                break;
        }
    };

    /**
     * Cancel action. A cancelled save releases savingFlag so that the save button works again. A
     * cancelled load leaves the screen as it is.
     */
    private final DialogInterface.OnClickListener appVersionCheckErrorNegativeAction = (dialog, i) -> {
        switch (status) {
            case LOAD:
                break;
            case SAVE:
                this.savingFlag = false;
                break;
            default:
                Log.d(TAG, "appVersionCheckErrorNegativeAction 不明なステータス");
                break;
        }
    };
    //endregion

    /**
     * カレンダー設定チェック
     */
    private void calendarCheck() {
        // Checks the calendar for the tab whose data is on screen. calendarObserver decides
        // whether to ask the user, to save directly or to stop.
        mWeeklyTimerUseCase.checkCalendar(calendarObserver, airconId, weekId);
    }

    /**
     * Sets savingFlag again because this method is also reached from the retry dialog of
     * updateObserver, after that observer has already cleared the flag.
     */
    private void save() {
        savingFlag = true;
        MainActivity.instance.showProgressDialog();
        updateWeeklyTimerInformation();
    }

    /**
     * 未保存の変更があるかどうか
     * 
     * @return
     */
    public boolean isNotSaved() {
        // True after any edit recorded through statChangeFlag. A successful load or a save with
        // result 0 clears it.
        return statChangeFlag;
    }

    /**
     * スケジュールが重複するかどうかを調べる
     * 
     * @return
     */
    private boolean isDuplicatedSchedule() {
        // Gathers the time strings of slots whose timer is enabled and reports whether any string
        // appears twice. For example, slot 1 at "07:00" and slot 3 at "07:00", both on, give true.
        // If slot 3 is off, it is skipped and the result is false.
        List<String> scheduleList = new ArrayList<>();
        // A slot counts only if its enabled flag has been delivered and is true. A null value, as
        // before the first load, leaves the slot out.
        if (this.getTimerExecutionTimer1() != null && this.getTimerExecutionTimer1().getValue() != null
                && this.getTimerExecutionTimer1().getValue()) {
            scheduleList.add(timerTimeTimer1.getValue());
        }
        if (this.getTimerExecutionTimer2() != null && this.getTimerExecutionTimer2().getValue() != null
                && this.getTimerExecutionTimer2().getValue()) {
            scheduleList.add(timerTimeTimer2.getValue());
        }
        if (this.getTimerExecutionTimer3() != null && this.getTimerExecutionTimer3().getValue() != null
                && this.getTimerExecutionTimer3().getValue()) {
            scheduleList.add(timerTimeTimer3.getValue());
        }
        if (this.getTimerExecutionTimer4() != null && this.getTimerExecutionTimer4().getValue() != null
                && this.getTimerExecutionTimer4().getValue()) {
            scheduleList.add(timerTimeTimer4.getValue());
        }
        if (this.getTimerExecutionTimer5() != null && this.getTimerExecutionTimer5().getValue() != null
                && this.getTimerExecutionTimer5().getValue()) {
            scheduleList.add(timerTimeTimer5.getValue());
        }
        if (this.getTimerExecutionTimer6() != null && this.getTimerExecutionTimer6().getValue() != null
                && this.getTimerExecutionTimer6().getValue()) {
            scheduleList.add(timerTimeTimer6.getValue());
        }

        // HashSet accepts null, so two enabled slots whose time string is null also count as a
        // duplicate.
        boolean isDuplicated = false;
        Set<String> set = new HashSet<>();
        for (String str : scheduleList) {
            if (set.contains(str)) {
                isDuplicated = true;
                break;
            } else {
                set.add(str);
            }
        }
        set.clear();
        return isDuplicated;
    }

    //region 検索機能
    /**
     * 週間タイマー setting information取得
     */
    private final Observer observer = new Observer() {
        // Receives a tab's weekly timer data and copies every field of all six slots into the
        // LiveData fields. It casts the untyped item to WeeklyTimerInformation.
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            WeeklyTimerInformation entity = (WeeklyTimerInformation) o;
            // The pending tab becomes the current tab only now, when its data is in hand. A save
            // started after this therefore targets the tab shown on screen.
            if (changedWeekId != null) {
                weekId = changedWeekId;
                changedWeekId = null;
            }
            // Rebuilt from scratch on each load, so timerExecutionSetting compares against the
            // freshly loaded enabled flags.
            timer.clear();
            // 機能：週タイマーのon/off情報取得
            timer.add(0,
                    (Boolean.valueOf(entity.getContents().getTimerSetting1().getTimerExecution())));
            timer.add(1,
                    (Boolean.valueOf(entity.getContents().getTimerSetting2().getTimerExecution())));
            timer.add(2,
                    (Boolean.valueOf(entity.getContents().getTimerSetting3().getTimerExecution())));
            timer.add(3,
                    (Boolean.valueOf(entity.getContents().getTimerSetting4().getTimerExecution())));
            timer.add(4,
                    (Boolean.valueOf(entity.getContents().getTimerSetting5().getTimerExecution())));
            timer.add(5, (Boolean.valueOf(entity.getContents().getTimerSetting6()
                    .getTimerExecution())));

            // The enabled flag and its inverse, simpleTimer, are posted together for each slot.
            timerExecutionTimer1
                    .postValue(entity.getContents().getTimerSetting1().getTimerExecution());
            simpleTimer1.postValue(!entity.getContents().getTimerSetting1().getTimerExecution());

            timerExecutionTimer2
                    .postValue(entity.getContents().getTimerSetting2().getTimerExecution());
            simpleTimer2.postValue(!entity.getContents().getTimerSetting2().getTimerExecution());

            timerExecutionTimer3
                    .postValue(entity.getContents().getTimerSetting3().getTimerExecution());
            simpleTimer3.postValue(!entity.getContents().getTimerSetting3().getTimerExecution());

            timerExecutionTimer4
                    .postValue(entity.getContents().getTimerSetting4().getTimerExecution());
            simpleTimer4.postValue(!entity.getContents().getTimerSetting4().getTimerExecution());

            timerExecutionTimer5
                    .postValue(entity.getContents().getTimerSetting5().getTimerExecution());
            simpleTimer5.postValue(!entity.getContents().getTimerSetting5().getTimerExecution());

            timerExecutionTimer6
                    .postValue(entity.getContents().getTimerSetting6().getTimerExecution());
            simpleTimer6.postValue(!entity.getContents().getTimerSetting6().getTimerExecution());

            operationTimer1.postValue(entity.getContents().getTimerSetting1().getOperation());
            operationTimer2.postValue(entity.getContents().getTimerSetting2().getOperation());
            operationTimer3.postValue(entity.getContents().getTimerSetting3().getOperation());
            operationTimer4.postValue(entity.getContents().getTimerSetting4().getOperation());
            operationTimer5.postValue(entity.getContents().getTimerSetting5().getOperation());
            operationTimer6.postValue(entity.getContents().getTimerSetting6().getOperation());

            timerTimeTimer1.postValue(entity.getContents().getTimerSetting1().getTimerTime());
            timerTimeTimer2.postValue(entity.getContents().getTimerSetting2().getTimerTime());
            timerTimeTimer3.postValue(entity.getContents().getTimerSetting3().getTimerTime());
            timerTimeTimer4.postValue(entity.getContents().getTimerSetting4().getTimerTime());
            timerTimeTimer5.postValue(entity.getContents().getTimerSetting5().getTimerTime());
            timerTimeTimer6.postValue(entity.getContents().getTimerSetting6().getTimerTime());

            // Loaded temperatures go straight into presetTemp and the display. No time-zone
            // default and no limit adjustment is applied on load.
            doUpdatePresetTemp(1, entity.getContents().getTimerSetting1().getTempsetting());
            doUpdatePresetTemp(2, entity.getContents().getTimerSetting2().getTempsetting());
            doUpdatePresetTemp(3, entity.getContents().getTimerSetting3().getTempsetting());
            doUpdatePresetTemp(4, entity.getContents().getTimerSetting4().getTempsetting());
            doUpdatePresetTemp(5, entity.getContents().getTimerSetting5().getTempsetting());
            doUpdatePresetTemp(6, entity.getContents().getTimerSetting6().getTempsetting());

            // Display images come from the raw values through the convert methods. The raw values
            // themselves are posted further down for saving.
            airFlowTimer1.postValue(airFlowConvertIm(entity.getContents().getTimerSetting1().getAirFlow()));
            airFlowTimer2.postValue(airFlowConvertIm(entity.getContents().getTimerSetting2().getAirFlow()));
            airFlowTimer3.postValue(airFlowConvertIm(entity.getContents().getTimerSetting3().getAirFlow()));
            airFlowTimer4.postValue(airFlowConvertIm(entity.getContents().getTimerSetting4().getAirFlow()));
            airFlowTimer5.postValue(airFlowConvertIm(entity.getContents().getTimerSetting5().getAirFlow()));
            airFlowTimer6.postValue(airFlowConvertIm(entity.getContents().getTimerSetting6().getAirFlow()));

            windDirectionUDTimer1.postValue(windUDConvertIm(entity.getContents().getTimerSetting1().getWindDirectionUD()));
            windDirectionUDTimer2.postValue(windUDConvertIm(entity.getContents().getTimerSetting2().getWindDirectionUD()));
            windDirectionUDTimer3.postValue(windUDConvertIm(entity.getContents().getTimerSetting3().getWindDirectionUD()));
            windDirectionUDTimer4.postValue(windUDConvertIm(entity.getContents().getTimerSetting4().getWindDirectionUD()));
            windDirectionUDTimer5.postValue(windUDConvertIm(entity.getContents().getTimerSetting5().getWindDirectionUD()));
            windDirectionUDTimer6.postValue(windUDConvertIm(entity.getContents().getTimerSetting6().getWindDirectionUD()));

            windDirectionLRTimer1.postValue(windLRConvertIm(entity.getContents().getTimerSetting1().getWindDirectionLR()));
            windDirectionLRTimer2.postValue(windLRConvertIm(entity.getContents().getTimerSetting2().getWindDirectionLR()));
            windDirectionLRTimer3.postValue(windLRConvertIm(entity.getContents().getTimerSetting3().getWindDirectionLR()));
            windDirectionLRTimer4.postValue(windLRConvertIm(entity.getContents().getTimerSetting4().getWindDirectionLR()));
            windDirectionLRTimer5.postValue(windLRConvertIm(entity.getContents().getTimerSetting5().getWindDirectionLR()));
            windDirectionLRTimer6.postValue(windLRConvertIm(entity.getContents().getTimerSetting6().getWindDirectionLR()));

            // 機能：operation mode
            operationModeDataTimer1.postValue(entity.getContents().getTimerSetting1().getOperationMode());
            operationModeDataTimer2.postValue(entity.getContents().getTimerSetting2().getOperationMode());
            operationModeDataTimer3.postValue(entity.getContents().getTimerSetting3().getOperationMode());
            operationModeDataTimer4.postValue(entity.getContents().getTimerSetting4().getOperationMode());
            operationModeDataTimer5.postValue(entity.getContents().getTimerSetting5().getOperationMode());
            operationModeDataTimer6.postValue(entity.getContents().getTimerSetting6().getOperationMode());

            // Raw levels used by the step methods and by the update request.
            airFlowDataTimer1.postValue(entity.getContents().getTimerSetting1().getAirFlow());
            airFlowDataTimer2.postValue(entity.getContents().getTimerSetting2().getAirFlow());
            airFlowDataTimer3.postValue(entity.getContents().getTimerSetting3().getAirFlow());
            airFlowDataTimer4.postValue(entity.getContents().getTimerSetting4().getAirFlow());
            airFlowDataTimer5.postValue(entity.getContents().getTimerSetting5().getAirFlow());
            airFlowDataTimer6.postValue(entity.getContents().getTimerSetting6().getAirFlow());

            windUDDataTimer1.postValue(entity.getContents().getTimerSetting1().getWindDirectionUD());
            windUDDataTimer2.postValue(entity.getContents().getTimerSetting2().getWindDirectionUD());
            windUDDataTimer3.postValue(entity.getContents().getTimerSetting3().getWindDirectionUD());
            windUDDataTimer4.postValue(entity.getContents().getTimerSetting4().getWindDirectionUD());
            windUDDataTimer5.postValue(entity.getContents().getTimerSetting5().getWindDirectionUD());
            windUDDataTimer6.postValue(entity.getContents().getTimerSetting6().getWindDirectionUD());

            windLRDataTimer1.postValue(entity.getContents().getTimerSetting1().getWindDirectionLR());
            windLRDataTimer2.postValue(entity.getContents().getTimerSetting2().getWindDirectionLR());
            windLRDataTimer3.postValue(entity.getContents().getTimerSetting3().getWindDirectionLR());
            windLRDataTimer4.postValue(entity.getContents().getTimerSetting4().getWindDirectionLR());
            windLRDataTimer5.postValue(entity.getContents().getTimerSetting5().getWindDirectionLR());
            windLRDataTimer6.postValue(entity.getContents().getTimerSetting6().getWindDirectionLR());

            // An entrust value of exactly 1 counts as on, and any other value counts as off.
            entrustDataTimer1 = entity.getContents().getTimerSetting1().getEntrust() == 1;
            entrustDataTimer2 = entity.getContents().getTimerSetting2().getEntrust() == 1;
            entrustDataTimer3 = entity.getContents().getTimerSetting3().getEntrust() == 1;
            entrustDataTimer4 = entity.getContents().getTimerSetting4().getEntrust() == 1;
            entrustDataTimer5 = entity.getContents().getTimerSetting5().getEntrust() == 1;
            entrustDataTimer6 = entity.getContents().getTimerSetting6().getEntrust() == 1;

            // Mirrors the plain booleans into the view, and disables wind direction controls where
            // entrust is on.
            entrustTimer1.postValue(entrustDataTimer1);
            entrustTimer2.postValue(entrustDataTimer2);
            entrustTimer3.postValue(entrustDataTimer3);
            entrustTimer4.postValue(entrustDataTimer4);
            entrustTimer5.postValue(entrustDataTimer5);
            entrustTimer6.postValue(entrustDataTimer6);
            isWindDirectionEnabled1.postValue(!entrustDataTimer1);
            isWindDirectionEnabled2.postValue(!entrustDataTimer2);
            isWindDirectionEnabled3.postValue(!entrustDataTimer3);
            isWindDirectionEnabled4.postValue(!entrustDataTimer4);
            isWindDirectionEnabled5.postValue(!entrustDataTimer5);
            isWindDirectionEnabled6.postValue(!entrustDataTimer6);

            // Refreshes button visibility for each slot. All the helper methods used here return
            // true, so every button is made visible.
            checkVisibilityOperationMode(1, entity.getContents().getTimerSetting1().getOperationMode());
            checkVisibilityOperationMode(2, entity.getContents().getTimerSetting2().getOperationMode());
            checkVisibilityOperationMode(3, entity.getContents().getTimerSetting3().getOperationMode());
            checkVisibilityOperationMode(4, entity.getContents().getTimerSetting4().getOperationMode());
            checkVisibilityOperationMode(5, entity.getContents().getTimerSetting5().getOperationMode());
            checkVisibilityOperationMode(6, entity.getContents().getTimerSetting6().getOperationMode());

            checkVisibilityAirFlow(1, entity.getContents().getTimerSetting1().getAirFlow());
            checkVisibilityAirFlow(2, entity.getContents().getTimerSetting2().getAirFlow());
            checkVisibilityAirFlow(3, entity.getContents().getTimerSetting3().getAirFlow());
            checkVisibilityAirFlow(4, entity.getContents().getTimerSetting4().getAirFlow());
            checkVisibilityAirFlow(5, entity.getContents().getTimerSetting5().getAirFlow());
            checkVisibilityAirFlow(6, entity.getContents().getTimerSetting6().getAirFlow());

            checkVisibilityWindUD(1, entity.getContents().getTimerSetting1().getWindDirectionUD());
            checkVisibilityWindUD(2, entity.getContents().getTimerSetting2().getWindDirectionUD());
            checkVisibilityWindUD(3, entity.getContents().getTimerSetting3().getWindDirectionUD());
            checkVisibilityWindUD(4, entity.getContents().getTimerSetting4().getWindDirectionUD());
            checkVisibilityWindUD(5, entity.getContents().getTimerSetting5().getWindDirectionUD());
            checkVisibilityWindUD(6, entity.getContents().getTimerSetting6().getWindDirectionUD());

            checkVisibilityWindLR(1, entity.getContents().getTimerSetting1().getWindDirectionLR());
            checkVisibilityWindLR(2, entity.getContents().getTimerSetting2().getWindDirectionLR());
            checkVisibilityWindLR(3, entity.getContents().getTimerSetting3().getWindDirectionLR());
            checkVisibilityWindLR(4, entity.getContents().getTimerSetting4().getWindDirectionLR());
            checkVisibilityWindLR(5, entity.getContents().getTimerSetting5().getWindDirectionLR());
            checkVisibilityWindLR(6, entity.getContents().getTimerSetting6().getWindDirectionLR());

            // Ends any save-related lock and the progress dialog. statChangeFlag is left alone
            // here because load and changeTab have already cleared it, and onComplete clears it
            // again.
            savingFlag = false;
            MainActivity.instance.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            // A failed load resets both flags and drops the pending tab. It also re-highlights the
            // previous tab, whose data is still on screen.
            statChangeFlag = false;
            savingFlag = false;
            changedWeekId = null;
            changeFlagDayOfWeek(weekId);
            MainActivity.instance.dismissProgressDialog();
            Log.e("WeeklyTimerViewModel", (e != null) ? e.getMessage() : "", e);
            // An UnauthorizedException ends here without an error dialog.
            if (e instanceof UnauthorizedException) {
                return;
            }
            // The error dialog is posted to the main thread because this callback may run
            // elsewhere.
            handler.post(() -> AlertDialogs.createErrorLinkAlertDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_unexpected_error_link, R.string.button_ok, (dialog, which) -> {
            }, getErrorCode()));
        }

        @Override
        public void onComplete() {
            // Clears both flags once the fetch stream ends.
            statChangeFlag = false;
            savingFlag = false;
        }
    };
    /**
     * Posts the visibility of the air flow buttons for one slot. Any timerNo outside 1 to 6 is
     * ignored.
     */
    private void checkVisibilityAirFlow(int timerNo, int airFlow) {
        switch (timerNo) {
            case 1:
                airFlowUpBtn1.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn1.postValue(airFlowDownBtnVisible(airFlow));
                break;
            case 2:
                airFlowUpBtn2.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn2.postValue(airFlowDownBtnVisible(airFlow));
                break;
            case 3:
                airFlowUpBtn3.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn3.postValue(airFlowDownBtnVisible(airFlow));
                break;
            case 4:
                airFlowUpBtn4.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn4.postValue(airFlowDownBtnVisible(airFlow));
                break;
            case 5:
                airFlowUpBtn5.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn5.postValue(airFlowDownBtnVisible(airFlow));
                break;
            case 6:
                airFlowUpBtn6.postValue(airFlowUpBtnVisible(airFlow));
                airFlowDownBtn6.postValue(airFlowDownBtnVisible(airFlow));
                break;
        }
    }

    /**
     * Returns true for every air flow value.
     */
    private boolean airFlowUpBtnVisible(int airFlow) {
        return true;
    }

    /**
     * Returns true for every air flow value, like airFlowUpBtnVisible.
     */
    private boolean airFlowDownBtnVisible(int airFlow) {
        return true;
    }

    /**
     * 機能：動作モード変更ボタンの表示/非表示を設定する
     * 
     * @param timerNo
     * @param operationModeData
     */
    private void checkVisibilityOperationMode(int timerNo, int operationModeData) {
        switch (timerNo) {
            case 1:
                operationModeBtnRight1.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft1.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
            case 2:
                operationModeBtnRight2.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft2.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
            case 3:
                operationModeBtnRight3.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft3.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
            case 4:
                operationModeBtnRight4.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft4.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
            case 5:
                operationModeBtnRight5.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft5.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
            case 6:
                operationModeBtnRight6.postValue(operationModeChangeBtnRightVisible(operationModeData));
                operationModeBtnLeft6.postValue(operationModeChangeBtnLeftVisible(operationModeData));
                break;
        }
    }

    /**
     * Both operation mode visibility helpers return true whatever the mode is.
     */
    private boolean operationModeChangeBtnLeftVisible(int operationModeData) {
        return true;
    }

    private boolean operationModeChangeBtnRightVisible(int operationModeData) {
        return true;
    }

    /**
     * Posts the visibility of the vertical wind buttons for one slot, using helpers that return
     * true for any value.
     */
    private void checkVisibilityWindUD(int timerNo, int windDirectionUDData) {
        switch (timerNo) {
            case 1:
                windDirectionUpBtn1.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn1.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
            case 2:
                windDirectionUpBtn2.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn2.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
            case 3:
                windDirectionUpBtn3.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn3.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
            case 4:
                windDirectionUpBtn4.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn4.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
            case 5:
                windDirectionUpBtn5.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn5.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
            case 6:
                windDirectionUpBtn6.postValue(windDirectionUpBtnVisible(windDirectionUDData));
                windDirectionDownBtn6.postValue(windDirectionDownBtnVisible(windDirectionUDData));
                break;
        }
    }

    private boolean windDirectionUpBtnVisible(int windDirectionUDData) {
        return true;
    }

    private boolean windDirectionDownBtnVisible(int windDirectionUDData) {
        return true;
    }

    /**
     * Posts the visibility of the horizontal wind buttons for one slot. Left and right are both
     * true for any value.
     */
    private void checkVisibilityWindLR(int timerNo, int windDirectionLRData) {
        switch (timerNo) {
            case 1:
                windDirectionLeftBtn1.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn1.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
            case 2:
                windDirectionLeftBtn2.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn2.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
            case 3:
                windDirectionLeftBtn3.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn3.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
            case 4:
                windDirectionLeftBtn4.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn4.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
            case 5:
                windDirectionLeftBtn5.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn5.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
            case 6:
                windDirectionLeftBtn6.postValue(windDirectionLeftBtnVisible(windDirectionLRData));
                windDirectionRightBtn6.postValue(windDirectionRightBtnVisible(windDirectionLRData));
                break;
        }
    }

    private boolean windDirectionLeftBtnVisible(int windDirectionLRData) {
        return true;
    }

    private boolean windDirectionRightBtnVisible(int windDirectionLRData) {
        return true;
    }

    /**
     * Clears all seven flags, then sets the chosen one. Pending postValue calls on the same
     * LiveData merge, so the chosen day's observers see only true. An id outside "0" to "6" leaves
     * every tab unselected, and a null id throws in the string switch.
     */
    private void changeFlagDayOfWeek(String dayOfTheWeek) {
        sundaySelected.postValue(false);
        mondaySelected.postValue(false);
        tuesdaySelected.postValue(false);
        wednesdaySelected.postValue(false);
        thursdaySelected.postValue(false);
        fridaySelected.postValue(false);
        saturdaySelected.postValue(false);
        switch (dayOfTheWeek) {
            case "0":
                sundaySelected.postValue(true);
                break;
            case "1":
                mondaySelected.postValue(true);
                break;
            case "2":
                tuesdaySelected.postValue(true);
                break;
            case "3":
                wednesdaySelected.postValue(true);
                break;
            case "4":
                thursdaySelected.postValue(true);
                break;
            case "5":
                fridaySelected.postValue(true);
                break;
            case "6":
                saturdaySelected.postValue(true);
                break;
        }
    }

    /**
     * カレンダー設定チェック結果取得
     */
    private final Observer calendarObserver = new Observer() {
        // Receives the calendar check result during a save. Result 0 asks for confirmation, 1
        // saves directly, UN_AUTHORIZED stops silently, and anything else shows an error.
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // Progress is dismissed before any dialog. save shows it again if the user goes ahead.
            MainActivity.instance.dismissProgressDialog();
            handler.post(() -> {
                ResultCode resultCode = (ResultCode) o;
                Log.d("AirconAppDebugLog:weekly", String.valueOf(resultCode.getResult()));
                // Result 0: the user confirms. Yes calls save, while No only releases savingFlag,
                // so the edits stay pending.
                if (resultCode.getResult() == 0) {
                    AlertDialogs.showYesNoDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_calender_check,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no, (dialog, which) -> save(),
                            (dialog, which) -> savingFlag = false);
                } else if (resultCode.getResult() == 1) {
                    // Result 1 saves without asking.
                    save();
                } else if (resultCode.getResult() == Code.UN_AUTHORIZED) {
                    // UN_AUTHORIZED returns without a dialog and without clearing savingFlag.
                    return;
                } else {
                    AlertDialogs.createErrorLinkAlertDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_unexpected_error_link,
                            R.string.button_ok, (dialog, which) -> {
                            }, getErrorCode());
                    // An unexpected result releases the save lock after the error dialog.
                    savingFlag = false;
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // Logs the failure, releases the save lock and shows the error dialog on the main
            // thread.
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            MainActivity.instance.dismissProgressDialog();
            savingFlag = false;
            handler.post(() -> AlertDialogs.createErrorLinkAlertDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_unexpected_error_link, R.string.button_ok, (dialog, which) -> {
            }, getErrorCode()));
        }

        @Override
        public void onComplete() {
        }
    };
    //endregion

    //region 保存処理
    /**
     * 機能：週間タイマーデータ保存
     */
    private void updateWeeklyTimerInformation() {
        // 更新用エンティティ
        RequestWeeklyTimerUpdateEntity requestWeeklyTimerUpdateEntity = new RequestWeeklyTimerUpdateEntity();
        // アップデート必要なデータのモデル設定
        RequestWeeklyTimerUpdateEntity.Contents contents = requestWeeklyTimerUpdateEntity.new Contents();
        // weekId is the tab that was loaded last. It only moves to a new tab when that tab's data
        // has been loaded, so a save always targets the tab whose data is on screen.
        contents.airconId = airconId;
        // The update request is sent for this aircon and this weekId, with one TimerSetting per
        // slot whose data has been delivered.
        contents.weekId = weekId;
        // A slot is included only if all six of its LiveData values have been delivered. getValue
        // does not see values still pending from postValue. If any value is missing, timerSetting1
        // is simply not assigned. The time string itself is not checked.
        if (timerExecutionTimer1.getValue() != null && operationTimer1.getValue() != null
                && operationModeDataTimer1.getValue() != null && airFlowDataTimer1.getValue() != null
                && windUDDataTimer1.getValue() != null && windLRDataTimer1.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer1.getValue() ? 1 : 0;
            // Booleans become 1 or 0 in the request. entrust comes from the plain field, not from
            // the entrust LiveData.
            int operation = operationTimer1.getValue() ? 1 : 0;
            int entrust = entrustDataTimer1 ? 1 : 0;
            // Argument order: timer enabled, time, operation, mode, Celsius temperature from
            // presetTemp, and raw air flow, vertical wind and horizontal wind, then entrust.
            contents.timerSetting1 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer1.getValue(), operation, operationModeDataTimer1.getValue(),
                    presetTemp[0], airFlowDataTimer1.getValue(), windUDDataTimer1.getValue(),
                    windLRDataTimer1.getValue(), entrust);
        }
        // Slot 2 follows the same null check and mapping, with presetTemp index 1. Slots 3 to 6
        // continue with indexes 2 to 5.
        if (timerExecutionTimer2.getValue() != null && operationTimer2.getValue() != null
                && operationModeDataTimer2.getValue() != null && airFlowDataTimer2.getValue() != null
                && windUDDataTimer2.getValue() != null && windLRDataTimer2.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer2.getValue() ? 1 : 0;
            int operation = operationTimer2.getValue() ? 1 : 0;
            int entrust = entrustDataTimer2 ? 1 : 0;
            contents.timerSetting2 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer2.getValue(), operation, operationModeDataTimer2.getValue(),
                    presetTemp[1], airFlowDataTimer2.getValue(), windUDDataTimer2.getValue(),
                    windLRDataTimer2.getValue(), entrust);
        }

        if (timerExecutionTimer3.getValue() != null && operationTimer3.getValue() != null
                && operationModeDataTimer3.getValue() != null && airFlowDataTimer3.getValue() != null
                && windUDDataTimer3.getValue() != null && windLRDataTimer3.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer3.getValue() ? 1 : 0;
            int operation = operationTimer3.getValue() ? 1 : 0;
            int entrust = entrustDataTimer3 ? 1 : 0;
            contents.timerSetting3 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer3.getValue(), operation, operationModeDataTimer3.getValue(),
                    presetTemp[2], airFlowDataTimer3.getValue(), windUDDataTimer3.getValue(),
                    windLRDataTimer3.getValue(), entrust);
        }

        if (timerExecutionTimer4.getValue() != null && operationTimer4.getValue() != null
                && operationModeDataTimer4.getValue() != null && airFlowDataTimer4.getValue() != null
                && windUDDataTimer4.getValue() != null && windLRDataTimer4.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer4.getValue() ? 1 : 0;
            int operation = operationTimer4.getValue() ? 1 : 0;
            int entrust = entrustDataTimer4 ? 1 : 0;
            contents.timerSetting4 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer4.getValue(), operation, operationModeDataTimer4.getValue(),
                    presetTemp[3], airFlowDataTimer4.getValue(), windUDDataTimer4.getValue(),
                    windLRDataTimer4.getValue(), entrust);
        }

        if (timerExecutionTimer5.getValue() != null && operationTimer5.getValue() != null
                && operationModeDataTimer5.getValue() != null && airFlowDataTimer5.getValue() != null
                && windUDDataTimer5.getValue() != null && windLRDataTimer5.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer5.getValue() ? 1 : 0;
            int operation = operationTimer5.getValue() ? 1 : 0;
            int entrust = entrustDataTimer5 ? 1 : 0;
            contents.timerSetting5 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer5.getValue(), operation, operationModeDataTimer5.getValue(),
                    presetTemp[4], airFlowDataTimer5.getValue(), windUDDataTimer5.getValue(),
                    windLRDataTimer5.getValue(), entrust);
        }

        if (timerExecutionTimer6.getValue() != null && operationTimer6.getValue() != null
                && operationModeDataTimer6.getValue() != null && airFlowDataTimer6.getValue() != null
                && windUDDataTimer6.getValue() != null && windLRDataTimer6.getValue() != null) {
            // モデル更新
            int timerExecution = timerExecutionTimer6.getValue() ? 1 : 0;
            int operation = operationTimer6.getValue() ? 1 : 0;
            int entrust = entrustDataTimer6 ? 1 : 0;
            contents.timerSetting6 = requestWeeklyTimerUpdateEntity.new TimerSetting(timerExecution,
                    timerTimeTimer6.getValue(), operation, operationModeDataTimer6.getValue(),
                    presetTemp[5], airFlowDataTimer6.getValue(), windUDDataTimer6.getValue(),
                    windLRDataTimer6.getValue(), entrust);
        }
        // The filled contents are attached before mapping, so updateMapper serializes all slots
        // that were included.
        requestWeeklyTimerUpdateEntity.contents = contents;
        // アップデート用リクエスト電文を作成
        RequestWeeklyTimerMapper mapper = new RequestWeeklyTimerMapper();
        // The mapper turns the request entity into the JSON string that
        // updateWeeklyTimerInformation sends, with updateObserver receiving the result.
        String updateJsonData = mapper.updateMapper(requestWeeklyTimerUpdateEntity);
        // アップデート
        mWeeklyTimerUseCase.updateWeeklyTimerInformation(updateObserver, updateJsonData);
    }

    /**
     * 機能：週間タイマーの更新結果取得
     */
    private final Observer updateObserver = new Observer() {
        // Handles the save result. Result 0 means saved, 1 triggers a reload prompt, UN_AUTHORIZED
        // stops silently, and any other result offers a retry.
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // The lock is released before any dialog. The retry path calls save, which takes the
            // lock again.
            MainActivity.instance.dismissProgressDialog();
            savingFlag = false;
            handler.post(() -> {
                ResultCode resultCode = (ResultCode) o;
                Log.d("AirconAppDebugLog:weekly", String.valueOf(resultCode.getResult()));
                // Unauthorized results end here without a dialog.
                if (resultCode.getResult() == Code.UN_AUTHORIZED) {
                    return;
                }
                // Only 0 and 1 pass. For example, result 2 offers a retry whose Yes calls save
                // directly, without repeating the version or calendar checks.
                if (!isCheckUpdateSuccess(resultCode.getResult())) {
                    AlertDialogs.createErrorLinkConfirmDialog(R.string.dialog_weekly_timer_save_title,
                            R.string.dialog_unexpected_error_retry_link, R.string.dialog_answer_yes,
                            R.string.dialog_answer_no, (dialog, which) -> save(), (dialog, which) -> {
                            }, getErrorCode());
                } else if (resultCode.getResult() == 0) {
                    // Only result 0 clears the unsaved flag and shows the saved toast.
                    statChangeFlag = false;
                    // 保存success
                    SingleToast.show(R.string.dialog_save_timer, Toast.LENGTH_SHORT);
                }
                // Result 1 keeps statChangeFlag set and asks to reload. Yes calls load, which
                // returns to the Sunday tab and replaces the edits with the server data.
                if (resultCode.getResult() == 1) {
                    AlertDialogs.showYesNoDialog(R.string.dialog_weekly_timer_save_title,
                            R.string.dialog_duplicate_server, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> load(airconId, modelNo), (dialog, which) -> {
                            });
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            MainActivity.instance.dismissProgressDialog();
            Log.e("WeeklyTimerViewModel", (e != null) ? e.getMessage() : "", e);
            // A failed request releases the save lock and shows a plain error dialog without a
            // retry. statChangeFlag stays set, so the user can save again.
            savingFlag = false;
            handler.post(() -> AlertDialogs.createErrorLinkAlertDialog(R.string.dialog_weekly_timer_save_title, R.string.dialog_unexpected_error_link,
                    R.string.button_ok, (dialog, which) -> {
                    }, getErrorCode()));
        }

        @Override
        public void onComplete() {
            // Releases the save lock when the update stream ends.
            savingFlag = false;
        }
    };

    /**
     * True for results 0 and 1. Both are handled in updateObserver: 0 as saved, 1 with the reload
     * prompt.
     */
    private boolean isCheckUpdateSuccess(int result) {
        return result == 0 || result == 1;
    }
    //endregion

    //region mutableLiveData取得
    public MutableLiveData<Boolean> getTimerExecutionTimer1() {
        // The getters hand out the MutableLiveData objects themselves, so the view observes the
        // same instances that this class posts to.
        return timerExecutionTimer1;
    }

    public MutableLiveData<Boolean> getOperationTimer1() {
        return operationTimer1;
    }

    public MutableLiveData<String> getTimerTimeTimer1() {
        return timerTimeTimer1;
    }

    /**
     * Temperature display string of the slot, already converted to the configured unit.
     */
    public MutableLiveData<String> getTempsettingTimer1() {
        return tempsettingTimer1;
    }

    /**
     * Air flow image resource id for the slot, not the raw level.
     */
    public MutableLiveData<Integer> getAirFlowTimer1() {
        return airFlowTimer1;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer1() {
        return windDirectionUDTimer1;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer1() {
        return windDirectionLRTimer1;
    }

    public MutableLiveData<Boolean> getEntrustTimer1() {
        return entrustTimer1;
    }

    public MutableLiveData<Boolean> getTimerExecutionTimer2() {
        return timerExecutionTimer2;
    }

    public MutableLiveData<Boolean> getOperationTimer2() {
        return operationTimer2;
    }

    public MutableLiveData<String> getTimerTimeTimer2() {
        return timerTimeTimer2;
    }

    public MutableLiveData<String> getTempsettingTimer2() {
        return tempsettingTimer2;
    }

    public MutableLiveData<Integer> getAirFlowTimer2() {
        return airFlowTimer2;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer2() {
        return windDirectionUDTimer2;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer2() {
        return windDirectionLRTimer2;
    }

    public MutableLiveData<Boolean> getEntrustTimer2() {
        return entrustTimer2;
    }

    public MutableLiveData<Boolean> getTimerExecutionTimer3() {
        return timerExecutionTimer3;
    }

    public MutableLiveData<Boolean> getOperationTimer3() {
        return operationTimer3;
    }

    public MutableLiveData<String> getTimerTimeTimer3() {
        return timerTimeTimer3;
    }

    public MutableLiveData<String> getTempsettingTimer3() {
        return tempsettingTimer3;
    }

    public MutableLiveData<Integer> getAirFlowTimer3() {
        return airFlowTimer3;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer3() {
        return windDirectionUDTimer3;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer3() {
        return windDirectionLRTimer3;
    }

    public MutableLiveData<Boolean> getEntrustTimer3() {
        return entrustTimer3;
    }

    public MutableLiveData<Boolean> getTimerExecutionTimer4() {
        return timerExecutionTimer4;
    }

    public MutableLiveData<Boolean> getOperationTimer4() {
        return operationTimer4;
    }

    public MutableLiveData<String> getTimerTimeTimer4() {
        return timerTimeTimer4;
    }

    public MutableLiveData<String> getTempsettingTimer4() {
        return tempsettingTimer4;
    }

    public MutableLiveData<Integer> getAirFlowTimer4() {
        return airFlowTimer4;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer4() {
        return windDirectionUDTimer4;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer4() {
        return windDirectionLRTimer4;
    }

    public MutableLiveData<Boolean> getEntrustTimer4() {
        return entrustTimer4;
    }

    public MutableLiveData<Boolean> getTimerExecutionTimer5() {
        return timerExecutionTimer5;
    }

    public MutableLiveData<Boolean> getOperationTimer5() {
        return operationTimer5;
    }

    public MutableLiveData<String> getTimerTimeTimer5() {
        return timerTimeTimer5;
    }

    public MutableLiveData<String> getTempsettingTimer5() {
        return tempsettingTimer5;
    }

    public MutableLiveData<Integer> getAirFlowTimer5() {
        return airFlowTimer5;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer5() {
        return windDirectionUDTimer5;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer5() {
        return windDirectionLRTimer5;
    }

    public MutableLiveData<Boolean> getEntrustTimer5() {
        return entrustTimer5;
    }

    public MutableLiveData<Boolean> getTimerExecutionTimer6() {
        return timerExecutionTimer6;
    }

    public MutableLiveData<Boolean> getOperationTimer6() {
        return operationTimer6;
    }

    public MutableLiveData<String> getTimerTimeTimer6() {
        return timerTimeTimer6;
    }

    public MutableLiveData<String> getTempsettingTimer6() {
        return tempsettingTimer6;
    }

    public MutableLiveData<Integer> getAirFlowTimer6() {
        return airFlowTimer6;
    }

    public MutableLiveData<Integer> getWindDirectionUDTimer6() {
        return windDirectionUDTimer6;
    }

    public MutableLiveData<Integer> getWindDirectionLRTimer6() {
        return windDirectionLRTimer6;
    }

    public MutableLiveData<Boolean> getEntrustTimer6() {
        return entrustTimer6;
    }

    /**
     * Raw operation mode values. operationModeToStringId and showTemp take these to pick labels
     * and to decide whether the temperature is shown.
     */
    public MutableLiveData<Integer> getOperationModeDataTimer1() {
        return operationModeDataTimer1;
    }

    public MutableLiveData<Integer> getOperationModeDataTimer2() {
        return operationModeDataTimer2;
    }

    public MutableLiveData<Integer> getOperationModeDataTimer3() {
        return operationModeDataTimer3;
    }

    public MutableLiveData<Integer> getOperationModeDataTimer4() {
        return operationModeDataTimer4;
    }

    public MutableLiveData<Integer> getOperationModeDataTimer5() {
        return operationModeDataTimer5;
    }

    public MutableLiveData<Integer> getOperationModeDataTimer6() {
        return operationModeDataTimer6;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer1() {
        return airFlowDataTimer1;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer2() {
        return airFlowDataTimer2;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer3() {
        return airFlowDataTimer3;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer4() {
        return airFlowDataTimer4;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer5() {
        return airFlowDataTimer5;
    }

    public MutableLiveData<Integer> getAirFlowDataTimer6() {
        return airFlowDataTimer6;
    }

    /**
     * Raw vertical wind values, which the view passes back to the wind direction click handlers.
     */
    public MutableLiveData<Integer> getWindUDDataTimer1() {
        return windUDDataTimer1;
    }

    public MutableLiveData<Integer> getWindUDDataTimer2() {
        return windUDDataTimer2;
    }

    public MutableLiveData<Integer> getWindUDDataTimer3() {
        return windUDDataTimer3;
    }

    public MutableLiveData<Integer> getWindUDDataTimer4() {
        return windUDDataTimer4;
    }

    public MutableLiveData<Integer> getWindUDDataTimer5() {
        return windUDDataTimer5;
    }

    public MutableLiveData<Integer> getWindUDDataTimer6() {
        return windUDDataTimer6;
    }

    public MutableLiveData<Integer> getWindLRDataTimer1() {
        return windLRDataTimer1;
    }

    public MutableLiveData<Integer> getWindLRDataTimer2() {
        return windLRDataTimer2;
    }

    public MutableLiveData<Integer> getWindLRDataTimer3() {
        return windLRDataTimer3;
    }

    public MutableLiveData<Integer> getWindLRDataTimer4() {
        return windLRDataTimer4;
    }

    public MutableLiveData<Integer> getWindLRDataTimer5() {
        return windLRDataTimer5;
    }

    public MutableLiveData<Integer> getWindLRDataTimer6() {
        return windLRDataTimer6;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight1() {
        return operationModeBtnRight1;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight2() {
        return operationModeBtnRight2;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight3() {
        return operationModeBtnRight3;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight4() {
        return operationModeBtnRight4;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight5() {
        return operationModeBtnRight5;
    }

    public MutableLiveData<Boolean> getOperationModeBtnRight6() {
        return operationModeBtnRight6;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft1() {
        return operationModeBtnLeft1;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft2() {
        return operationModeBtnLeft2;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft3() {
        return operationModeBtnLeft3;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft4() {
        return operationModeBtnLeft4;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft5() {
        return operationModeBtnLeft5;
    }

    public MutableLiveData<Boolean> getOperationModeBtnLeft6() {
        return operationModeBtnLeft6;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn1() {
        return airFlowUpBtn1;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn2() {
        return airFlowUpBtn2;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn3() {
        return airFlowUpBtn3;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn4() {
        return airFlowUpBtn4;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn5() {
        return airFlowUpBtn5;
    }

    public MutableLiveData<Boolean> getAirFlowUpBtn6() {
        return airFlowUpBtn6;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn1() {
        return airFlowDownBtn1;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn2() {
        return airFlowDownBtn2;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn3() {
        return airFlowDownBtn3;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn4() {
        return airFlowDownBtn4;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn5() {
        return airFlowDownBtn5;
    }

    public MutableLiveData<Boolean> getAirFlowDownBtn6() {
        return airFlowDownBtn6;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn1() {
        return windDirectionUpBtn1;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn2() {
        return windDirectionUpBtn2;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn3() {
        return windDirectionUpBtn3;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn4() {
        return windDirectionUpBtn4;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn5() {
        return windDirectionUpBtn5;
    }

    public MutableLiveData<Boolean> getWindDirectionUpBtn6() {
        return windDirectionUpBtn6;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn1() {
        return windDirectionDownBtn1;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn2() {
        return windDirectionDownBtn2;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn3() {
        return windDirectionDownBtn3;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn4() {
        return windDirectionDownBtn4;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn5() {
        return windDirectionDownBtn5;
    }

    public MutableLiveData<Boolean> getWindDirectionDownBtn6() {
        return windDirectionDownBtn6;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn1() {
        return windDirectionRightBtn1;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn2() {
        return windDirectionRightBtn2;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn3() {
        return windDirectionRightBtn3;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn4() {
        return windDirectionRightBtn4;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn5() {
        return windDirectionRightBtn5;
    }

    public MutableLiveData<Boolean> getWindDirectionRightBtn6() {
        return windDirectionRightBtn6;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn1() {
        return windDirectionLeftBtn1;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn2() {
        return windDirectionLeftBtn2;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn3() {
        return windDirectionLeftBtn3;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn4() {
        return windDirectionLeftBtn4;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn5() {
        return windDirectionLeftBtn5;
    }

    public MutableLiveData<Boolean> getWindDirectionLeftBtn6() {
        return windDirectionLeftBtn6;
    }

    /**
     * Day tab selection flags set by changeFlagDayOfWeek.
     */
    public MutableLiveData<Boolean> isSundaySelected() {
        return sundaySelected;
    }

    public MutableLiveData<Boolean> isMondaySelected() {
        return mondaySelected;
    }

    public MutableLiveData<Boolean> isTuesdaySelected() {
        return tuesdaySelected;
    }

    public MutableLiveData<Boolean> isWednesdaySelected() {
        return wednesdaySelected;
    }

    public MutableLiveData<Boolean> isThursdaySelected() {
        return thursdaySelected;
    }

    public MutableLiveData<Boolean> isFridaySelected() {
        return fridaySelected;
    }

    public MutableLiveData<Boolean> isSaturdaySelected() {
        return saturdaySelected;
    }

    /**
     * Inverse of the slot's timer enabled flag.
     */
    public MutableLiveData<Boolean> isSimpleTimer1() {
        return simpleTimer1;
    }

    public MutableLiveData<Boolean> isSimpleTimer2() {
        return simpleTimer2;
    }

    public MutableLiveData<Boolean> isSimpleTimer3() {
        return simpleTimer3;
    }

    public MutableLiveData<Boolean> isSimpleTimer4() {
        return simpleTimer4;
    }

    public MutableLiveData<Boolean> isSimpleTimer5() {
        return simpleTimer5;
    }

    public MutableLiveData<Boolean> isSimpleTimer6() {
        return simpleTimer6;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled1() {
        return isWindDirectionEnabled1;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled2() {
        return isWindDirectionEnabled2;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled3() {
        return isWindDirectionEnabled3;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled4() {
        return isWindDirectionEnabled4;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled5() {
        return isWindDirectionEnabled5;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled6() {
        return isWindDirectionEnabled6;
    }

    /**
     * Plain entrust snapshots, not observable. They return the value that will be saved, which can
     * differ from entrustTimer after onClickOperation.
     */
    public boolean getEntrustDataTimer1() {
        return entrustDataTimer1;
    }

    public boolean getEntrustDataTimer2() {
        return entrustDataTimer2;
    }

    public boolean getEntrustDataTimer3() {
        return entrustDataTimer3;
    }

    public boolean getEntrustDataTimer4() {
        return entrustDataTimer4;
    }

    public boolean getEntrustDataTimer5() {
        return entrustDataTimer5;
    }

    public boolean getEntrustDataTimer6() {
        return entrustDataTimer6;
    }
    //endregion

    //region 画像選択
    /**
     * 動作モード文字列選択
     */
    private int operationModeConvertString(int operationModeData) {
        // Maps a raw mode from 0 to 4 to a label resource. Any other value keeps the auto_mode
        // default.
        int operationMode = R.string.auto_mode;
        switch (operationModeData) {
            case 0:
                operationMode = R.string.auto_mode;
                break;
            case 1:
                operationMode = R.string.cool_mode;
                break;
            case 2:
                operationMode = R.string.hot_mode;
                break;
            case 3:
                operationMode = R.string.air_flow_mode;
                break;
            case 4:
                operationMode = R.string.dry_mode;
                break;
        }
        return operationMode;
    }

    /**
     * 風量画像選択
     */
    private Integer airFlowConvertIm(int airFlowData) {
        // Maps a raw air flow level from 0 to 4 to an image. Level 0 uses a language-specific
        // image, where a null or "ja" display language picks the _ja variant and any other
        // language picks _en. Other levels give null.
        Integer airFlow = null;
        // The display language is read again on every conversion, so a language change shows up on
        // the next load or click.
        String appLanguage = new LanguageTimezoneSettingRepository().getDisplayLanguage();
        switch (airFlowData) {
            case 0:
                if (appLanguage == null || appLanguage.equals("ja")) {
                    airFlow = R.drawable.im_b_flow_0_ja;
                } else {
                    airFlow = R.drawable.im_b_flow_0_en;
                }
                break;
            case 1:
                airFlow = R.drawable.im_b_flow_1;
                break;
            case 2:
                airFlow = R.drawable.im_b_flow_2;
                break;
            case 3:
                airFlow = R.drawable.im_b_flow_3;
                break;
            case 4:
                airFlow = R.drawable.im_b_flow_4;
                break;
        }
        return airFlow;
    }

    /**
     * 風向の上下画像選択
     */
    private Integer windUDConvertIm(int windDirectionUDData) {
        // Maps raw vertical wind values 0 to 4 to images, and gives null for anything else.
        Integer windDirection = null;
        switch (windDirectionUDData) {
            case 0:
                windDirection = R.drawable.im_b_ud_0;
                break;
            case 1:
                windDirection = R.drawable.im_b_ud_1;
                break;
            case 2:
                windDirection = R.drawable.im_b_ud_2;
                break;
            case 3:
                windDirection = R.drawable.im_b_ud_3;
                break;
            case 4:
                windDirection = R.drawable.im_b_ud_4;
                break;
        }
        return windDirection;
    }

    /**
     * 風向の左右画像選択
     */
    private Integer windLRConvertIm(int windDirectionLRData) {
        // Maps raw horizontal wind values 0 to 7 to images, and gives null for anything else.
        Integer windDirectionLRView = null;
        switch (windDirectionLRData) {
            case 0:
                windDirectionLRView = R.drawable.im_b_lr_0;
                break;
            case 1:
                windDirectionLRView = R.drawable.im_b_lr_1;
                break;
            case 2:
                windDirectionLRView = R.drawable.im_b_lr_2;
                break;
            case 3:
                windDirectionLRView = R.drawable.im_b_lr_3;
                break;
            case 4:
                windDirectionLRView = R.drawable.im_b_lr_4;
                break;
            case 5:
                windDirectionLRView = R.drawable.im_b_lr_5;
                break;
            case 6:
                windDirectionLRView = R.drawable.im_b_lr_6;
                break;
            case 7:
                windDirectionLRView = R.drawable.im_b_lr_7;
                break;
        }
        return windDirectionLRView;
    }
    //endregion

    /**
     * operationMode数値文字列に変換
     */
    public int operationModeToStringId(MutableLiveData<Integer> directionMode) {
        // A mode that has not loaded yet is labelled as auto. Known values use the same mapping as
        // operationModeConvertString.
        Integer operationMode = directionMode.getValue();
        if (operationMode == null) {
            return R.string.auto_mode;
        }
        int resourceId = R.string.auto_mode;
        switch (operationMode) {
            case 0:
                resourceId = R.string.auto_mode;
                break;
            case 1:
                resourceId = R.string.cool_mode;
                break;
            case 2:
                resourceId = R.string.hot_mode;
                break;
            case 3:
                resourceId = R.string.air_flow_mode;
                break;
            case 4:
                resourceId = R.string.dry_mode;
                break;
        }
        return resourceId;
    }

    /**
     * Steps the slot's Celsius temperature by one unit-aware increment within the limits for its
     * model and mode. If the use case returns the same value, as at a limit, nothing is posted and
     * statChangeFlag stays as it was.
     */
    private void doAddTemp(final int timerNo, final Constants.TempAddType tempAddType) {
        double oldTemp = presetTemp[timerNo - 1];
        ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        // Objects.requireNonNull throws a NullPointerException if the slot's mode has not loaded
        // yet, so the temperature buttons must not act before the first load.
        Constants.TempItemType tempItemType = modelNoType.getTempItemType(Objects.requireNonNull(operationModeDataTimers[timerNo - 1].getValue()), false);
        double newTemp = airconStatChangeUseCase.addTemp(oldTemp, tempItemType, tempAddType,
                tempUnit);
        // Exact double comparison. Any difference returned by addTemp counts as a change.
        if (newTemp == oldTemp) {
            return;
        }
        statChangeFlag = true;
        doUpdatePresetTemp(timerNo, newTemp);
    }

    /**
     * Stores the Celsius value, then posts it as text, converted with Util.temperatureCtoF when
     * the unit is not Celsius. For example, 24.0 in Celsius posts "24.0". timerNo must be 1 to 6,
     * or the array access throws.
     */
    private void doUpdatePresetTemp(final int timerNo, final double temp) {
        this.presetTemp[timerNo - 1] = temp;
        this.tempsettingTimers[timerNo - 1].postValue(String.valueOf(tempUnit.isCelsius() ? temp : Util.temperatureCtoF(temp)));
    }

    /**
     * Fits a temperature into the limits for the given mode and always writes the result, even if
     * it did not change. It never sets statChangeFlag; the calling mode handlers do that.
     */
    private void doAdjustTemp(final int timerNo, final int operationMode, final double temp) {
        ModelNoType modelNoType = ModelNoType.getModelNoType(this.modelNo);
        Constants.TempItemType tempItemType = modelNoType.getTempItemType(operationMode, false);
        AirconStatChangeUseCase airconStatChangeUseCase = new AirconStatChangeUseCase();
        double newTemp = airconStatChangeUseCase.adjustTemp(temp, tempItemType);
        this.doUpdatePresetTemp(timerNo, newTemp);
    }

    /**
     * Starts from the error code held by AirconApp, or from a new entity if there is none. It tags
     * the entity with the A13WeeklyTimer view type before the error dialogs receive it.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A13WeeklyTimer);
        return errorCode;
    }
}
