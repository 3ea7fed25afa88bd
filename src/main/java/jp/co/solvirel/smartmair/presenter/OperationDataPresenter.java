/*
 * Drives the operation-data graph screen through four step chains: saving the data-collection
 * permission, fetching and showing operation data, exporting it as CSV, and saving
 * electricity-bill settings. The chains all run through nextAction, where each step returns the
 * status that selects the next step. A step that starts background or paged work returns
 * inProgress, which ends the current chain, and the background code or the response() callback
 * re-enters nextAction with the follow-on status. Shared mutable fields carry values between
 * steps: airconId, aggregateUnit, error, the entity lists, csvString and the progress counters.
 * Each public entry point sets these fields before it starts its chain. Results reach the
 * Listener, and the data comes from the local hourly, daily and monthly repositories, refreshed
 * page by page through OperationDataGetPresenter.
 */
package jp.co.solvirel.smartmair.presenter;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.OperationDataDailyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.OperationData;
import jp.co.solvirel.smartmair.model.OperationDataCsvDataEntity;
import jp.co.solvirel.smartmair.model.OperationDataEntity;
import jp.co.solvirel.smartmair.presenter.sub.OperationDataGetPresenter;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.OperationDataDailyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataHourlyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataMonthlyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataRepository;
import jp.co.solvirel.smartmair.repository.UsedElectricityBillGraphRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestUpdateOperationDataCollectionEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.CsvFormatUtil;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.util.Util;
import jp.co.solvirel.smartmair.viewModel.OperationDataGraphViewModel;

/**
 * 稼働データグラフPresenter
 */
