/*
 * Serves air conditioner status, naming, settings, power consumption and firmware-update data to
 * its callers. Most public methods wrap a repository call in an RxJava Observable that runs on a
 * new thread and reports to the caller's Observer. The operation mode read once in the constructor
 * picks the route: 0 goes through AWS requests, 1 through the local Wi-Fi interface, and 2 decides
 * per aircon through isLocalAircon. The private status fetchers do not return the mapped Aircon;
 * they store it in the shared aircon field, and the AWS fetcher also sets isUnauthorizedError,
 * which getAirconInfo and doGetAirconInfoFromOptionSetting read afterwards to decide what to emit.
 * Firmware versions fetched by getFirmwareList are cached in firmwareList so checkFirmwareUpdate
 * can flag each mapped aircon.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import android.util.Base64;
import android.util.Log;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.OperationModeTempEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AwsRequestSetAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetConsumptionEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetFirmwareEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetMonthPowerConsumptionEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconNameEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetOptionSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconStatEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetMonthPowerConsumptionEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseAirconMapper;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseGetConsumptionMapper;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseGetFirmwareMapper;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;

/**
 * Provide functions for the air conditioner information
 * エアコン情報の機能を提供する
 */
public class AirconInfoUseCase {

    /**
     * Log tag used for the timer-check debug lines written while getAirconInfo picks its fetch
     * path.
     */
    private static final String TAG = "AirconInfoUseCase";

    /**
     * Operation mode read from app settings only in the constructor and never refreshed, so a
     * setting change is seen only through getSelectMode or a new instance; isLocalAircon treats
     * any value other than 0, 1 or 2 as not local.
     */
    private Integer mode;

    /**
     * Overwritten by every getAwsAirconStat call from the response's result code; the Observable
     * that finds it true resets it to false before emitting UnauthorizedException, so one failure
     * is not reported again on the next call.
     */
    private boolean isUnauthorizedError = false;

    /**
     * Written only in mode 2: cleared at the start of each getAirconInfo and set true when the
     * timer-only AWS request for a local aircon maps to null; callers read it through
     * shouldUpdateAirconStatus.
     */
    private boolean shouldUpdateAirconStatus;

    //Data models for objects
    private ArrayMap<String, ResponseGetFirmwareMapper.FirmVersion> firmwareList;
    /**
     * Used only to look up the stored IP address of a locally reachable aircon before a Wi-Fi
     * request.
     */
    private WifiInterfaceRepository mWifiInterfaceRepository;
    private AirconRepository mAirconRepository;
    /**
     * Account id read once at construction and sent as the account or operator id in every request
     * built here.
     */
    private String mAccountId;
    /**
     * Shared result slot: getWifiAirconStat always replaces it, and getAwsAirconStat replaces it
     * except on timer-only or unauthorized calls; the emitting Observables read it after the fetch
     * returns.
     */
    private Aircon aircon;

    /**
     * Each instance builds its own repositories and caches the account id and operation mode, so
     * all later requests use the values current at this moment.
     */
    public AirconInfoUseCase() {
        mWifiInterfaceRepository = new WifiInterfaceRepository();
        mAirconRepository = new AirconRepository();
        AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
        mAccountId = accountInformationRepository.getAccountId();
        AppSettingRepository appSettingRepository = new AppSettingRepository();
        mode = appSettingRepository.getOperationMode();
    }

    /**
     * 冷房専用取得
     * @param useAirconId
     * @return
     */
    public int getCoolingOnlyInfo(String useAirconId){
        // An aircon with no row in the app DB reports 0, the same value registerAirconInfoAppDb
        // stores as the initial cooling-only flag.
        AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(useAirconId);
        if (airconInformationEntity == null) {
            return 0;
        }
        return airconInformationEntity.getCoolingOnly();
    }

    /**
     * Get an aircon
     * @param airconId |Aircon Information Id |エアコン情報ID
     */
    public AirconInformationEntity getAirconInfoDB(String airconId) {

        return mAirconRepository.getAirconInfoDB(airconId);
    }

