/*
 * Fetches operation data for one air conditioner from a remote API, stores it in local hourly,
 * daily and monthly tables, and reports a summary to a listener. request saves the aircon id and
 * listener, then nextAction resets state and reads a stored hourly record's dateHour as the
 * request's lower bound. It also queues the network call on MainActivity's background thread and
 * pauses. The background task parses the reply into fields and re-enters nextAction, which saves
 * the records and calls listener.response, so those last steps run on that background thread.
 * Every intermediate result lives in instance fields shared between the steps, and each request
 * resets them.
 */
package jp.co.solvirel.smartmair.presenter.sub;

import android.util.Log;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.solvirel.smartmair.entity.OperationDataDailyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.OperationDataEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.presenter.BasePresenter;
import jp.co.solvirel.smartmair.repository.OperationDataDailyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataHourlyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataMonthlyRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetOperationDataInfoEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetOperationDataInfoEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

public class OperationDataGetPresenter extends BasePresenter implements OperationDataGetPresenterInterface {
    private final String TAG = OperationDataGetPresenter.class.getSimpleName();
    /**
     * A reply whose unobtainedData equals this value sets hasNext; any other value leaves it
     * false.
     */
    private final int OPERATION_DATA_HAS_NEXT_TRUE = 1;
    private final OperationDataHourlyRepository operationDataHourlyRepository = new OperationDataHourlyRepository();
    private final OperationDataDailyRepository operationDataDailyRepository = new OperationDataDailyRepository();
    private final OperationDataMonthlyRepository operationDataMonthlyRepository = new OperationDataMonthlyRepository();
    private String airconId;
    /**
     * Set to null by each reset and filled only on a successful reply, so the listener receives
     * null whenever the request failed.
     */
    private Boolean canOperationDataCollection = false;
    private PresenterErrorType error = PresenterErrorType.none;
    private ErrorCodeEntity errorCode = null;
    /**
     * Filled on the background thread and read by doSaveOperationData, which runs on that same
     * thread because the chain continues there.
     */
    private final List<OperationDataEntity> operationDataEntityList = new ArrayList<>();
    /**
     * A yyyyMMdd integer from the reply; it stays 0 when the request fails.
     */
    private int today = 0;
    /**
     * A yyyyMMddHH value taken from stored hourly data, or 0 if none exists. It is sent as maxDt,
     * and integer division by 100 drops the hour digits.
     */
    private int lastedDateTime = 0;
    private boolean hasNext = false;
    /**
     * Incremented once for every Hourly entity passed to the save loop, counted across the whole
     * save pass.
     */
    private int operationDataHourlyCount = 0;

    /**
     * The expected number of hourly records from the start date through the device's current date,
     * at 24 per day; it stays 0 when no start date can be derived.
     */
    private int operationDataHourlyCountMax = 0;

    private Listener listener = null;

    public interface Listener {
        default void response(
                Boolean canOperationDataCollection,
                int today,
                boolean hasNext,
                int operationDataHourlyCount,
                int operationDataHourlyCountMax,
                PresenterErrorType error,
                ErrorCodeEntity errorCode
        ) {
        }
    }

    public enum PresenterErrorType {
        none,
        retry,
        failed,
        unauthorizedError
    }