public class OperationDataPresenter extends BasePresenter
        implements OperationDataPresenterInterface, OperationDataGetPresenter.Listener {

    /**
     * stage
     */
    private enum ActionedStatusType {
        /**
         * doUpdateOperationDataCollection開始
         */
        doUpdateOperationDataCollectionCalled,
        /**
         * doUpdateOperationDataCollectionStart実行済み
         */
        doneUpdateOperationDataCollectionStart,
        /**
         * doUpdateOperationDataCollection実行済み
         */
        doneUpdateOperationDataCollection,
        /**
         * doUpdateOperationDataCollectionHasError
         */
        doUpdateOperationDataCollectionHasError,
        /**
         * doneUpdateViewForOperationDataCollection実行済み
         */
        doneUpdateViewForOperationDataCollection,
        /**
         * getOperationData開始
         */
        doGetOperationDataCalled,
        /**
         * doGetOperationDataStart実行済み
         */
        doneGetOperationDataStart,
        /**
         * doneGetOperationDataFromExternal実行済み
         */
        doneGetOperationDataFromExternal,
        /**
         * doneDeleteOperationData実行済み
         */
        doneDeleteOperationData,
        /**
         * doneGetOperationDataForViewFromAppDb
         */
        doneGetOperationDataForViewFromAppDb,
        /**
         * doneGetOperationData実行済み
         */
        doneGetOperationData,
        /**
         * outputCsv開始
         */
        doOutputOperationDataCsvCalled,
        /**
         * doOutputOperationDataCsvStart実行済み
         */
        doneOutputOperationDataCsvStart,
        /**
         * doneGetOperationDataForCsvFromAppDb実行済み
         */
        doneGetOperationDataForCsvFromAppDb,
        /**
         * doneOutputOperationDataCsv実行済み
         */
        doneOutputOperationDataCsv,
        /**
         * doUpdateAppSetting開始
         */
        doUpdateAppSettingCalled,
        /**
         * doUpdateAppSettingエラー
         */
        doUpdateAppSettingHasError,
        /**
         * doneUpdateAppSetting実行済み
         */
        doneUpdateAppSetting,
        /**
         * doneUpdateView実行済み
         */
        doneUpdateView,
        /**
         * 処理中
         */
        inProgress,
        /**
         * 終了
         */
        finished
    }


    /**
     * リスナー
     */
    public interface Listener {
        /**
         * キャンセルUpdateOperationDataCollection
         */
        void cancelUpdateOperationDataCollection();

        /**
         * outputCsv
         *
         * @param csv csv
         */
        void outputCsv(final String csv);

        /**
         * updateView
         *
         * @param current                  現在のエンティティリスト
         * @param previous                 前月のエンティティリスト
         * @param canCollection            取得許可
         * @param electricityUnitPrice     電力単価
         * @param electricityBillCurrency  電力単位
         * @param tempUnit                 温度単位
         */
        void updateView(final List<OperationDataEntity> current, final List<OperationDataEntity> previous, final Boolean canCollection,
                        final Float electricityUnitPrice,
                        final int electricityBillCurrency,
                        final Constants.TempUnitType tempUnit);

        /**
         * ErrorDialogを表示する
         *
         * @param positiveClickListener 正クリックリスナー
         * @param negativeClickListener ネガティブ用のクリックリスナー
         * @param errorType             エラータイプ
         * @param errorCode             エラーコード
         */
        void showErrorDialog(final DialogInterface.OnClickListener positiveClickListener, final DialogInterface.OnClickListener negativeClickListener, final OperationDataGraphViewModel.ErrorType errorType, final ErrorCodeEntity errorCode);
    }


    /**
     * TAG
     */
    private final String TAG = OperationDataPresenter.class.getSimpleName();

    /**
     * リポジトリ
     */
    private final UsedElectricityBillGraphRepository repository = new UsedElectricityBillGraphRepository();

    /**
     * アカウントID
     */
    private final String accountId = new AccountInformationRepository().getAccountId();

    /**
     * エアコンリポジトリ
     */
    private final OperationDataRepository airconRepository = new OperationDataRepository();

    /**
     * エアコンID
     */
    private String airconId;

    /**
     * 稼働データ
     */
    private OperationData operationData;

    /**
     * 時間毎エアコンデータ管理クラス
     */
    private final OperationDataHourlyRepository operationDataHourlyRepository = new OperationDataHourlyRepository();

    /**
     * 日次エアコンデータ管理クラス
     */
    private final OperationDataDailyRepository operationDataDailyRepository = new OperationDataDailyRepository();

    /**
     * 月次エアコンデータ管理クラス
     */
    private final OperationDataMonthlyRepository operationDataMonthlyRepository = new OperationDataMonthlyRepository();

    /**
     * エアコンデータPresenter
     */
    private final OperationDataGetPresenter operationDataGetPresenter = new OperationDataGetPresenter();

    /**
     * リスナー
     */
    private final Listener listener;

    /**
     * CSV文字列
     */
    private String csvString = "";

    /**
     * 稼働データ取得許可
     */
    private Boolean canOperationDataCollection = false;

    /**
     * Presenterエラー
     */
    private OperationDataGetPresenter.PresenterErrorType error = OperationDataGetPresenter.PresenterErrorType.none;

    /**
     * 稼働データリスト
     */
    private List<OperationDataEntity> operationDataCurrentEntityList = new ArrayList<>();
    /**
     * Previous-year months for the monthly graph, padded like the current list; only the Monthly
     * branch reassigns it, so for Hourly and Daily it stays as the empty list cleared at the start
     * of each fetch.
     */
    private List<OperationDataEntity> operationDataPreviousEntityList = new ArrayList<>();

    /**
     * 取得した今日
     */
    private int todayFromExternal = 0;

    /**
     * 現在の日付
     */
    private int currentDate = 0;

    /**
     * 集計単位の種類
     */
    private OperationDataEntity.AggregateUnitType aggregateUnit = OperationDataEntity.AggregateUnitType.Monthly;

    /**
     * アプリ設定リポジトリ
     */
    private final AppSettingRepository appSettingRepository = new AppSettingRepository();

    /**
     * 選択電気代通貨の位置
     */
    private int selectedBillCurrencyPosition;

    /**
     * 電気代単位
     */
    private String electricBill;

    /**
     * データ取得進捗計算用の稼働時間最大値
     */
    private int operationDataHourlyCountMax = 0;

    /**
     * データ取得進捗計算用の稼働時間合計値
     */
    private int operationDataHourlyCountTotal = 0;

    /**
     * 最新データ取得フラグ
     */
    private boolean canGetLatestData = false;

    /**
     * コンストラクタ
     *
     * @param listener  リスナー
     * @param airconIds エアコンID
     */
    public OperationDataPresenter(final Listener listener,
                                  final String airconIds) {
        // The listener is kept for the presenter's lifetime; every result, error dialog and CSV
        // hand-off goes through it.
        this.listener = listener;
        // Only an initial value: updateOperationDataCollection, doGetOperationData and doOutputCsv
        // each overwrite airconId before starting their chains.
        this.airconId = airconIds;
    }

    /**
     * viewを更新
     */
    private void updateView() {
        // Without a listener the view update is skipped silently; the data fields still hold
        // whatever the last fetch loaded.
        if (listener == null) {
            return;
        }
        // Price, currency and temperature unit are read from the stored app setting at call time,
        // not cached, so a re-render after commitSettings picks up the saved values alongside the
        // already loaded lists.
        listener.updateView(
                operationDataCurrentEntityList,
                operationDataPreviousEntityList,
                canOperationDataCollection,
                appSettingRepository.getAppSetting().getElectricityUnitPrice(),
                appSettingRepository.getAppSetting().getElectricityBillCurrency(),
                Constants.TempUnitType.init(appSettingRepository.getAppSetting().getTemperatureUnit()));
    }

    /**
     * 次処理
     *
     * @param status 処理状況
     */
    private void nextAction(final ActionedStatusType status) {
        // Each case calls one step and recurses with the status that step returns. For a fetch
        // with canGetLatestData false the trace is Called, Start, FromExternal (skipped), Delete,
        // ViewFromAppDb, UpdateView, doneGetOperationData, finished, all on the caller's thread.
        switch (status) {
            case doUpdateOperationDataCollectionCalled:
                nextAction(doUpdateOperationDataCollectionStart());
                break;
            case doneUpdateOperationDataCollectionStart:
                nextAction(doUpdateOperationDataCollection());
                break;
            // Failure and success both go to the same view step, which reads the error field to
            // choose between closing the progress dialog and showing the retry dialog.
            case doUpdateOperationDataCollectionHasError:
                nextAction(doUpdateViewForOperationDataCollection());
                break;
            case doneUpdateOperationDataCollection:
                nextAction(doUpdateViewForOperationDataCollection());
                break;
            case doneUpdateViewForOperationDataCollection:
                nextAction(ActionedStatusType.finished);
                break;
            case doGetOperationDataCalled:
                nextAction(doGetOperationDataStart());
                break;
            case doneGetOperationDataStart:
                nextAction(doGetOperationDataFromExternal());
                break;
            case doneGetOperationDataFromExternal:
                nextAction(doDeleteOperationData());
                break;
            case doneDeleteOperationData:
                nextAction(doGetOperationDataForViewFromAppDb());
                break;
            case doneGetOperationDataForViewFromAppDb:
                nextAction(doUpdateViewForGetOperationData());
                break;
            case doneGetOperationData:
                nextAction(ActionedStatusType.finished);
                break;
            case doOutputOperationDataCsvCalled:
                nextAction(doOutputOperationDataCsvStart());
                break;
            case doneOutputOperationDataCsvStart:
                nextAction(doGetOperationDataForCsvFromAppDd());
                break;
            case doneGetOperationDataForCsvFromAppDb:
                nextAction(doOutputOperationDataCsv());
                break;
            case doneOutputOperationDataCsv:
                nextAction(ActionedStatusType.finished);
                break;
            case doUpdateAppSettingCalled:
                nextAction(doUpdateAppSetting());
                break;
            case doneUpdateAppSetting:
                nextAction(doUpdateView());
                break;
            case doneUpdateView:
                nextAction(ActionedStatusType.finished);
                break;
            // inProgress maps to finished so the synchronous recursion unwinds; the background
            // task or callback that returned it later restarts the chain with its own status.
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
            // finished ends every chain here. doUpdateAppSettingHasError also has no case, so a
            // rejected bill value stops the chain with no view update and no message.
            default:
                break;
        }
    }

    /**
     * 処理：doUpdateOperationDataCollectionStart
     */
    private ActionedStatusType doUpdateOperationDataCollectionStart() {
        Log.d(TAG, "doUpdateOperationDataCollectionStart: called");
        // Clears any error left by an earlier run, so that a retry which succeeds does not reach
        // the view step still carrying the old failure.
        error = OperationDataGetPresenter.PresenterErrorType.none;
        // The progress dialog shown here is dismissed by doUpdateViewForOperationDataCollection on
        // the UI thread, on both the success and error paths.
        MainActivity.instance.showProgressDialog();
        return ActionedStatusType.doneUpdateOperationDataCollectionStart;
    }

    /**
     * 処理：doUpdateOperationDataCollection
     */
    private ActionedStatusType doUpdateOperationDataCollection() {
        Log.d(TAG, "doUpdateOperationDataCollection: called");

        // The network update runs off the caller's thread, and the lambda continues the chain from
        // that background thread, so the later view step posts its own UI work.
        MainActivity.instance.runBackgroundThread(() -> {

            final RequestUpdateOperationDataCollectionEntity requestEntity = new RequestUpdateOperationDataCollectionEntity();
            final RequestUpdateOperationDataCollectionEntity.Contents contents = requestEntity.new Contents();
            contents.airconId = airconId;
            contents.accountId = accountId;
            // canOperationDataCollection is a Boolean that doGetOperationDataStart sets to null;
            // null is sent as false.
            contents.operationDataCollection = Constants.OperationDataCollectionType.toStringValue(canOperationDataCollection != null ? canOperationDataCollection : false);
            requestEntity.contents = contents;
            final int result = airconRepository.updateOperationDataCollection(requestEntity).getResult();
            // Result 0 means success, Code.UN_AUTHORIZED maps to unauthorizedError, and any other
            // code maps to failed; the retry type is never set on this path.
            switch (result) {
                case 0:
                    error = OperationDataGetPresenter.PresenterErrorType.none;
                    break;
                case Code.UN_AUTHORIZED:
                    error = OperationDataGetPresenter.PresenterErrorType.unauthorizedError;
                    break;
                default:
                    error = OperationDataGetPresenter.PresenterErrorType.failed;
                    break;
            }

            if (error != OperationDataGetPresenter.PresenterErrorType.none) {
                nextAction(ActionedStatusType.doUpdateOperationDataCollectionHasError);
                return;
            }
            nextAction(ActionedStatusType.doneUpdateOperationDataCollection);
        });

        // Returned before the request finishes, which makes nextAction unwind; completion is
        // signalled only by the background lambda's own nextAction call.
        return ActionedStatusType.inProgress;
    }

    /**
     * リトライ処理
     */
    private void retryUpdateOperationDataCollection() {
        // Restarts from the Called status, so error is reset and the progress dialog reappears;
        // airconId and the requested flag keep the values from the failed attempt.
        nextAction(ActionedStatusType.doUpdateOperationDataCollectionCalled);
    }

    /**
     * キャンセル処理
     */
    private void cancelUpdateOperationDataCollection() {
        // Leaves this presenter's state unchanged; the listener decides how the screen reacts to
        // the abandoned update.
        listener.cancelUpdateOperationDataCollection();
    }

    /**
     * 処理：doUpdateViewForOperationDataCollection
     */
    private ActionedStatusType doUpdateViewForOperationDataCollection() {
        Log.d(TAG, "doUpdateViewForOperationDataCollection: called");
        MainActivity.instance.runOnUiThread(() -> {
            MainActivity.instance.dismissProgressDialog();
            // retry and failed show a dialog whose positive button resends the whole update and
            // whose negative button cancels; none and unauthorizedError only close the progress
            // dialog.
            switch (error) {
                case none:
                    break;
                case retry:
                case failed:
                    listener.showErrorDialog(
                            ((dialog, which) -> retryUpdateOperationDataCollection()),
                            ((dialog, which) -> cancelUpdateOperationDataCollection()),
                            OperationDataGraphViewModel.ErrorType.updateOperationDataCollectionError, getErrorCode());
                    break;
                case unauthorizedError:
                    break;
                default:
                    break;
            }
        });
        // Returned as soon as the UI work is posted, so the chain reaches finished without waiting
        // for the dialog or a button press.
        return ActionedStatusType.doneUpdateViewForOperationDataCollection;
    }

    /**
     * 稼働データ取得許可更新
     *
     * @param airconInfoId         エアコン情報ID
     * @param canOperationDataCollection 取得許可
     */
    @Override
    public void updateOperationDataCollection(final String airconInfoId,
                                              final boolean canOperationDataCollection) {
        // Both values are stored in fields because the background request reads them later, after
        // this method has returned.
        this.airconId = airconInfoId;
        this.canOperationDataCollection = canOperationDataCollection;

        nextAction(ActionedStatusType.doUpdateOperationDataCollectionCalled);
    }

    /**
     * エラーコード取得
     *
     * @return エラーコードエンティティ
     */
    private ErrorCodeEntity getErrorCode() {
        // Falls back to a new entity when the app has no recorded error code, so the dialog always
        // gets a non-null code tagged with this screen's view type.
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A27OperationData);
        return errorCode;
    }

    /**
     * エアコンデータ取得＆表示
     *
     * @param       airconId 　　　　　　       エアコンID
     * @param       aggregateUnitType　　　　 集計単位
     * @param       currentDate　　　　      現在の日付
     * @param       canGetLatestDataArg      全てのデータ取得フラグ 取得する場合はtrue
     */
    @Override
    public void doGetOperationData(final String airconId,
                                   final OperationDataEntity.AggregateUnitType aggregateUnitType,
                                   final int currentDate,
                                   final boolean canGetLatestDataArg) {
        Log.d(TAG, "doGetOperationData: called");
        this.airconId = airconId;
        this.aggregateUnit = aggregateUnitType;
        // Its format depends on the unit, as the range arithmetic in
        // doGetOperationDataForViewFromAppDb shows: yyyyMMdd for Hourly, yyyyMM for Daily and yyyy
        // for Monthly.
        this.currentDate = currentDate;
        // When false, the paged external fetch is skipped and the graph is built only from rows
        // already stored in the local database.
        this.canGetLatestData = canGetLatestDataArg;
        nextAction(ActionedStatusType.doGetOperationDataCalled);
    }

    /**
     * 処理：doGetOperationDataStart
     */
    private ActionedStatusType doGetOperationDataStart() {
        Log.d(TAG, "doGetOperationDataStart: called");
        MainActivity.instance.showProgressDialog();
        // Both lists are emptied before any data is loaded, so a failed or partial fetch can never
        // show rows from the previous selection.
        operationDataCurrentEntityList.clear();
        operationDataPreviousEntityList.clear();
        // null stands for unknown. If the external fetch is skipped or no page reports a value,
        // updateView receives null for the collection permission.
        canOperationDataCollection = null;
        todayFromExternal = 0;
        // Progress counters restart at zero for every fetch, so the toast percentage only counts
        // pages of the current run.
        operationDataHourlyCountTotal = 0;
        operationDataHourlyCountMax = 0;
        error = OperationDataGetPresenter.PresenterErrorType.none;
        return ActionedStatusType.doneGetOperationDataStart;
    }

    /**
     * 処理：doGetOperationDataFromExternal
     */
    private ActionedStatusType doGetOperationDataFromExternal() {
        Log.d(TAG, "doGetOperationDataFromExternal: called");
        // check setting
        if (!canGetLatestData) {
            // A skipped fetch leaves todayFromExternal at 0, which later makes
            // doDeleteOperationData leave the stored rows untouched.
            return ActionedStatusType.doneGetOperationDataFromExternal;
        }
        // Each page's result arrives through response(), which either asks for the next page or
        // resumes the chain with doneGetOperationDataFromExternal.
        operationDataGetPresenter.request(airconId, this);
        return ActionedStatusType.inProgress;
    }

    /**
     * レスポンス
     *
     * @param canOperationDataCollectionInfo 稼働データ取得許可
     * @param today                    今日
     * @param hasNext                  次のページがあるか
     * @param operationDataHourlyCount         稼働データ時間毎数
     * @param operationDataHourlyCountMax      稼働データ時間毎最大数
     * @param presenterErrorType             エラー
     * @param errorCodeEntity           エラーコード
     */
    @Override
    public void response(final Boolean canOperationDataCollectionInfo,
                         final int today,
                         final boolean hasNext,
                         final int operationDataHourlyCount,
                         final int operationDataHourlyCountMax,
                         final OperationDataGetPresenter.PresenterErrorType presenterErrorType,
                         final ErrorCodeEntity errorCodeEntity) {
        // A page without a permission value keeps the one from an earlier page, or the null set at
        // start.
        if (canOperationDataCollectionInfo != null) {
            canOperationDataCollection = canOperationDataCollectionInfo;
        }
        // Overwritten on every page, so old-data deletion uses the day reported by the last
        // response received.
        this.todayFromExternal = today;
        this.error = presenterErrorType;
        // Any error stops paging at once; the chain still runs the deletion step, which skips on
        // error, then the local DB read and the error dialog.
        if (error != OperationDataGetPresenter.PresenterErrorType.none) {
            nextAction(ActionedStatusType.doneGetOperationDataFromExternal);
            return;
        }
        // The final page ends paging without adding its counts or showing a progress toast.
        if (!hasNext) {
            nextAction(ActionedStatusType.doneGetOperationDataFromExternal);
            return;
        }
        this.operationDataHourlyCountTotal += operationDataHourlyCount;
        // The maximum is fixed by the first page that reports a nonzero one, and later pages'
        // maxima are ignored. This keeps the divisor stable while the total grows.
        if (this.operationDataHourlyCountMax == 0) {
            this.operationDataHourlyCountMax = operationDataHourlyCountMax;
        }
        MainActivity.instance.runOnUiThread(() -> {
            int percentage = 0;
            // The guard checks this page's parameter, but when it is positive the field is also
            // positive, because a zero field has just been set from it, so the division never
            // divides by zero. Example: total 250 of max 1000 gives 25; a total at or over the max
            // is capped at 99.
            if (operationDataHourlyCountMax > 0) {
                percentage = this.operationDataHourlyCountTotal * 100 / this.operationDataHourlyCountMax;
                if (percentage >= 100) {
                    percentage = 99;
                }
            }
            // The percentage is passed as text with its percent sign into the string resource's
            // format.
            SingleToast.show(String.format(MainActivity.getStringResource(R.string.operation_data_acquired), percentage + "%"), Toast.LENGTH_SHORT);
        });
        // Recursive call to get the next data
        operationDataGetPresenter.request(airconId, this);
    }

    /**
     * 処理：doDeleteOperationData
     */
    private ActionedStatusType doDeleteOperationData() {
        Log.d(TAG, "doDeleteOperationData: called");
        // On error the stored rows are kept, so the error dialog's negative button can still show
        // the previous local data.
        if (error != OperationDataGetPresenter.PresenterErrorType.none) {
            return ActionedStatusType.doneDeleteOperationData;
        }
        // Zero means no page reported a day, either because the fetch was skipped or no response
        // set it; deletion is skipped then.
        if (todayFromExternal != 0) {
            doDeleteOldOperationData(airconId, todayFromExternal);
        }
        return ActionedStatusType.doneDeleteOperationData;
    }

    /**
     * 処理：doGetOperationDataForViewFromAppDb
     */
    private ActionedStatusType doGetOperationDataForViewFromAppDb() {
        Log.d(TAG, "doGetOperationDataForViewFromAppDb: called");
        // Runs whether or not the fetch failed, so the lists hold local data even when the error
        // dialog is about to appear.
        doGetOperationDataForViewFromAppDb(airconId, aggregateUnit, currentDate);
        return ActionedStatusType.doneGetOperationDataForViewFromAppDb;
    }

    /**
     * リトライ処理
     */
    private void retryGetOperationData() {
        // Restarts the whole fetch chain, so the lists are cleared and, if canGetLatestData is
        // still true, all pages are requested again.
        nextAction(ActionedStatusType.doGetOperationDataCalled);
    }

    /**
     * 処理：doUpdateViewForGetOperationData
     */
    private ActionedStatusType doUpdateViewForGetOperationData() {
        Log.d(TAG, "doUpdateViewForGetOperationData: called");
        MainActivity.instance.runOnUiThread(() -> {
            MainActivity.instance.dismissProgressDialog();
            // With no error the graph is drawn. For retry or failed, the dialog's positive button
            // refetches and its negative button draws the local data already loaded.
            // unauthorizedError shows nothing here.
            switch (error) {
                case none:
                    updateView();
                    break;
                case retry:
                case failed:
                    listener.showErrorDialog(
                            ((dialog, which) -> retryGetOperationData()),
                            ((dialog, which) -> updateView()),
                            OperationDataGraphViewModel.ErrorType.getOperationDataError, getErrorCode());
                    break;
                case unauthorizedError:
                    break;
                default:
                    break;
            }
        });

        // Returned as soon as the UI work is posted; the chain ends without waiting for the
        // dialog.
        return ActionedStatusType.doneGetOperationData;
    }

    /**
     * 稼働データのCSV出力
     *
     * @param airconId         エアコンID
     * @param aggregateUnit    集計単位
     */
    @Override
    public void doOutputCsv(final String airconId, final OperationDataEntity.AggregateUnitType aggregateUnit) {
        Log.d(TAG, "doOutputCsv: called");
        this.airconId = airconId;
        // The CSV ignores currentDate and exports every stored row of this aircon for the chosen
        // unit.
        this.aggregateUnit = aggregateUnit;

        nextAction(ActionedStatusType.doOutputOperationDataCsvCalled);
    }

    /**
     * 処理：doOutputOperationDataCsvStart
     */
    public ActionedStatusType doOutputOperationDataCsvStart() {
        Log.d(TAG, "doOutputOperationDataCsvStart: called");
        // Cleared so a failed or slow export cannot hand over the text of a previous export.
        csvString = "";
        MainActivity.instance.showProgressDialog();
        return ActionedStatusType.doneOutputOperationDataCsvStart;
    }

    /**
     * 処理：doGetOperationDataForCsvFromAppDd
     */
    private ActionedStatusType doGetOperationDataForCsvFromAppDd() {
        Log.d(TAG, "doGetOperationDataForCsvFromAppDd: called");
        // The three tables are read in the background and all three lists are loaded;
        // operationDataToCsvString keeps only the one matching aggregateUnit.
        MainActivity.instance.runBackgroundThread(() -> {
            // The temperature unit is read from settings at export time and controls both the
            // header unit text and the value conversion.
            Constants.TempUnitType tempUnit = new AppSettingUseCase().getTempUnit();
            csvString = operationDataToCsvString(
                    aggregateUnit,
                    tempUnit,
                    operationDataHourlyRepository.getList(airconId),
                    operationDataDailyRepository.getList(airconId),
                    operationDataMonthlyRepository.getList(airconId));

            nextAction(ActionedStatusType.doneGetOperationDataForCsvFromAppDb);
        });
        return ActionedStatusType.inProgress;
    }

    /**
     * 稼働時間データリストからcsv文字列に変更
     *
     * @param tempUnit                   温度単位
     * @param operationDataHourEntityList 時間別稼働データリスト
     * @param operationDataDailyEntityList 日単位稼働データリスト
     * @param operationDataMonthlyEntityList 月単位稼働データリスト
     * @return CSV文字列
     */
    private String operationDataToCsvString(OperationDataEntity.AggregateUnitType aggregateUnit,
                                            final Constants.TempUnitType tempUnit,
                                            final List<OperationDataHourlyEntity> operationDataHourEntityList,
                                            final List<OperationDataDailyEntity> operationDataDailyEntityList,
                                            final List<OperationDataMonthlyEntity> operationDataMonthlyEntityList) {
        Log.d(TAG, "operationDataToCsvString: called");
        String header = "";
        List<OperationDataCsvDataEntity> operationDataCsvDataEntityArrayList = new ArrayList<>();
        // Only the first header column and the source list depend on the unit; the other seven
        // columns are the same for hourly, daily and monthly exports.
        switch (aggregateUnit) {
            case Hourly:
                header = MainActivity.getStringResource(R.string.operation_data_csv_header_hourly);
                for (OperationDataHourlyEntity item : operationDataHourEntityList) {
                    operationDataCsvDataEntityArrayList.add(new OperationDataCsvDataEntity(item));
                }
                break;
            case Daily:
                header = MainActivity.getStringResource(R.string.operation_data_csv_header_daily);
                for (OperationDataDailyEntity item : operationDataDailyEntityList) {
                    operationDataCsvDataEntityArrayList.add(new OperationDataCsvDataEntity(item));
                }
                break;
            case Monthly:
                header = MainActivity.getStringResource(R.string.operation_data_csv_header_monthly);
                for (OperationDataMonthlyEntity item : operationDataMonthlyEntityList) {
                    operationDataCsvDataEntityArrayList.add(new OperationDataCsvDataEntity(item));
                }
                break;
        }


        // Each inner list is one CSV row. The header row has eight columns, and every data row
        // below it adds values in the same order: period, mode, power, efic, capacity, then
        // outdoor, room and set temperature.
        List<List<String>> list = new ArrayList<>();
        final List<String> hearderList = new ArrayList<>();
        hearderList.add(header);

        final String xDeg = MainActivity.getStringResource(R.string.operation_data_csv_header_operation_mode);
        hearderList.add(xDeg);
        final String y = MainActivity.getStringResource(R.string.operation_data_csv_header_power_consumption);
        hearderList.add(y);
        final String efic = MainActivity.getStringResource(R.string.operation_data_csv_header_efic);
        hearderList.add(efic);
        final String acCapacity = MainActivity.getStringResource(R.string.operation_data_csv_header_ac_capacity);
        hearderList.add(acCapacity);
        // One scale string id fills the unit placeholder of all three temperature headers, so the
        // header units match the converted values.
        final int outdoorTempUnitStringResourceId = tempUnit.getScaleStringId();

        final String outdoorStringFormat = MainActivity.getStringResource(R.string.operation_data_csv_header_outdoor_temp);
        final String outdoor = String.format(outdoorStringFormat, MainActivity.getStringResource(outdoorTempUnitStringResourceId));
        hearderList.add(outdoor);

        final String roomStringFormat = MainActivity.getStringResource(R.string.operation_data_csv_header_room_temperature);
        final String room = String.format(roomStringFormat, MainActivity.getStringResource(outdoorTempUnitStringResourceId));
        hearderList.add(room);

        final String lastSettingStringFormat = MainActivity.getStringResource(R.string.operation_data_csv_header_setting_temperature);
        final String lastSetting = String.format(lastSettingStringFormat, MainActivity.getStringResource(outdoorTempUnitStringResourceId));
        hearderList.add(lastSetting);

        list.add(hearderList);

        for (final OperationDataCsvDataEntity item : operationDataCsvDataEntityArrayList) {
            final List<String> detailList = new ArrayList<>();

            // Numbers are written with String.valueOf, so doubles appear in Java's default form,
            // such as 25.0, with no locale formatting.
            detailList.add(String.valueOf(item.getDate()));
            detailList.add(item.getOperationMode().toString());
            detailList.add(String.valueOf(item.getPowerConsumption()));
            detailList.add(String.valueOf(item.getEfic()));
            detailList.add(String.valueOf(item.getAcCapacity()));

            double outdoorTemp = 0;
            double indoorTemp = 0;
            double targetTemp = 0;

            // Stored temperatures are treated as Celsius: they are converted with temperatureCtoF
            // only when the setting is not Celsius, and written as they are otherwise.
            if (!tempUnit.isCelsius()) {
                // temperature conversion
                outdoorTemp = Util.temperatureCtoF(item.getOutdoorTemp());
                indoorTemp = Util.temperatureCtoF(item.getIndoorTemp());
                targetTemp = Util.temperatureCtoF(item.getTempSetting());
            } else {
                outdoorTemp = item.getOutdoorTemp();
                indoorTemp = item.getIndoorTemp();
                targetTemp = item.getTempSetting();
            }
            detailList.add(String.valueOf(outdoorTemp));
            detailList.add(String.valueOf(indoorTemp));
            detailList.add(String.valueOf(targetTemp));

            list.add(detailList);
        }
        // An empty source list still yields a CSV with only the header row.
        return CsvFormatUtil.formatToCsv(list);
    }

    /**
     * 処理：doOutputOperationDataCsv
     */
    private ActionedStatusType doOutputOperationDataCsv() {
        Log.d(TAG, "doOutputOperationDataCsv: called");
        // The CSV text is read when the button is pressed, not when this step runs; by then the
        // background step has already filled csvString.
        final Runnable outputCsv = new Runnable() {
            @Override
            public void run() {
                listener.outputCsv(csvString);
            }
        };

        MainActivity.instance.runOnUiThread(() -> {
            MainActivity.instance.dismissProgressDialog();
            // The saveCsv dialog acts as a confirmation. Only its positive button passes the text
            // to the listener, and it has no negative handler and no error code.
            listener.showErrorDialog(
                    ((dialog, which) -> outputCsv.run()), null,
                    OperationDataGraphViewModel.ErrorType.saveCsv, null);
        });

        return ActionedStatusType.doneOutputOperationDataCsv;
    }


    /**
     * 設定を保存する
     *
     * @param selectedPosition 選択位置
     * @param electricityBill  電気代
     */
    @Override
    public void commitSettings(final int selectedPosition, final String electricityBill) {
        Log.d(TAG, "commitSettings: called");
        // Position 0 means no currency is chosen, and the validation in doUpdateAppSetting is
        // skipped for it.
        selectedBillCurrencyPosition = selectedPosition;
        this.electricBill = electricityBill;
        nextAction(ActionedStatusType.doUpdateAppSettingCalled);
    }

    /**
     * 処理：doUpdateAppSetting
     */
    private ActionedStatusType doUpdateAppSetting() {
        Log.d(TAG, "doUpdateAppSetting: called");

        // Short-circuit order matters here. parseFloat runs only after the null, length and
        // isInvalidNumber checks pass, so a malformed string is rejected without an exception. For
        // example "12.345" (six characters) can pass, while "1234567" fails on length.
        if (selectedBillCurrencyPosition != 0 && (electricBill == null || electricBill.length() > 6 || Util.isInvalidNumber(electricBill) || Float.parseFloat(electricBill) <= 0)) {
            return ActionedStatusType.doUpdateAppSettingHasError;
        }

        // Currency and unit price are written together, and the next updateView reads the stored
        // setting back when it renders.
        repository.updateElectricityBillCurrency(selectedBillCurrencyPosition);
        repository.updateElectricityUnitPrice(Float.parseFloat(electricBill));

        return ActionedStatusType.doneUpdateAppSetting;
    }

    /**
     * 処理：doUpdateView
     */
    private ActionedStatusType doUpdateView() {
        Log.d(TAG, "doUpdateView: called");

        // Re-renders the lists already held without fetching again, so only the price, currency
        // and temperature settings change on screen.
        updateView();

        // Returns finished directly rather than doneUpdateView; both statuses end the chain.
        return ActionedStatusType.finished;
    }

    /**
     * 古いオペレーションデータを削除
     *
     * @param airconId エアコンID
     * @param today    今日
     */
    private void doDeleteOldOperationData(final String airconId, final int today) {

        // today arrives as a yyyyMMdd integer from the server response and is parsed into a date
        // for the offset calculations.
        final LocalDate now = DateUtil.formatToDateFromString(String.valueOf(today), "yyyyMMdd");

        //　時間毎のレコードを削除
        final LocalDate DailyDate = DateUtil.getTargetDate(now, 1, 0, 1);
        // Multiplying the yyyyMMdd value by 100 gives yyyyMMdd00, the first hour of that day in
        // the hourly yyyyMMddHH key format.
        final int targetDateInt = DateUtil.formatToIntFromDate(DailyDate, "yyyyMMdd") * 100;
        operationDataHourlyRepository.delete(airconId, targetDateInt);

        // 日次のレコードを削除
        final LocalDate monthlyDate = DateUtil.getTargetDate(now, 1, 0, 1);
        final int targetYearMonthDateInt = DateUtil.formatToIntFromDate(monthlyDate, "yyyyMMdd");
        // Daily rows are keyed by plain yyyyMMdd, so the target date is used without scaling.
        operationDataDailyRepository.delete(airconId, targetYearMonthDateInt);

        // 月次のレコードを削除
        final LocalDate yearMonthDate = DateUtil.getTargetDate(now, 10, 0, 1);
        final int targetYearMonthInt = DateUtil.formatToIntFromDate(yearMonthDate, "yyyyMMdd") / 100;
        // Dividing by 100 drops the day digits, giving the yyyyMM key used by monthly rows.
        operationDataMonthlyRepository.delete(airconId, targetYearMonthInt);
    }

    /**
     * DBから表示用の稼働データを取得する
     *
     * @param airconId      エアコンID
     * @param aggregateUnit 集計単位
     * @param baseDate      基準日
     */
    private void doGetOperationDataForViewFromAppDb(final String airconId,
                                                    final OperationDataEntity.AggregateUnitType aggregateUnit,
                                                    final int baseDate) {
        List<OperationDataEntity> currentEntityList = new ArrayList<>();
        List<OperationDataEntity> previousEntityList = new ArrayList<>();
        int minValue = 0;
        int maxValue = 0;
        switch (aggregateUnit) {
            case Hourly:
                // baseDate is yyyyMMdd, so the range runs from hour key yyyyMMdd00 to yyyyMMdd23:
                // 24 periods.
                minValue = baseDate * 100;
                maxValue = minValue + 23;
                currentEntityList.addAll(getOperationDataEntityListFromHourly(operationDataHourlyRepository.getList(airconId, minValue, maxValue)));
                Log.d(TAG, "doGetOperationDataForViewFromAppDb:hourly,count>" + currentEntityList.size() + ",minValue>" + minValue + ",maxValue>" + maxValue);
                break;

            case Daily:
                // baseDate is yyyyMM, so minValue is day 01 in yyyyMMdd form; adding the month
                // length minus one gives the last day, for example yyyyMM01 to yyyyMM30 for a
                // 30-day month.
                minValue = baseDate * 100 + 1;
                maxValue = minValue + DateUtil.formatToDateFromString(String.valueOf(minValue), "yyyyMMdd").lengthOfMonth() - 1;
                currentEntityList.addAll(getOperationDataEntityListFromDaily(operationDataDailyRepository.getList(airconId, minValue, maxValue)));
                Log.d(TAG, "doGetOperationDataForViewFromAppDb:daily,count>" + currentEntityList.size() + ",minValue>" + minValue + ",maxValue>" + maxValue);
                break;

            case Monthly:
                // 当年と前年の月次データを取得
                minValue = baseDate * 100 + 1;
                // baseDate is a year, so the range is month keys yyyy01 to yyyy12.
                maxValue = baseDate * 100 + 12;
                currentEntityList.addAll(getOperationDataEntityListFromMonthly(operationDataMonthlyRepository.getList(airconId, minValue, maxValue)));
                Log.d(TAG, "doGetOperationDataForViewFromAppDb:monthly,current,count>" + currentEntityList.size() + ",minValue>" + minValue + ",maxValue>" + maxValue);
                // For base year Y, Y*100-99 equals (Y-1)*100+1, which is month 01 of the previous
                // year, and Y*100-88 equals (Y-1)*100+12, which is month 12.
                final int previousMinValue = baseDate * 100 - 99;
                final int previousMaxValue = baseDate * 100 - 88;
                previousEntityList.addAll(getOperationDataEntityListFromMonthly(operationDataMonthlyRepository.getList(airconId, previousMinValue, previousMaxValue)));
                Log.d(TAG, "doGetOperationDataForViewFromAppDb:monthly,previous,count>" + previousEntityList.size() + ",minValue>" + previousMinValue + ",maxValue>" + previousMaxValue);
                // Only the monthly view gets a previous-year list; it is padded over the same
                // twelve-month range as the current one.
                operationDataPreviousEntityList = getOperationDataEntityList(airconId, aggregateUnit, previousEntityList, previousMinValue, previousMaxValue);
                break;
        }

        // Always replaced, so the view receives one entry per period and mode even when the
        // database returned no rows.
        operationDataCurrentEntityList = getOperationDataEntityList(airconId, aggregateUnit, currentEntityList, minValue, maxValue);
    }

    /**
     * オペレーションデータの取得処理
     *
     * @param airconIds                  エアコンID
     * @param aggregateUnitType          集計単位
     * @param minValue                 検索範囲
     * @param operationDataEntityList 稼働データエンティティリスト
     * @param maxValue                  最大
     * @return 稼働データエンティティリスト
     */
    private List<OperationDataEntity> getOperationDataEntityList(final String airconIds,
                                                                 final OperationDataEntity.AggregateUnitType aggregateUnitType,
                                                                 final List<OperationDataEntity> operationDataEntityList,
                                                                 final int minValue,
                                                                 final int maxValue) {
        // Create table to find faster by using aggregate
        final Map<Integer, OperationDataEntity> searchRows = new LinkedHashMap<>();
        for (OperationDataEntity entity : operationDataEntityList) {
            // The key is period*10 plus the mode's numeric raw value, which keeps one slot per
            // period and mode as long as raw values are single digits. If two rows share a key,
            // the later one wins.
            searchRows.put(entity.getAggregatePeriod() * 10 + Integer.parseInt(entity.getOperationMode().rawValue()), entity);
        }
        final List<OperationDataEntity> result = new ArrayList<>();
        // Every integer from minValue to maxValue is visited, and each mode in declaration order
        // within it. For example, an Hourly day yields 24 times the number of modes entries,
        // ordered by hour and then by mode.
        for (int date : IntStream.rangeClosed(minValue, maxValue).toArray()) {
            for (Constants.OperationDataOperationModeType operationMode : Constants.OperationDataOperationModeType.values()) {
                // 該当のレコードを抽出出来ない場合は、空の値でレコードを追加しておきます
                final int key = date * 10 + Integer.parseInt(operationMode.rawValue());
                if (searchRows.containsKey(key)) {
                    result.add(searchRows.get(key));
                } else {
                    // Missing period and mode pairs get a placeholder with null temperatures and
                    // efic and zero power and capacity, so the graph can plot gaps without null
                    // checks on the numeric sums.
                    result.add(new OperationDataEntity(airconIds, aggregateUnitType, date, null, null, null, operationMode, 0d, null, 0d));
                }
            }
        }
        // The result is a new list, and it includes the padded entries.
        return result;
    }

    /**
     * 期間内の時間別稼働データリストから表示用の稼働データリストにキャストする
     *
     * @param operationDataHourlyEntityList 時間別稼働データエンティティリスト
     * @return 稼働データエンティティリスト
     */
    private List<OperationDataEntity> getOperationDataEntityListFromHourly(final List<OperationDataHourlyEntity> operationDataHourlyEntityList) {

        // 抽出したレコードの詰め替え
        return operationDataHourlyEntityList.stream().map(e -> new OperationDataEntity(
                e.getAirconInformationId(),
                OperationDataEntity.AggregateUnitType.Hourly,
                e.getDateHour(),
                e.getOutdoorTemp(),
                e.getTempSetting(),
                e.getIndoorTemp(),
                Constants.OperationDataOperationModeType.init(e.getOperationMode()),
                e.getPowerConsumption(),
                e.getEfic(),
                e.getAcCapacity()
        )).collect(Collectors.toList());
    }

    /**
     * 期間内の日次稼働データリストから表示用の稼働データリストにキャストする
     *
     * @param operationDataDailyEntityList 日次稼働データエンティティリスト
     * @return 稼働データエンティティリスト
     */
    private List<OperationDataEntity> getOperationDataEntityListFromDaily(final List<OperationDataDailyEntity> operationDataDailyEntityList) {
        // Daily rows use their yyyyMMdd date as the aggregate period, which matches the daily
        // range built in doGetOperationDataForViewFromAppDb. The stored mode value is converted
        // through OperationDataOperationModeType.init.
        return operationDataDailyEntityList.stream().map(e -> new OperationDataEntity(
                e.getAirconInformationId(),
                OperationDataEntity.AggregateUnitType.Daily,
                e.getDate(),
                e.getOutdoorTemp(),
                e.getTempSetting(),
                e.getIndoorTemp(),
                Constants.OperationDataOperationModeType.init(e.getOperationMode()),
                e.getPowerConsumption(),
                e.getEfic(),
                e.getAcCapacity()
        )).collect(Collectors.toList());
    }

    /**
     * 期間内の月次稼働データリストから表示用の稼働データリストにキャストする
     *
     * @param operationDataMonthlyEntityList 月次稼働データエンティティリスト
     * @return 稼働データエンティティリスト
     */
    private List<OperationDataEntity> getOperationDataEntityListFromMonthly(final List<OperationDataMonthlyEntity> operationDataMonthlyEntityList) {
        // Monthly rows use their yyyyMM yearMonth as the period, matching both the current and the
        // previous-year ranges. As in the hourly and daily mappers, temperatures are passed in the
        // order outdoor, setting, indoor.
        return operationDataMonthlyEntityList.stream().map(e -> new OperationDataEntity(
                e.getAirconInformationId(),
                OperationDataEntity.AggregateUnitType.Monthly,
                e.getYearMonth(),
                e.getOutdoorTemp(),
                e.getTempSetting(),
                e.getIndoorTemp(),
                Constants.OperationDataOperationModeType.init(e.getOperationMode()),
                e.getPowerConsumption(),
                e.getEfic(),
                e.getAcCapacity()
        )).collect(Collectors.toList());
    }
}