    /**
     * aircon name was changed
     * @param observer |callback |コールバック
     * @param airconId |Aircon Information Id |エアコン情報ID
     * @param airconName |Aircon Name |エアコン名称
     */
    public void setAirconName(Observer observer, String airconId, String airconName) {
        // Success ends with onComplete and no onNext; a server result that is non-zero but neither
        // UN_AUTHORIZED nor ERROR is emitted through onNext and the method returns without
        // onComplete and without touching the app DB.
        Observable.create((ObservableOnSubscribe<ResultCode>)
                  emitter -> {
                // Modes 0 and 1 only rename the row in the app DB, so no request reaches the
                // server in those modes.
                if (mode == 0 || mode == 1) {
                    //AppMode AWS or Local (only the app DB is changed)
                    //アプリモード：AWSまたはローカル(アプリDBのみ変更する)
                    AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(airconId);
                    airconInformationEntity.setAirconName(airconName);
                    mAirconRepository.updateAirconInfo(airconInformationEntity);
                } else {
                    //Other modes (the app DB is changed after changing the server)
                    //その他のモード(サーバーを変更後、アプリDBを変更）
                    RequestSetAirconNameEntity requestSetAirconNameEntity = new RequestSetAirconNameEntity();
                    RequestSetAirconNameEntity.Contents contents = requestSetAirconNameEntity.new Contents();
                    contents.airconId = airconId;
                    contents.accountId = mAccountId;
                    // The name is Base64 encoded from its UTF-8 bytes; Base64.DEFAULT wraps long
                    // output and ends it with a newline, so every newline is stripped to keep the
                    // field on one line. For example, "Living" becomes "TGl2aW5n".
                    contents.airconName =
                            android.util.Base64.encodeToString(airconName.getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "");
                    requestSetAirconNameEntity.contents = contents;

                    ResultCode result = mAirconRepository.setAirconName(requestSetAirconNameEntity);

                    // A result of 0 means the server accepted the new name; any other value is
                    // routed below.
                    if (result.getResult() != 0) {

                        if (result.getResult() == Code.UN_AUTHORIZED) {
                            //Session disconnect error || セッション切断エラー
                            emitter.onError(new UnauthorizedException());

                        } else if (result.getResult() != Code.ERROR) {
                            emitter.onNext(result);
                        } else {
                            //others|その他
                            emitter.onError(new Throwable());
                        }
                        return;
                    }

                    // The local row is renamed only after the server accepted the change, so a
                    // rejected request leaves the stored name as it was.
                    AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(airconId);
                    airconInformationEntity.setAirconName(airconName);
                    mAirconRepository.updateAirconInfo(airconInformationEntity);

                }

                emitter.onComplete();

            }).observeOn(Schedulers.newThread())
              .subscribeOn(Schedulers.newThread())
              .subscribe(observer);
    }

