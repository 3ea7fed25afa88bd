/*
 * ViewModel for the operation-data chart screen of one air conditioner. It holds the LiveData the
 * layout binds to: input visibility, electricity bill settings, the collection on/off switch, the
 * chart entity and the enabled flag. getOperationDataInitProcessForView, doGetOperationData() and
 * onOnOffButtonClick each call checkAppVersion, which records whether a LOAD or an UPDATE should
 * follow. doShowVersionUpObserver then posts a version-up event, runs the data fetch or the
 * presenter's collection update, or shows a retry dialog. The presenter reports back through the
 * Listener methods, and initialize must run first because it creates the presenter and fills
 * currentDates.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.OperationDataEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.OperationDataPresenter;
import jp.co.solvirel.smartmair.presenter.OperationDataPresenterInterface;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.view.OperationDataChartView;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.CsvFormatUtil;
import jp.co.solvirel.smartmair.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's Listener, so updateView, showErrorDialog, outputCsv and
 * cancelUpdateOperationDataCollection are called from OperationDataPresenter rather than from the
 * layout.
 */
public class OperationDataGraphViewModel extends ViewModel
        implements OperationDataPresenter.Listener {

    private final static String TAG = OperationDataGraphViewModel.class.getSimpleName();

    /**
     * Set to true after a bill setting is committed or the currency changes, and no method in this
     * class resets it to false.
     */
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>(false);
    /**
     * Stays null until updateView or setSelectedBillCurrencyPosition stores a position. While it
     * is null, both the text watcher and the currency spinner handler do nothing.
     */
    private final MutableLiveData<Integer> selectedBillCurrencyPosition = new MutableLiveData<>();

    /**
     * Exposed only through its getter and never changed here. The chart actually drawn is taken
     * from the chartType field.
     */
    private final MutableLiveData<Integer> selectedChartTypePosition = new MutableLiveData<>(0);

    /**
     * Text of the unit-price field. It is filled from the fetched unit in updateView, or from the
     * string array entry at the chosen currency position.
     */
    public final MutableLiveData<String> electricBill = new MutableLiveData<>();
    /**
     * The data-collection switch state. The constructor posts false, but postValue applies the
     * value later, so getValue can still be null right after construction.
     */
    private final MutableLiveData<Boolean> collectOperationData = new MutableLiveData<>();
    /**
     * Receives one chart Entity per successful fetch, built in updateView.
     */
    private final MutableLiveData<OperationDataChartView.Entity> updateViewLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<String> dateTextViewLiveData = new MutableLiveData<>();

    /**
     * These defaults show the year spinner only, which matches the initial dateType of Year.
     */
    public final MutableLiveData<Boolean> isVisibleDateTextView = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isVisibleYearSpinner = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isVisibleMonthSpinner = new MutableLiveData<>(false);
    /**
     * Stays false until updateView runs, or until the user declines a retry after a failed version
     * check for a LOAD.
     */
    public final MutableLiveData<Boolean> isViewEnabled = new MutableLiveData<>(false);

    /**
     * Together with the next flag, this makes the handlers skip the first currency selection and
     * the first text change. Until both flags are set, updateView keeps overwriting the bill
     * fields with fetched values.
     */
    private boolean hasInitializedByUnit = false;
    private boolean hasInitializedByElectricBill = false;

    /**
     * One int date per DateType, indexed by rawValue(). initialize formats maxDate with a yyyy,
     * yyyyMM or yyyyMMdd pattern for the matching slot, and setCurrentDate overwrites only the
     * slot of the current dateType.
     */
    private int[] currentDates = {0, 0, 0};

    /**
     * Changed by the chart spinner and read only when updateView builds the chart entity, so a
     * change shows on the next fetch.
     */
    private OperationDataChartView.ChartType chartType = OperationDataChartView.ChartType.PowerConsumptionBarChart;

    /**
     * Controls which inputs are visible, which aggregation unit is requested and which slot of
     * currentDates is used.
     */
    private OperationDataChartView.DateType dateType = OperationDataChartView.DateType.Year;
    private OperationDataPresenterInterface presenter;
    /**
     * Fixed when the ViewModel is created. The minimum dates and the initial currentDates are all
     * derived from it.
     */
    private final LocalDate maxDate = LocalDate.now();
    private int selectedYear;
    private int selectedMonth;
    private String airconId;
    // 初回の画面更新後にtrueとなり、日付タイプ変更時の再取得を許可するフラグ
    private boolean canUpdateView = false;

    /**
     * checkAppVersion sets this before starting the check. The observer and the negative dialog
     * action read it afterwards, so a retry repeats the same follow-up action.
     */
    private AppVersionCheckStatus status = null;

    /**
     * Set to true by the initial load and to false by a redraw. It is passed to the presenter when
     * a LOAD follows the version check.
     */
    private boolean canGetLatestDataStatus = false;

    // バージョンチェック結果を受け取るObserver
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(Disposable d) {
            // not implemented.
        }

        @Override
        public void onNext(VersionCheckEntity entity) {
            // A null result takes the same path as an error: the progress dialog is dismissed and
            // a server-error retry dialog is shown.
            if (entity == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                onError(new Throwable());
                return;
            }
            // Result code 0 means the check succeeded. NETWORK_EXCEPTION gets its own retry
            // dialog, and any other code goes to onError.
            switch (entity.getResultCode()) {
                case 0:
                    // When an update is required, only the event is posted. The progress dialog is
                    // not dismissed here and no data is fetched.
                    if (entity.isShouldVersionUp()) {
                        EventBus.getDefault().post(new AppVersionUpEvent(entity.isShouldVersionUp()));
                        return;
                    }
                    MainActivity.instance.dismissProgressDialog();
                    switch (status) {
                        case LOAD:
                            // Uses the flag stored by whichever entry method started this check,
                            // so the initial load requests the latest data and a redraw does not.
                            doGetOperationData(canGetLatestDataStatus);
                            break;
                        case UPDATE:
                            // Sends the switch value that onOnOffButtonClick posted before the
                            // check, treating null as false.
                            presenter.updateOperationDataCollection(airconId, Boolean.TRUE.equals(collectOperationData.getValue()));
                            break;
                        default:
                            Log.d(TAG, "doShowVersionUpObserver.onNext 不明なステータス");
                            onError(new Throwable());
                            break;
                    }
                    break;
                case Code.NETWORK_EXCEPTION:
                    MainActivity.instance.dismissProgressDialog();
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    // Choosing yes runs the check again with the same status. Choosing no runs
                    // appVersionCheckErrorNegativeAction.
                    AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (DialogInterface dialog, int which) -> {
                                checkAppVersion(status);
                            },
                            appVersionCheckErrorNegativeAction,
                            getErrorCode());
                    break;
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    onError(new Throwable());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both retry dialogs use the same yes and no actions. They differ only in the message,
            // which here is the server-error text.
            MainActivity.instance.dismissProgressDialog();
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, e != null ? e.getMessage() : "", e);
            AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (DialogInterface dialog, int which) -> {
                        checkAppVersion(status);
                    },
                    appVersionCheckErrorNegativeAction,
                    getErrorCode());
        }

        @Override
        public void onComplete() {
            // not implemented.
        }
    };

    /**
     * After the user declines a retry, a LOAD re-enables the screen without data. An UPDATE flips
     * the switch back, because onOnOffButtonClick had already posted the new value.
     */
    private final DialogInterface.OnClickListener appVersionCheckErrorNegativeAction = (dialog, which) -> {
        switch (status) {
            case LOAD:
                isViewEnabled.postValue(true);
                break;
            case UPDATE:
                cancelUpdateOperationDataCollection();
                break;
            default:
                Log.d(TAG, "appVersionCheckErrorNegativeAction 不明なステータス");
                break;
        }
    };

    public OperationDataGraphViewModel() {
        collectOperationData.postValue(false);
    }

    public MutableLiveData<Boolean> getCollectOperationData() {
        return collectOperationData;
    }

    /**
     * Stores the position and replaces the bill text with the string array entry at that same
     * index, so the position must be within that array's bounds.
     */
    public void setSelectedBillCurrencyPosition(int position) {
        selectedBillCurrencyPosition.setValue(position);
        electricBill.setValue(MainActivity.instance.getResources().getStringArray(R.array.list_bill_oriinal)[position]);
    }

    public MutableLiveData<Integer> getSelectedBillCurrencyPosition() {
        return selectedBillCurrencyPosition;
    }

    /**
     * Must be called before any fetch, CSV output or commit, because it creates the presenter
     * those methods use. It also seeds every date slot and the selected year and month from
     * maxDate.
     */
    public void initialize(String airconId) {
        this.airconId = airconId;
        presenter = new OperationDataPresenter(this, airconId);

        for (OperationDataChartView.DateType dateType : OperationDataChartView.DateType.values()) {
            String pattern = "";
            switch (dateType) {
                case Year:
                    //年
                    pattern = "yyyy";
                    break;
                case Month:
                    //月
                    pattern = "yyyyMM";
                    break;
                case Day:
                    //日
                    pattern = "yyyyMMdd";
                    break;
            }
            // Each DateType slot gets maxDate formatted with its own pattern, so every view starts
            // on the current period.
            currentDates[dateType.rawValue()] = DateUtil.formatToIntFromDate(maxDate, pattern);
        }

        selectedYear = maxDate.getYear();
        selectedMonth = maxDate.getMonthValue();
    }

    /**
     * 運転データの表示主処理。データ取得API呼び出しの前にバージョンチェック要求を実行する。
     */
    public void getOperationDataInitProcessForView() {
        // The first display requests the latest data. The fetch itself runs only after the version
        // check succeeds.
        canGetLatestDataStatus = true;
        checkAppVersion(AppVersionCheckStatus.LOAD);
    }

    /**
     * Throttled by the shared button delay. The presenter builds the CSV text and returns it
     * through outputCsv.
     */
    public void doOutputCsv(String airconId, OperationDataEntity.AggregateUnitType aggregateUnitType) {
        // ボタン制御にかかっているかどうかを確認
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("TAG", "csvOutputButton is blocked.");
            return;
        }

        presenter.doOutputCsv(airconId, aggregateUnitType);
    }

    public TextWatcher onChangeEditText() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The first text change after creation only sets the flag. Every later change
                // commits the settings.
                if (!hasInitializedByElectricBill) {
                    hasInitializedByElectricBill = true;
                    return;
                }

                if (selectedBillCurrencyPosition.getValue() != null) {
                    if (selectedBillCurrencyPosition.getValue() == 0) {
                        // String.valueOf(0.0) gives "0.0", and the BigDecimal prints back as
                        // "0.0". With currency position 0, the committed text is therefore always
                        // "0.0", whatever was typed.
                        BigDecimal bigDecimal = new BigDecimal(String.valueOf(0.0));
                        electricBill.setValue(String.valueOf(bigDecimal));
                    }

                    // Commits the current position and text together and then flags the screen as
                    // saved.
                    presenter.commitSettings(selectedBillCurrencyPosition.getValue(), electricBill.getValue());
                    isSaved.postValue(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
    }

    /**
     * A null position means nothing has been loaded yet, so the callback is ignored without
     * consuming the first-selection skip.
     */
    public void changeSelectedBillCurrencyPosition(AdapterView<?> parent, View view, int pos, long id) {

        if (selectedBillCurrencyPosition.getValue() != null) {
            if (!hasInitializedByUnit) {
                hasInitializedByUnit = true;
                return;
            }

            int currentBillUnit = selectedBillCurrencyPosition.getValue();
            // Only a different position is stored. Re-selecting the same entry neither replaces
            // the bill text nor sets isSaved.
            if (currentBillUnit != pos) {
                setSelectedBillCurrencyPosition(pos);
                isSaved.postValue(true);
            }
        }
    }

    /**
     * ChartType.init maps the spinner index to a chart type. No refetch starts here.
     */
    public void changeSelectedChartTypePosition(AdapterView<?> parent, View view, int pos, long id) {
        chartType = OperationDataChartView.ChartType.init(pos);
    }

    /**
     * 選択された日付タイプ（年/月/日）を反映し、入力エリアの表示を切り替えて運転データを再取得する。
     */
    public void changeSelectedDateTypePosition(AdapterView<?> parent, View view, int pos, long id) {
        // canUpdateView is false until the first updateView, so selections made before then change
        // the layout without starting a second fetch.
        dateType = OperationDataChartView.DateType.init(pos);
        changeYearMonthDayInputVisibility();
        if (canUpdateView) {
            doGetOperationData();
        }
    }

    /**
     * Throttled like the other buttons. A click matching the current value is ignored.
     */
    public void onOnOffButtonClick(boolean isOn) {
        // ボタン制御にかかっているかどうかを確認
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("TAG", "onOnOffButtonClick is blocked.");
            return;
        }

        Log.d("TAG", "onOnOffButtonClick is unblocked.");

        // A null value falls through, so the click counts as a change.
        if (collectOperationData.getValue() != null) {
            if (collectOperationData.getValue() == isOn) {
                return;
            }

        }

        // Posts the new value before the server confirms it. Failure paths revert it through
        // cancelUpdateOperationDataCollection.
        collectOperationData.postValue(isOn);
        checkAppVersion(AppVersionCheckStatus.UPDATE);
    }

    public void onBackButtonClick(View view) {
        // ボタン制御にかかっているかどうかを確認
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("TAG", "onBackButtonClick is blocked.");
            return;
        }

        MainActivity.instance.popBackStack();
    }

    /**
     * 取得した運転データを画面へ反映する。
     *
     * @param operationDataCurrentEntityList  表示対象期間の運転データ
     * @param operationDataPreviousEntityList 前期間の運転データ
     * @param canOperationDataCollection      運転データ収集設定（ON/OFF）
     * @param electricityUnit                 電気料金単価
     * @param electricityBillCurrency         電気料金通貨の選択位置
     * @param tempUnit                        温度計測単位（℃/℉）
     */
    @Override
    public void updateView(List<OperationDataEntity> operationDataCurrentEntityList,
                           List<OperationDataEntity> operationDataPreviousEntityList,
                           Boolean canOperationDataCollection,
                           Float electricityUnit,
                           int electricityBillCurrency,
                           Constants.TempUnitType tempUnit) {

        // From this point on, changing the date type triggers a refetch.
        canUpdateView = true;
        // A null setting leaves the switch as it is.
        if (canOperationDataCollection != null) {
            collectOperationData.postValue(canOperationDataCollection);
        }

        // 電気料金設定の入力が初期化されるまでは、取得した値を画面へ反映する
        if (!hasInitializedByElectricBill || !hasInitializedByUnit) {
            // Stops mirroring server values once the user has interacted with both the currency
            // spinner and the text field, so user edits are not overwritten by later fetches.
            selectedBillCurrencyPosition.setValue(electricityBillCurrency);
            // toPlainString avoids exponent notation. For example, 1.0E-7f becomes "1.0E-7", and
            // that BigDecimal prints as "0.00000010" instead of "1.0E-7".
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(electricityUnit));
            electricBill.setValue(bigDecimal.toPlainString());
        }

        // チャート表示を更新
        updateViewLiveData.postValue(new OperationDataChartView.Entity(chartType,
                dateType, electricityUnit, tempUnit, operationDataCurrentEntityList, operationDataPreviousEntityList));

        // 画面操作を有効化
        isViewEnabled.postValue(true);
    }

    @Override
    public void showErrorDialog(DialogInterface.OnClickListener yesAction,
                                DialogInterface.OnClickListener noAction, ErrorType errorType,
                                ErrorCodeEntity entity) {

        // A confirm type shows a yes/no modal, and an alert type shows one OK button with only
        // yesAction. The error code entity is passed only when the ErrorType asks for it.
        switch (errorType.dialogType()) {
            case confirm:
                AlertDialogs.showModalDialog(
                        errorType.dialogTitle(),
                        errorType.dialogMessage(),
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        yesAction,
                        noAction,
                        errorType.needsErrorCode() ? entity : null
                );
                break;
            case alert:
                AlertDialogs.showNormalDialog(
                        MainActivity.instance.getText(errorType.dialogTitle()),
                        MainActivity.instance.getText(errorType.dialogMessage()),
                        MainActivity.instance.getText(R.string.button_ok),
                        yesAction,
                        errorType.needsErrorCode() ? entity : null

                );
                break;
        }
    }

    @Override
    public void outputCsv(String data) {
        // Always exports under the same file name, with the data the presenter built.
        CsvFormatUtil.exportToCsv(MainActivity.instance, "operationData.csv", data);
    }

    /**
     * 運転データ収集設定（OFF または ON）を反転して元に戻す。
     */
    @Override
    public void cancelUpdateOperationDataCollection() {

        /**
         * 切り替え対象のベースとなる状態がnull -> 処理を中断する。
         */
        if (collectOperationData.getValue() == null) {
            Log.d(TAG, "cancelUpdateOperationDataCollection collectOperationData.getValue() == null");
            return;
        }

        // Flips whatever value is currently stored. It is used to undo the optimistic post from
        // onOnOffButtonClick after a failed or declined update.
        collectOperationData.postValue(!collectOperationData.getValue());
    }


    public MutableLiveData<Integer> getSelectedChartTypePosition() {
        return selectedChartTypePosition;
    }

    /**
     * 日付指定入力エリアの表示/非表示制御
     */
    private void changeYearMonthDayInputVisibility() {
        // Exactly one of the three inputs is visible for each date type.
        switch (Objects.requireNonNull(dateType)) {
            case Year:
                isVisibleYearSpinner.postValue(true);
                isVisibleMonthSpinner.postValue(false);
                isVisibleDateTextView.postValue(false);
                break;
            case Month:
                isVisibleYearSpinner.postValue(false);
                isVisibleMonthSpinner.postValue(true);
                isVisibleDateTextView.postValue(false);
                break;
            case Day:
                isVisibleYearSpinner.postValue(false);
                isVisibleMonthSpinner.postValue(false);
                isVisibleDateTextView.postValue(true);
                break;
        }
    }

    public MutableLiveData<Boolean> isVisibleDateTextView() {
        return isVisibleDateTextView;
    }

    public MutableLiveData<Boolean> isVisibleYearSpinner() {
        return isVisibleYearSpinner;
    }

    public MutableLiveData<Boolean> isVisibleMonthSpinner() {
        return isVisibleMonthSpinner;
    }

    public LiveData<OperationDataChartView.Entity> getUpdateViewLiveData() {
        return updateViewLiveData;
    }

    /**
     * 再描画時（日付範囲変更時）の基本入口メソッド。データ取得API呼び出しの前にバージョンチェック要求を実行する。
     */
    public void doGetOperationData() {
        canGetLatestDataStatus = false;
        checkAppVersion(AppVersionCheckStatus.LOAD);
    }

    /**
     * 選択中の日付タイプに応じた集計単位と対象日付で運転データを取得する。
     *
     * @param canGetLatestData 最新データを取得するかどうか
     */
    public void doGetOperationData(boolean canGetLatestData) {
        // The unit is one level finer than the chosen span: a year is fetched by month, a month by
        // day and a day by hour.
        OperationDataEntity.AggregateUnitType rangeType = OperationDataEntity.AggregateUnitType.Monthly;
        switch (dateType) {
            case Year:
                rangeType = OperationDataEntity.AggregateUnitType.Monthly;
                break;
            case Month:
                rangeType = OperationDataEntity.AggregateUnitType.Daily;
                break;
            case Day:
                rangeType = OperationDataEntity.AggregateUnitType.Hourly;
                break;
        }

        // Calls the presenter directly without a version check. The public no-argument overload
        // and the version-check observer route through checkAppVersion first.
        presenter.doGetOperationData(airconId, rangeType, getCurrentDate(), canGetLatestData);
    }

    /**
     * 選択中のデータの種類（年/月/日）に対する対象日付を取得
     */
    public int getCurrentDate() {
        // Returns the slot of the current dateType, so the result changes when the date type
        // spinner changes, even if no date was set.
        return currentDates[dateType.rawValue()];
    }

    private void setCurrentDate(int date) {
        // Writes into the slot of the current dateType. setYear, setMonth and setDay must
        // therefore be called while the matching date type is selected, or the value lands in
        // another slot.
        currentDates[dateType.rawValue()] = date;
        Log.d("TAG", "setCurrentDate: " + Arrays.toString(currentDates));
    }

    public MutableLiveData<String> getDateTextViewLiveData() {
        return dateTextViewLiveData;
    }

    /**
     * Stores the value only. The caller must call doGetOperationData to redraw.
     */
    public void setYear(final int year) {
        selectedYear = year;

        setCurrentDate(year);
    }

    public void setMonth(final int month) {
        selectedMonth = month;

        setCurrentDate(month);
    }

    public void setDay(final int day) {
        setCurrentDate(day);
    }

    public MutableLiveData<Boolean> getViewEnabled() {
        return isViewEnabled;
    }

    public LocalDate getMaxDate() {
        return maxDate;
    }

    public LocalDate getMinDate() {
        // Shifts maxDate by the number of years that DateType.Month.offset() returns.
        return maxDate.plusYears(OperationDataChartView.DateType.Month.offset());
    }

    public LocalDate getMinYear() {
        // Same as getMinDate, but it uses the Year type's offset.
        return maxDate.plusYears(OperationDataChartView.DateType.Year.offset());
    }

    private void checkAppVersion(AppVersionCheckStatus status) {
        // The progress dialog opened here is closed by the observer, except when a version-up
        // event is posted.
        MainActivity.instance.showProgressDialog();
        Log.d(TAG, "###### App Version Check ######");
        // Stored before the asynchronous check starts, so the observer and the retry dialogs act
        // on this status.
        this.status = status;
        VersionCheckUseCase versionCheckUseCase = new VersionCheckUseCase();
        versionCheckUseCase.doCheckVersion(doShowVersionUpObserver);
    }

    private ErrorCodeEntity getErrorCode() {

        // Reuses the app-wide error code entity when one exists and tags it with this screen's
        // view type. Otherwise it creates and tags an empty one.
        ErrorCodeEntity entity = AirconApp.getInstance().getErrorCode();
        if (entity == null) {
            entity = new ErrorCodeEntity();
        }
        entity.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A27OperationData);
        return entity;
    }

    /**
     * Each constant supplies the title, the message, the dialog kind and whether an error code is
     * shown, and showErrorDialog reads these to build the dialog. The two fetch and update errors
     * use the same strings.
     */
    public enum ErrorType {
        /**
         * 運転データ収集設定変更中のエラー
         */
        updateOperationDataCollectionError {
            @Override
            public int dialogTitle() {
                return R.string.notitle;
            }

            @Override
            public int dialogMessage() {
                return R.string.dialog_network_error_retry;
            }

            @Override
            public DialogType dialogType() {
                return DialogType.confirm;
            }

            @Override
            public boolean needsErrorCode() {
                return true;
            }
        },

        getOperationDataError {
            @Override
            public int dialogTitle() {
                return R.string.notitle;
            }

            @Override
            public int dialogMessage() {
                return R.string.dialog_network_error_retry;
            }

            @Override
            public DialogType dialogType() {
                return DialogType.confirm;
            }

            @Override
            public boolean needsErrorCode() {
                return true;
            }
        },

        saveCsv {
            @Override
            public int dialogTitle() {
                return R.string.notitle;
            }

            @Override
            public int dialogMessage() {
                return R.string.operation_data_csv_save_android;
            }

            @Override
            public DialogType dialogType() {
                return DialogType.alert;
            }

            @Override
            public boolean needsErrorCode() {
                return false;
            }
        };

        /**
         * String resource ids are returned, so callers pass them to AlertDialogs or getText.
         */
        public abstract int dialogTitle();

        public abstract int dialogMessage();

        public abstract DialogType dialogType();

        public abstract boolean needsErrorCode();
    }

    /**
     * alert maps to showNormalDialog and confirm maps to showModalDialog in showErrorDialog.
     */
    enum DialogType {
        alert,
        confirm,
    }

    /**
     * バージョンチェック後に実行する処理の種別
     */
    private enum AppVersionCheckStatus {
        /**
         * 運転データの取得
         */
        LOAD,

        /**
         * 運転データ収集設定の更新
         */
        UPDATE,
    }

}