    /**
     * Synchronous steps recurse through this switch. The inProgress case maps to finished, which
     * falls to default and stops the chain until the background task calls
     * nextAction(doneGetOperationDataFromExternal).
     */
    private void nextAction(ActionedStatusType status) {
        switch (status) {
            case doGetOperationDataCalled:
                nextAction(doGetOperationDataStart());
                break;
            case doneGetOperationDataStart:
                nextAction(doGetOperationDataLastedDateTime());
                break;
            case doneGetOperationDataLastedDateTime:
                nextAction(doGetOperationDataFromExternal());
                break;
            case doneGetOperationDataFromExternal:
                nextAction(doSaveOperationData());
                break;
            case doneSaveOperationData:
                nextAction(doResponseForGetOperationData());
                break;
            case doneResponseForGetOperationData:
                nextAction(ActionedStatusType.finished);
                break;
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    private ActionedStatusType doGetOperationDataStart() {
        Log.d(TAG, "doGetOperationDataStart: called");
        operationDataEntityList.clear();
        // Null rather than false here, so a failed request is distinguishable from a reply whose
        // collection flag is false.
        canOperationDataCollection = null;
        today = 0;
        lastedDateTime = 0;
        hasNext = false;
        operationDataHourlyCount = 0;
        operationDataHourlyCountMax = 0;
        error = PresenterErrorType.none;
        errorCode = null;
        return ActionedStatusType.doneGetOperationDataStart;
    }

    /**
     * If no hourly record is stored, lastedDateTime keeps the 0 set by the reset and the request
     * is sent with maxDt 0.
     */
    private ActionedStatusType doGetOperationDataLastedDateTime() {
        Log.d(TAG, "doGetOperationDataLastedDateTime: called");
        OperationDataHourlyEntity operationDataHourly = operationDataHourlyRepository.getOne(airconId);
        if (Objects.isNull(operationDataHourly)) {
            // No stored hourly data: lastedDateTime stays 0
        } else {
            lastedDateTime = operationDataHourly.getDateHour();
        }

        return ActionedStatusType.doneGetOperationDataLastedDateTime;
    }

    private ActionedStatusType doGetOperationDataFromExternal() {
        Log.d(TAG, "doGetOperationDataFromExternal: called");
        // The lambda reads airconId and lastedDateTime when it runs, so those fields must already
        // be set; meanwhile this method returns inProgress.
        MainActivity.instance.runBackgroundThread(() -> {
            RequestGetOperationDataInfoEntity requestGetOperationDataInfoEntity = new RequestGetOperationDataInfoEntity();
            requestGetOperationDataInfoEntity.contents = requestGetOperationDataInfoEntity.new Contents();
            requestGetOperationDataInfoEntity.contents.airconId = airconId;
            requestGetOperationDataInfoEntity.contents.maxDt = lastedDateTime;

            String requestJson = TelegramMapper.entityToJson(requestGetOperationDataInfoEntity);

            ResponseGetOperationDataInfoEntity getOperationDataInfoEntity =
                    TelegramMapper.jsonToObject(
                            StubHttpClient.getAwsJson(
                                    Constants.API_GET_OPERATION_DATA_INFO(),
                                    requestJson
                            ),
                            ResponseGetOperationDataInfoEntity.class
                    );

            // A null or unparsable response is reported as failed and the chain still continues,
            // so the listener is called for this request.
            if (getOperationDataInfoEntity == null) {
                error = PresenterErrorType.failed;
                nextAction(ActionedStatusType.doneGetOperationDataFromExternal);
                return;
            }

            // Result 0 means success and Code.UN_AUTHORIZED maps to unauthorizedError; every other
            // code counts as failed.
            switch (getOperationDataInfoEntity.getResult()) {
                case 0:
                    error = PresenterErrorType.none;
                    break;
                case Code.UN_AUTHORIZED:
                    error = PresenterErrorType.unauthorizedError;
                    break;

                default:
                    error = PresenterErrorType.failed;
                    break;
            }

            // On error, errorCode records the result and the API type, and the chain continues
            // with an empty list. Saving is then skipped and the listener still gets the error.
            if (error != PresenterErrorType.none) {
                errorCode = new ErrorCodeEntity(getOperationDataInfoEntity.getResult());
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetOperationDataInfo);
                nextAction(ActionedStatusType.doneGetOperationDataFromExternal);
                return;
            }

            canOperationDataCollection = getOperationDataInfoEntity.getContents().getOperationDataCollectionHasBoolean();
            operationDataEntityList.addAll(getOperationDataEntityList(getOperationDataInfoEntity));
            Log.d(TAG, "doGetOperationDataFromExternal:" + operationDataEntityList.size());
            today = getOperationDataInfoEntity.getContents().getToday();
            // For example, unobtainedData 1 gives hasNext true, while 0 or 2 gives false.
            hasNext = getOperationDataInfoEntity.getContents().getUnobtainedData() == OPERATION_DATA_HAS_NEXT_TRUE;
            nextAction(ActionedStatusType.doneGetOperationDataFromExternal);
        });

        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doSaveOperationData() {
        Log.d(TAG, "doSaveOperationData: called");
        // データをDBに保存
        if (!operationDataEntityList.isEmpty()) {
            saveOperationData(this.operationDataEntityList);
        }
        return ActionedStatusType.doneSaveOperationData;
    }

    private ActionedStatusType doResponseForGetOperationData() {
        Log.d(TAG, "doResponseForGetOperationData: called");
        // Integer division turns yyyyMMddHH into yyyyMMdd; 0 stays 0.
        int lastedDate = lastedDateTime / 100;
        // With no stored data but a known today, the start date becomes one year before the
        // server's today.
        if (lastedDate == 0 && today != 0) {
            LocalDate todayDate = DateUtil.formatToDateFromString(String.valueOf(today), "yyyyMMdd");
            lastedDate = DateUtil.formatToIntFromDate(todayDate.minusYears(1), "yyyyMMdd");
        }

        // If both lastedDateTime and today are 0, no start date exists and the max stays 0.
        if (lastedDate != 0) {
            LocalDate todayDate = LocalDate.now();
            LocalDate lastedLocalDate = DateUtil.formatToDateFromString(String.valueOf(lastedDate), "yyyyMMdd");
            // Counts days inclusively and multiplies by 24: a start date three days before the
            // device's current date gives (3 + 1) * 24 = 96.
            operationDataHourlyCountMax = (int) ((ChronoUnit.DAYS.between(lastedLocalDate, todayDate) + 1) * 24);
        }

        // Reached on success and on every error, so each request gets exactly one response; the
        // listener must be non-null.
        listener.response(
                canOperationDataCollection,
                today,
                hasNext,
                operationDataHourlyCount,
                operationDataHourlyCountMax,
                error,
                errorCode
        );
        return ActionedStatusType.doneResponseForGetOperationData;
    }

    /**
     * 運転データ保存処理
     *
     * @param operationDataEntityList 運転データリスト
     */
    private void saveOperationData(List<OperationDataEntity> operationDataEntityList) {
        // Daily and monthly counts are local and only logged, while the hourly count goes into the
        // field sent to the listener.
        int dailyCount = 0;
        int monthlyCount = 0;

        for (OperationDataEntity operationDataEntity: operationDataEntityList) {
            // Entities whose unit is none of the three cases are not saved or counted.
            switch (operationDataEntity.getAggregateUnit()) {
                case Hourly:
                    this.saveOperationDataHourlyData(operationDataEntity);
                    operationDataHourlyCount++;
                    break;
                case Daily:
                    this.saveOperationDataDailyData(operationDataEntity);
                    dailyCount++;
                    break;
                case Monthly:
                    this.saveOperationDataMonthlyData(operationDataEntity);
                    monthlyCount++;
                    break;
                default:
                    break;
            }
        }
        Log.d(TAG, "saveOperationData:hourly>" + operationDataHourlyCount + ", daily > " + dailyCount + ", monthly > " + monthlyCount);
    }

    /**
     * Flattens the nested reply (unit, then period, then mode) into one entity per mode entry,
     * copying that period's temperatures into each entity. For example, one unit with two periods
     * of three modes each yields six entities.
     */
    private List<OperationDataEntity> getOperationDataEntityList(ResponseGetOperationDataInfoEntity getOperationDataInfoEntity) {
        List<OperationDataEntity> operationDataEntityList = new ArrayList<>();

        List<ResponseGetOperationDataInfoEntity.AggregateUnitData> aggregateUnitDataList = getOperationDataInfoEntity.getContents().getAggregateUnitData();
        for (ResponseGetOperationDataInfoEntity.AggregateUnitData aggregateUnitData : aggregateUnitDataList) {
            OperationDataEntity.AggregateUnitType aggregateUnit = OperationDataEntity.AggregateUnitType.getAggregateUnitForInt(aggregateUnitData.getAggregateUnit());

            List<ResponseGetOperationDataInfoEntity.aggregatePeriodData> aggregatePeriodDataList = aggregateUnitData.getAggregatePeriodData();
            for (ResponseGetOperationDataInfoEntity.aggregatePeriodData aggregatePeriodData : aggregatePeriodDataList) {
                int aggregatePeriod = aggregatePeriodData.getAggregatePeriod();
                Double outdoorTemp = aggregatePeriodData.getOutdoorTemp();
                Double tempSetting = aggregatePeriodData.getTempSetting();
                Double indoorTemp = aggregatePeriodData.getIndoorTemp();

                List<ResponseGetOperationDataInfoEntity.OperationModedata> operationModeDataList = aggregatePeriodData.getOperationModeData();
                for (ResponseGetOperationDataInfoEntity.OperationModedata operationModedata : operationModeDataList) {
                    // A mode that init cannot map yields null, and each save method then skips
                    // that entity.
                    Constants.OperationDataOperationModeType operationDataOperationMode = Constants.OperationDataOperationModeType.init(operationModedata.getOperationMode());
                    double powerConsumption = operationModedata.getPowerConsumption();
                    Double efic = operationModedata.getEfic();
                    double acCapacity = operationModedata.getAcCapacity();

                    operationDataEntityList.add(new OperationDataEntity(airconId, aggregateUnit, aggregatePeriod, outdoorTemp, tempSetting, indoorTemp, operationDataOperationMode, powerConsumption, efic, acCapacity));
                }
            }
        }

        return operationDataEntityList;
    }

    /**
     * Deletes any row with the same aircon, dateHour and mode before inserting, so refetching an
     * hour replaces its row instead of duplicating it; an entity without a mode is not stored.
     */
    private void saveOperationDataHourlyData(OperationDataEntity operationDataEntity) {
        final int aggregatePeriod = operationDataEntity.getAggregatePeriod();
        final Constants.OperationDataOperationModeType operationMode = operationDataEntity.getOperationMode();
        if (Objects.isNull(operationMode)) {
            return;
        }

        OperationDataHourlyEntity operationDataHourlyEntity = new OperationDataHourlyEntity();

        operationDataHourlyEntity.setAirconInformationId(operationDataEntity.getAirconId());
        operationDataHourlyEntity.setDateHour(aggregatePeriod);
        operationDataHourlyEntity.setOperationMode(operationDataEntity.getOperationMode().rawValue());
        operationDataHourlyEntity.setPowerConsumption(operationDataEntity.getPowerConsumption());
        operationDataHourlyEntity.setEfic(operationDataEntity.getEfic());
        operationDataHourlyEntity.setAcCapacity(operationDataEntity.getAcCapacity());
        operationDataHourlyEntity.setOutdoorTemp(operationDataEntity.getOutdoorTemp());
        operationDataHourlyEntity.setTempSetting(operationDataEntity.getTempSetting());
        operationDataHourlyEntity.setIndoorTemp(operationDataEntity.getIndoorTemp());
        operationDataHourlyEntity.setUpdateTime(
                GetTimeStamp.getTimeStamp()
        );

        operationDataHourlyRepository.delete(operationDataEntity.getAirconId(), aggregatePeriod, operationDataHourlyEntity.getOperationMode());
        operationDataHourlyRepository.insert(operationDataHourlyEntity);
    }

    /**
     * Same delete-then-insert replacement as the hourly save, keyed by aircon, date and mode.
     */
    private void saveOperationDataDailyData(OperationDataEntity operationDataEntity) {
        final int aggregatePeriod = operationDataEntity.getAggregatePeriod();
        final Constants.OperationDataOperationModeType operationMode = operationDataEntity.getOperationMode();
        if (Objects.isNull(operationMode)) {
            return;
        }

        OperationDataDailyEntity operationDataDailyEntity = new OperationDataDailyEntity();

        operationDataDailyEntity.setAirconInformationId(operationDataEntity.getAirconId());
        operationDataDailyEntity.setDate(aggregatePeriod);
        operationDataDailyEntity.setOperationMode(operationDataEntity.getOperationMode().rawValue());
        operationDataDailyEntity.setPowerConsumption(operationDataEntity.getPowerConsumption());
        operationDataDailyEntity.setEfic(operationDataEntity.getEfic());
        operationDataDailyEntity.setAcCapacity(operationDataEntity.getAcCapacity());
        operationDataDailyEntity.setOutdoorTemp(operationDataEntity.getOutdoorTemp());
        operationDataDailyEntity.setTempSetting(operationDataEntity.getTempSetting());
        operationDataDailyEntity.setIndoorTemp(operationDataEntity.getIndoorTemp());
        operationDataDailyEntity.setUpdateTime(
                GetTimeStamp.getTimeStamp()
        );

        operationDataDailyRepository.delete(operationDataEntity.getAirconId(), aggregatePeriod, operationDataDailyEntity.getOperationMode());
        operationDataDailyRepository.insert(operationDataDailyEntity);

    }

    /**
     * Same delete-then-insert replacement, keyed by aircon, yearMonth and mode.
     */
    private void saveOperationDataMonthlyData(OperationDataEntity operationDataEntity) {
        final int aggregatePeriod = operationDataEntity.getAggregatePeriod();
        final Constants.OperationDataOperationModeType operationMode = operationDataEntity.getOperationMode();
        if (Objects.isNull(operationMode)) {
            return;
        }

        OperationDataMonthlyEntity operationDataMonthlyEntity = new OperationDataMonthlyEntity();

        operationDataMonthlyEntity.setAirconInformationId(operationDataEntity.getAirconId());
        operationDataMonthlyEntity.setYearMonth(aggregatePeriod);
        operationDataMonthlyEntity.setOperationMode(operationDataEntity.getOperationMode().rawValue());
        operationDataMonthlyEntity.setPowerConsumption(operationDataEntity.getPowerConsumption());
        operationDataMonthlyEntity.setEfic(operationDataEntity.getEfic());
        operationDataMonthlyEntity.setAcCapacity(operationDataEntity.getAcCapacity());
        operationDataMonthlyEntity.setOutdoorTemp(operationDataEntity.getOutdoorTemp());
        operationDataMonthlyEntity.setTempSetting(operationDataEntity.getTempSetting());
        operationDataMonthlyEntity.setIndoorTemp(operationDataEntity.getIndoorTemp());
        operationDataMonthlyEntity.setUpdateTime(
                GetTimeStamp.getTimeStamp()
        );

        operationDataMonthlyRepository.delete(operationDataEntity.getAirconId(), aggregatePeriod, operationDataMonthlyEntity.getOperationMode());
        operationDataMonthlyRepository.insert(operationDataMonthlyEntity);
    }

    /**
     * Statuses returned by the steps; inProgress and finished stop the synchronous recursion.
     */
    private enum ActionedStatusType {
        doGetOperationDataCalled,
        doneGetOperationDataStart,
        doneGetOperationDataLastedDateTime,
        doneGetOperationDataFromExternal,
        doneSaveOperationData,
        doneResponseForGetOperationData,
        inProgress,
        finished,
    }

    @Override
    public void request(String airconId, final Listener listener) {
        // Both fields must be set before the chain starts because the background task and the
        // final response read them.
        this.airconId = airconId;
        this.listener = listener;
        nextAction(ActionedStatusType.doGetOperationDataCalled);
    }
}