    /**
     * Get aircon information from the connection destination (AWS connection or Wi-Fi connection)
     * @param observer Callback |コールバック
     * @param useAirconId |Aircon Id |エアコンID
     * @param isTimerCheck |Timer check flag |タイマー確認フラグ
     */
    public void getAirconInfo(final Observer observer, final String useAirconId, final boolean isTimerCheck) {
        // The fetch runs on the subscribing new thread and observer callbacks arrive on another
        // new thread, not the main thread; the outcome comes from the aircon and
        // isUnauthorizedError fields, not from return values.
        Observable.create((ObservableOnSubscribe<Aircon>)
                emitter -> {
                    //Operation mode | 動作モード
                    if (mode == 0) {
                        //AppMode AWS |アプリモード：AWS
                        getAwsAirconStat(useAirconId);
                    } else if (mode == 1) {
                        //AppMode Local||アプリモード：ローカル
                        if (getFirmwareList() != 0) {
                            //Failed to acquire firmware |ファームウェア取得失敗
                            Log.d("AirconAppDebugLog:firmware", "======ファームウェア取得失敗========");
                        }
                        Log.d(TAG, "[isTimerCheck] getWifiAirconStat");
                        // The code returned by getWifiAirconStat is ignored here; success is
                        // judged only by whether aircon was mapped.
                        getWifiAirconStat(useAirconId);
                    } else if (mode == 2) {
                        // A failed firmware fetch is only logged: firmwareList keeps its earlier
                        // content, or stays null, and checkFirmwareUpdate reports no update for a
                        // null or empty list.
                        if (getFirmwareList() != 0) {
                            //Failed to acquire firmware || ファームウェア取得失敗
                            Log.d("AirconAppDebugLog:firmware", "======ファームウェア取得失敗========");
                        }
                        // Cleared before fetching so a value left by an earlier call is not
                        // reported for this one.
                        shouldUpdateAirconStatus = false;
                        if (isLocalAircon(useAirconId)) {
                            //Local connection || ローカル接続
                            Log.d(TAG, "[isTimerCheck] getWifiAirconStat");
                            getWifiAirconStat(useAirconId);
                            if(isTimerCheck){
                                //タイマー情報取得
                                Log.d(TAG, "[isTimerCheck] getAwsAirconStat");
                                // For a local aircon with timer check, status comes over Wi-Fi and
                                // this second AWS request, sent with timerCheck 1, only copies the
                                // timer flag into that aircon; it also overwrites
                                // isUnauthorizedError.
                                getAwsAirconStat(useAirconId, isTimerCheck, true);
                            }

                        } else {
                            //AWSConnection || AWS接続
                            Log.d(TAG, "[isTimerCheck] getAwsAirconStat");
                            // A remote aircon needs a single AWS request, which replaces aircon
                            // and asks for timer data when isTimerCheck is true.
                            getAwsAirconStat(useAirconId, isTimerCheck, false);
                        }
                    }

                    // Only AWS requests set this flag, so a fetch that used only Wi-Fi never ends
                    // in UnauthorizedException here.
                    if (isUnauthorizedError) {
                        //Unauthorized error|認証エラー
                        isUnauthorizedError = false;
                        emitter.onError(new UnauthorizedException());

                    } else {
                        if (aircon != null) {
                            emitter.onNext(aircon);
                        } else {
                            emitter.onError(new Throwable());//other| その他
                        }

                    }
                    // On the error branches this follows onError; the create emitter ignores
                    // signals after a terminal one, so the observer sees only the error.
                    emitter.onComplete();

                }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    /**
     * Destination to get aircon information on the option settings screen
     * オプション設定画面でエアコン情報の取得先
     *
     * @param observer |callback | コールバック
     * @param useAirconId               |Aircon Id | エアコンID
     */
    public void doGetAirconInfoFromOptionSetting(Observer observer, String useAirconId) {
        // Unlike getAirconInfo it does not refresh firmwareList, and it checks the Wi-Fi result
        // code so a TOO_MANY_REQUESTS response becomes a TooManyRequestsException; the AWS path
        // asks without timer check.
        Observable.create((ObservableOnSubscribe<Aircon>)
                emitter -> {
                    if (isLocalAircon(useAirconId)) {
                        //Local connection| ローカル接続
                        int result = getWifiAirconStat(useAirconId);
                        if(result == Code.TOO_MANY_REQUESTS) {
                            //同時アクセス数を超えた場合、エラーを返す
                            emitter.onError(new TooManyRequestsException());
                            // Returning here skips the common emit block, so no onComplete follows
                            // this error.
                            return;
                        }

                    } else {
                        //AWSConnection || AWS接続
                        getAwsAirconStat(useAirconId);
                    }

                    if (isUnauthorizedError) {
                        /* Unauthorized error||認証エラー */
                        isUnauthorizedError = false;
                        emitter.onError(new UnauthorizedException());

                    } else {
                        if (aircon != null) {
                            emitter.onNext(aircon);
                        } else {
                            emitter.onError(new Throwable());//other | その他
                        }
                    }
                    emitter.onComplete();

                }).observeOn(Schedulers.newThread())
                  .subscribeOn(Schedulers.newThread())
                  .subscribe(observer);
    }

    /**
     * Emits the repository response only when its result is 0; any other result ends in a plain
     * Throwable. Success sends no onComplete, so the observer gets a single onNext and the stream
     * stays open.
     */
    public void getAirconStat(Observer observer, RequestGetAirconStatEntity requestGetAirconStat) {
        Observable.create((ObservableOnSubscribe<ResponseGetAirconStatEntity>)
                emitter -> {
                    ResponseGetAirconStatEntity responseGetAirconStatEntity = mAirconRepository
                                .getAirconStat(requestGetAirconStat);
                    if (requestGetAirconStat == null) {
                        //エラー
                        emitter.onError(new Throwable());
                    } else {
                        //result 0以外はエラー
                        int result = responseGetAirconStatEntity.getResult();
                        if (result != 0) {
                            //Error |エラー
                            emitter.onError(new Throwable());
                        } else {
                            emitter.onNext(responseGetAirconStatEntity);
                        }
                    }
                }).observeOn(Schedulers.newThread())
                  .subscribeOn(Schedulers.newThread())
                  .subscribe(observer);
    }

    /**
     * Setting the operation status of an air conditioner
     * エアコンの動作状態のセッティングをする
     *
     * @param observer |Callback | コールバック
     * @param request              |Request information | リクエスト情報
     */
    public void setAirconStat(Observer observer, AwsRequestSetAirconStatEntity request) {
        // Unlike the fetchers above, the ResultCode is delivered on the Android main thread, so
        // the observer can update views directly; the code is passed on unchecked and no
        // onComplete is sent.
        Observable.create((ObservableOnSubscribe<ResultCode>) emitter -> {
            emitter.onNext(mAirconRepository.setAirconStat(request));
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * オプション・設定情報変更
     *
     * @param observer |Callback || コールバック
     * @param requestSetOptionSetting | set option information  ||リクエスト情報
     */
    public void setOptionSetting(Observer observer, RequestSetOptionSettingEntity requestSetOptionSetting) {
        // Same main-thread delivery and unchecked pass-through as setAirconStat, with no
        // onComplete.
        Observable.create((ObservableOnSubscribe<ResultCode>) emitter -> {
            emitter.onNext(mAirconRepository.setOptionSetting(requestSetOptionSetting));
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }

    /**
     * Get aircon setting information
     * エアコン設定情報の取得
     *
     * @param observer
     * @param request
     */
    public void getAirconSetting(Observer observer, RequestGetAirconSettingEntity request) {
        // No item type is given, so the Observable emits Object, and the observer runs on a
        // background thread rather than the main thread.
        Observable.create(emitter -> {
            emitter.onNext(mAirconRepository.getAirconSetting(request));
        })
        .observeOn(Schedulers.newThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(observer);
    }

    /**
     * Aircon information update
     * エアコン情報更新
     *
     * @param airconInformationEntity |Aircon Information | エアコン情報
     */
    public void updateAirconInfo(AirconInformationEntity airconInformationEntity) {
        // Writes straight through to the repository, on the caller's thread.
        mAirconRepository.updateAirconInfo(airconInformationEntity);
    }

    /**
     * 引数の idのエアコン物理情報の削除を行う
     *
     * @param airconInformationId | エアコン物理情報id
     */
    public void deleteAirconInfoById(String airconInformationId) {
        mAirconRepository.deleteAirconInfoById(airconInformationId);
    }

    /**
     * Delete all aircon information
     * 登録されてるエアコン情報を全て削除
     */
    public void deleteAllAirconInfo() {
        mAirconRepository.deleteAllAirconInfoDB();
    }

    /**
     * アプリ管理DBに登録されていないエアコンの場合初期情報をDBに登録をします。
     *
     * @param airconId | エアコンID
     * @param airconName | エアコン名
     * @param updateTime | 更新時刻
     */
    public void registerAirconInfoAppDb(String airconId, String airconName, Integer updateTime) {
        // Builds the initial row for an aircon: 25.0 for each stored mode temperature, operation
        // mode 0, cooling-only 0, and vacant-property mode 2 with limits 31.0 and 10.0;
        // createOperationModeTempEntity later reads these temperatures.
        AirconInformationEntity airconInformationEntity = new AirconInformationEntity();
        airconInformationEntity.setAirconInformationId(airconId);
        airconInformationEntity.setAirconName(airconName);
        airconInformationEntity.setCoolingOnly(0);
        airconInformationEntity.setUpdateTime(updateTime);
        airconInformationEntity.setAutoOperationTemperature(25.0);
        airconInformationEntity.setWarmOperationTemperature(25.0);
        airconInformationEntity.setCoolOperationTemperature(25.0);
        airconInformationEntity.setDryOperationTemperature(25.0);
        airconInformationEntity.setOperationMode(0);
        airconInformationEntity.setVacantPropertyOperationMode(2);
        airconInformationEntity.setVacantPropertyCoolTemperature(31.0);
        airconInformationEntity.setVacantPropertyHotTemperature(10.0);
        mAirconRepository.registerAirconInfoAppDb(airconInformationEntity);
    }

    /**
     * AWS経由でエアコン情報を取得し、aircon情報にセットする。
     * @param useAirconId | (エアコンId)
     */
    private void getAwsAirconStat(final String useAirconId) {
        //初期値はtimerCheckFlgをfalseとする
        getAwsAirconStat(useAirconId, false, false);
    }

    /**
     * AWS経由でエアコン情報を取得し、aircon情報にセットする。
     * @param useAirconId | (エアコンId)
     * @param timerCheckFlg | タイマー全取得フラグ
     * @param isTimerSetting Timer information acquisition flag | タイマー情報取得フラグ
     */
    private void getAwsAirconStat(final String useAirconId, boolean timerCheckFlg, boolean isTimerSetting) {
        // Builds a getAirconStat request for a single aircon id; timerCheck is 1 when timer data
        // is wanted and null otherwise, never 0, so the field can be left out of the request.
        RequestAirconStatEntity requestAirconStatEntity = new RequestAirconStatEntity();
        RequestAirconStatEntity.Content content = requestAirconStatEntity.new Content();
        List<String> airconIdList = new ArrayList<>();
        airconIdList.add(useAirconId);
        content.airconId = airconIdList;
        content.timerCheck = timerCheckFlg ? 1 : null;
        requestAirconStatEntity.apiVer = AirconApp.getInstance().getApiVer();
        requestAirconStatEntity.command = "getAirconStat";
        requestAirconStatEntity.operatorId = mAccountId;
        requestAirconStatEntity.timestamp = GetTimeStamp.getTimeStamp();
        requestAirconStatEntity.contents = content;
        String data = mAirconRepository.getAirconStatAWS(requestAirconStatEntity);
        /* Unauthorized error||認証エラー */
        isUnauthorizedError = ErrorChecker.checkResult(data) == Code.UN_AUTHORIZED;
        if (!isUnauthorizedError) {
            AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(useAirconId);
            // The mapper combines the AWS response with the aircon's app DB row.
            Aircon newAircon = new ResponseAirconMapper().airconInfoMapping(data, airconInformationEntity);
            // Only for the mode-2 timer-only request: a null mapping records that the status
            // should be fetched again.
            if(mode == 2 && isTimerSetting){
                shouldUpdateAirconStatus = newAircon == null;
            }
            // A timer-only request keeps the status already stored in aircon by the Wi-Fi fetch
            // and copies just the timer flag from the AWS result.
            if (isTimerSetting) {
                if (newAircon != null) {
                    aircon.setTimerSetting(newAircon.isTimerSetting());
                }
            } else {
                aircon = newAircon;
                // Mode 0 skips the firmware check because getFirmwareList runs only in the mode 1
                // and mode 2 branches of getAirconInfo.
                if (mode != 0 && aircon != null) {
                    aircon.setUpdateFlag(checkFirmwareUpdate(aircon));
                }
            }
        }
    }

    /**
     * Local communication gets aircon information, mapping the results to the aircon variable |
     * ローカル通信でエアコン情報を取得し、結果をairconの変数にマッピングする
     * @param useAirconId
     */
    private int getWifiAirconStat(String useAirconId) {

        //Local connection||ローカル接続
        // useAirconIdからクライントIPを持ってくる
        String clientIp = mWifiInterfaceRepository.getLocalAircon(useAirconId).getIpAddress();
        // The aircon's address comes from the local Wi-Fi interface table and the request is sent
        // directly to it; the account id doubles as the request's identity.
        RequestWifiInterfaceEntity requestWifiInterfaceEntity =
                new RequestWifiInterfaceEntity("getAirconStat", mAccountId);
        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = useAirconId;
        //リクエスト情報に追加
        requestWifiInterfaceEntity.contents = contents;

        String responseData = mAirconRepository.getAirconListWifi(requestWifiInterfaceEntity, clientIp);
        AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(useAirconId);
        // Replaces aircon with whatever the mapper returns for this response, including null,
        // before the result code is read from the same response.
        aircon = new ResponseAirconMapper().wifiAirconInfoMapping(responseData, airconInformationEntity);

        if (null != aircon) {
            // Unlike the AWS path, the update flag is set here in every mode that reaches a Wi-Fi
            // fetch.
            aircon.setUpdateFlag(checkFirmwareUpdate(aircon));
        }
        // The result code is returned so doGetAirconInfoFromOptionSetting can detect
        // TOO_MANY_REQUESTS; getAirconInfo discards it.
        return ErrorChecker.checkResult(responseData);
    }

    /**
     * ローカル接続するかの判断
     * @param useAirconId
     * @return 条件満たしていればtrue
     */
    private boolean isLocalAircon(String useAirconId) {
        boolean isLocalConnection;

        // Mode 0 never connects locally and mode 1 always does; mode 2 asks the repository, where
        // any non-zero value means local; any other mode falls back to AWS.
        switch (mode) {
            case 0:
                isLocalConnection = false;
                break;
            case 1:
                isLocalConnection = true;
                break;
            case 2:
                isLocalConnection = mAirconRepository.isLocalAircon(useAirconId) != 0;
                break;
            default:
                //未セッティング
                isLocalConnection = false;
                break;
        }
        return isLocalConnection;

    }

    /**
     * Get the operation mode currently selected
     * 現在選択中の動作モードの取得
     *
     * @return |Operation mode |動作モード
     */
    public int getSelectMode() {
        // Reads the setting afresh, so the value can differ from the mode cached at construction.
        AppSettingRepository appSettingRepository = new AppSettingRepository();
        return appSettingRepository.getOperationMode();
    }

    /**
     * 今月の電力使用量を取得
     * @param observer コールバック
     * @param useAirconId 対象機器のエアコンID
     */
    public void getPowerConsumption(Observer observer, String useAirconId) {
        // Requests the current month only, with start and end both set to
        // GetTimeStamp.getYearMonth(); every result other than UN_AUTHORIZED is handed to
        // ResponseGetConsumptionMapper and emitted with onComplete.
        Observable.create((ObservableOnSubscribe<Double>)
                emitter -> {
                RequestGetConsumptionEntity requestGetConsumptionEntity = new RequestGetConsumptionEntity();
                RequestGetConsumptionEntity.Contents contents = requestGetConsumptionEntity.new Contents();
                contents.airconId = useAirconId;
                contents.startYM = GetTimeStamp.getYearMonth();
                contents.endYM = GetTimeStamp.getYearMonth();
                requestGetConsumptionEntity.contents = contents;
 
                // 指定期間の消費量を取得
                String responseAwsData = mAirconRepository.getPowerConsumption(requestGetConsumptionEntity);
               
                
                if (ErrorChecker.checkResult(responseAwsData) != Code.UN_AUTHORIZED) {
                    emitter.onNext(new ResponseGetConsumptionMapper().getConsumption(responseAwsData));
                    emitter.onComplete();

                } else {
                    /** 認証エラー */
                    emitter.onError(new UnauthorizedException());
                }
            }).observeOn(Schedulers.newThread())
              .subscribeOn(Schedulers.newThread())
              .subscribe(observer);
    }

    /**
     * 電力使用量を月毎で取得
     * @param observer
     * @param airconId
     */
    public void getMonthPowerConsumption(final Observer observer, final String airconId) {

        Observable.create(
                emitter -> {
                // Only the aircon id is sent, with no month range set here; result 0 emits the
                // contents' power consumption, UN_AUTHORIZED becomes UnauthorizedException and any
                // other code a plain Throwable.
                RequestGetMonthPowerConsumptionEntity requestGetMonthPowerConsumptionEntity = new RequestGetMonthPowerConsumptionEntity();
                RequestGetMonthPowerConsumptionEntity.Contents contents = requestGetMonthPowerConsumptionEntity.new Contents();
                contents.airconId = airconId;
                requestGetMonthPowerConsumptionEntity.contents = contents;
                ResponseGetMonthPowerConsumptionEntity response = mAirconRepository.getMonthPowerConsumption(requestGetMonthPowerConsumptionEntity);
                int result = response.getResult();
                if (result == 0) {
                    emitter.onNext(response.getContents().getPowerConsumption());
                    emitter.onComplete();
                } else if (result == Code.UN_AUTHORIZED) {
                    emitter.onError(new UnauthorizedException());
                } else {
                    emitter.onError(new Throwable());
                }
            })
            .observeOn(Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(observer);
    }


    /**
     * デモ用の電気代を取得
     * @param observer
     * @param useAirconId
     */
    public void getDemoPowerConsumption(Observer observer, String useAirconId) {
        Observable.create((ObservableOnSubscribe<Double>)
                emitter -> {
                // No request is made: the value is the last element of Constants.DEMO_ELECTRIC, so
                // a list of 12 entries yields the one at index 11.
                emitter.onNext(Constants.DEMO_ELECTRIC.get(Constants.DEMO_ELECTRIC.size() - 1));
                emitter.onComplete();

            }).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.newThread()).subscribe(observer);
    }

    /**
     * 電力単価を返す
     * @return
     */
    public float getElectricityUnitPrice() {
           // Reads the app setting on each call instead of caching it.
           AppSettingRepository appSettingRepository = new AppSettingRepository();
            return appSettingRepository.getAppSetting().getElectricityUnitPrice();
    }

    /**
     * 通貨の取得
     * @return
     */
    public int getElectricityBill() {
           // Reads the app setting on each call, like getElectricityUnitPrice.
           AppSettingRepository appSettingRepository = new AppSettingRepository();
            return appSettingRepository.getAppSetting().getElectricityBillCurrency();
    }

    /**
     * Check the firmware |ファームウェアチェック
     */
    private int getFirmwareList() {
        // Returns 0 on success, the ErrorChecker code when the response reports an error, or
        // Code.ERROR when the mapped list is empty; only a response without error replaces
        // firmwareList.
        RequestGetFirmwareEntity requestGetFirmwareEntity = new RequestGetFirmwareEntity();
        RequestGetFirmwareEntity.Contents contents = requestGetFirmwareEntity.new Contents();
        contents.accountId = mAccountId;
        requestGetFirmwareEntity.contents = contents;

        String responseData = mAirconRepository.getFirmwareList(requestGetFirmwareEntity);

        if (ErrorChecker.checkResult(responseData) != 0) {

            return ErrorChecker.checkResult(responseData);
        }
        // An empty mapped list is still stored before Code.ERROR is returned, so
        // checkFirmwareUpdate then reports no update.
        firmwareList = new ResponseGetFirmwareMapper().getFirmwareList(responseData);
        if (firmwareList.size() == 0) {
            return Code.ERROR;
        }
        if (firmwareList == null) {
            return Code.ERROR;
        }
        return 0;
    }

    /**
     * Firmware update check
     * ファームウェアアップデートチェック
     *
     * @param aircon |Aircon information | エアコン情報
     * @return |Update Y (true) / Update N (false) | アップデートY(true)アップデートN(false)
     */
    private boolean checkFirmwareUpdate(Aircon aircon) {
        // Looks up the listed versions by the aircon's firm type and returns true when either the
        // wireless or the MCU version differs; a missing key or a missing aircon version leaves
        // that comparison out. For example, wireless 1.0 against a listed 1.1 gives true even when
        // the MCU versions match.
        boolean returnFlag = false;
        String keyString = aircon.getFirmType();
        if (firmwareList != null && firmwareList.size() != 0) {
            //Compare wireless firmware
            //無線ファームの比較
            if (aircon.getWirelessFirmVer() != null && firmwareList.get(keyString) != null) {
                if (!aircon.getWirelessFirmVer().equals(firmwareList.get(keyString).getWirelessVersion())) {
                    returnFlag = true;
                }
            }
            //Comparison of firmware
            //マイコンファームの比較
            if (aircon.getMcuFirmVer() != null && firmwareList.get(keyString) != null) {
                if (!aircon.getMcuFirmVer().equals(firmwareList.get(keyString).getMcuVersion())) {
                    //If the firmware version information acquired from the air conditioner is not included in the firmware version information corresponding to the air conditioner model, !
                    //エアコンから取得したファームバージョン情報、エアコン機種に対応するファームバージョン情報に含まれていない場合は、アップデート不可とするため判別に利用しない
                    if (firmwareList.get(keyString).getMcuVersion() != null) {
                        returnFlag = true;

                    }
                }
            }
        } else {
            returnFlag = false;
        }
        return returnFlag;
    }

    /**
     * LocalIPアドレスの取得
     *
     * @param useAirconId |Aircon Id | エアコンID
     * @return |IP address when registered in advance, otherwise null
     * | 事前登録された場合IPアドレス、それ以外はnull
     */
    public String getLocalAirconIpAddress(String useAirconId) {
        //エアコンがIPアドレスを持っていたら
        WifiInterfaceRepository wifiInterfaceRepository = new WifiInterfaceRepository();
        // Uses a fresh repository instead of the field; null is returned both when the aircon is
        // not registered locally and when the lookup yields no entity.
        if (wifiInterfaceRepository.issetLocalAircon(useAirconId)) {
            //ローカルから取得
            WifiInterfaceInfoEntity localInfo = wifiInterfaceRepository.getLocalAircon(useAirconId);
            return localInfo != null ? localInfo.getIpAddress() : null;
        }
        return null;
    }

    /**
     * Is the information forgetting?
     *    情報が消えている?
     *
     * @return info | 消えている:true
     */
    public boolean isForgottenInformation() {
        return mAirconRepository.isForgottenInfo();
    }

    /**
     * Returns the set temperature stored for the current operation mode; null for modes without a stored temperature
     * 現在の運転モードに保存された設定温度を返す。設定温度のないモードはnull
     * @param aircon |Aircon information | エアコン情報
     * @return |Operation mode × Temperature | 動作モード×設定温度
     */
    public OperationModeTempEntity createOperationModeTempEntity(Aircon aircon){
        // Codes 0, 1, 2 and 4 select the stored auto, cool, warm and dry temperatures; any other
        // code, or an aircon missing from the app DB, gives null. For example, mode 1 with the
        // registerAirconInfoAppDb defaults gives temperature 25.0 with mode 1.
        double temp = 0;
        AirconInformationEntity dbAircon = mAirconRepository.getAirconInfoDB(aircon.getAirconId());
        if(dbAircon == null){

            return null;
        }

        switch (aircon.getOperationMode()){
            case 0:
                temp = dbAircon.getAutoOperationTemperature();
                break;
            case 1:
                temp = dbAircon.getCoolOperationTemperature();
                break;
            case 2:
                temp = dbAircon.getWarmOperationTemperature();
                break;
            case 4:
                temp = dbAircon.getDryOperationTemperature();
                break;
            default:

                return null;
        }
        return new OperationModeTempEntity(temp, aircon.getOperationMode());
    }

    /**
     * Always false unless mode is 2, since only the mode-2 branch of getAirconInfo and its
     * timer-only AWS request write the field.
     */
    public boolean shouldUpdateAirconStatus() {
        return shouldUpdateAirconStatus;
    }
}
