/*
 * Sends a requested air conditioner status to the unit over AWS or local WiFi and reports the
 * outcome to an RxJava Observer. The route follows the operation mode read once at construction: 0
 * uses AWS, 1 uses WiFi, and 2 uses WiFi for units the repository marks as local and AWS for the
 * rest. In that last AWS case, an accepted request is followed by polling the unit once a second
 * until its status matches what was sent. A Runnable posted on a Handler clears a shared flag
 * after 30 seconds to stop that polling. ResponseAirconMapper merges each response with the unit's
 * stored database record.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import android.os.Handler;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseAirconMapper;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.VersionUpException;

public class AirconStatSaveUseCase {

    private static final String TAG = "AirconStatSaveUseCase";
    /**
     * Pause between status polls in checkUpdated; because each request also takes time, the 30
     * second limit allows at most about 30 polls.
     */
    private final long LOOP_WAIT_TIME = 1 * 1000L;
    private final long CHECK_UPDATED_LIMIT = 30 * 1000L;    // 30秒

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this use case, and that thread must have one. The timeout Runnable runs there
     * while the poll loop runs on the background thread.
     */
    private final Handler handler = new Handler();
    /**
     * Only signals the timeout by clearing the flag; the loop notices it after its current request
     * fails to match.
     */
    private final Runnable checkUpdatedRunnable = new Runnable() {
        @Override
        public void run() {
            isCheckUpdatedRunning = false;
        }
    };

    /**
     * Read once from app settings, so a later change does not affect this instance. Any value
     * other than 0, 1 or 2 leaves the result null, and statSave then reports an error.
     */
    private Integer mode;
    private String mAccountId;
    private AirconRepository mAirconRepository;
    private WifiInterfaceRepository mWifiInterfaceRepository;
    /**
     * Written by checkUpdated on the worker thread and by checkUpdatedRunnable on the Handler's
     * thread.
     */
    private boolean isCheckUpdatedRunning = false;

    public AirconStatSaveUseCase() {
        mWifiInterfaceRepository = new WifiInterfaceRepository();
        mAirconRepository = new AirconRepository();
        mAccountId = new AccountInformationRepository().getAccountId();
        mode = new AppSettingRepository().getOperationMode();
    }

    /**
     * Each call does its network and database work on a new thread and delivers results on the
     * main thread. It emits either one merged Aircon or an error; an onComplete that follows an
     * onError has no effect because the emitter has already ended.
     */
    public void statSave(Observer<Aircon> observer, Aircon airconInfo) {
        Observable.create((ObservableEmitter<Aircon> emitter) -> {

            Aircon airconInfoSave = null;

            /*
             * 0 … AWS通信のみ
             */
            if (mode == 0) {
                // UserのエアコンステータスのAWS保存
                String airconStatSave = setAwsAirconStat(airconInfo);

                // AWSステータス保存結果ステータス取得
                airconInfoSave = new ResponseAirconMapper().airconStatSaveMapping(airconStatSave, mAirconRepository.getAirconInfoDB(airconInfo.getAirconId()));

                /*
                 * 1 … Wifi通信のみ
                 */
            } else if (mode == 1) {

                // WiFi経由でエアコンステータスをセット
                String airconStatSave = setWifiAirconStat(airconInfo);
                // In the WiFi path, only the version update and too-many-requests codes become
                // typed errors. Other failures are left to the mapper, and if it yields null the
                // generic error below is sent.
                int errorCode = ErrorChecker.checkResult(airconStatSave);
                if (errorCode == Code.APP_VERSION_UPDATE_REQUIRED) {
                    emitter.onError(new VersionUpException());
                    return;
                } else if(errorCode == Code.TOO_MANY_REQUESTS) {
                    emitter.onError(new TooManyRequestsException());
                    return;
                }
                airconInfoSave = new ResponseAirconMapper().wifiAirconInfoMapping(airconStatSave, mAirconRepository.getAirconInfoDB(airconInfo.getAirconId()));

                /*
                 * 2 … 通信自動切り替え
                 */
            } else if (mode == 2) {

                // ローカルエアコンかどうかチェック
                if (isLocalAircon(airconInfo.getAirconId())) {
                    // WiFi経由でエアコンステータスをセット
                    String airconStatSave = setWifiAirconStat(airconInfo);
                    int errorCode = ErrorChecker.checkResult(airconStatSave);
                    if (errorCode == Code.APP_VERSION_UPDATE_REQUIRED) {
                        emitter.onError(new VersionUpException());
                        return;
                    } else if(errorCode == Code.TOO_MANY_REQUESTS) {
                        emitter.onError(new TooManyRequestsException());
                        return;
                    }
                    airconInfoSave = new ResponseAirconMapper().wifiAirconInfoMapping(airconStatSave, mAirconRepository.getAirconInfoDB(airconInfo.getAirconId()));

                } else {
                    // UserのエアコンステータスのAWS保存
                    String airconStatSave = setAwsAirconStat(airconInfo);

                    // AWSステータス保存結果ステータス取得
                    airconInfoSave = new ResponseAirconMapper().airconStatSaveMapping(airconStatSave, mAirconRepository.getAirconInfoDB(airconInfo.getAirconId()));

                    // A non-null mapping with result 0 means AWS accepted the request. It is then
                    // confirmed by polling, and the polled status replaces the mapping; a non-zero
                    // result goes to the observer unchanged.
                    if (airconInfoSave != null) {
                        if (airconInfoSave.getResult() == 0){
                            airconInfoSave = checkUpdated(airconInfo);
                            // When polling times out, a placeholder Aircon carrying only result 99
                            // is emitted instead of an error. The app-wide error code becomes an
                            // update-check error that keeps the API type of any previous error.
                            if (airconInfoSave == null) {
                                airconInfoSave = new Aircon();
                                airconInfoSave.setResult(99);   // 99:更新確認エラー

                                ErrorCodeEntity error = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.SetAirconStatUpdateCheck);
                                if (AirconApp.getInstance().getErrorCode() != null) {
                                    error.setErrorCodeApiType(AirconApp.getInstance().getErrorCode().getErrorCodeApiType());
                                }
                                AirconApp.getInstance().setErrorCode(error);
                            }
                        }
                    } else {
                        // Only when mapping fails are version update and unauthorized turned into
                        // typed errors; too many requests is not checked on this path, so it and
                        // other failures end in the generic error.
                        int errorCode = ErrorChecker.checkResult(airconStatSave);
                        if (errorCode == Code.APP_VERSION_UPDATE_REQUIRED) {
                            emitter.onError(new VersionUpException());
                            return;
                        } else if (errorCode == Code.UN_AUTHORIZED) {
                            emitter.onError(new UnauthorizedException());
                            return;
                        }

                    }
                }
            }

            // Null here means mapping failed without a recognised code, or the mode was not 0, 1
            // or 2; an untyped Throwable is sent in that case.
            if (airconInfoSave == null) {
                emitter.onError(new Throwable());
            } else {
                emitter.onNext(airconInfoSave);
            }

            emitter.onComplete();

        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    /**
     * Writes to the local database synchronously on the caller's thread, outside the Observable
     * that statSave uses.
     */
    public void statSaveDB(Aircon airconInfo) {
        mAirconRepository.setAirconStatDB(airconInfo);
    }

    // *****************************************************************************************************************
    //  UserのエアコンステータスのAWS保存
    // *****************************************************************************************************************
    private String setAwsAirconStat(Aircon airconInfo) {

        // Request Entity 生成
        String command = "setAirconStat";
        // Builds the same request as the WiFi path but sends it to AWS; the raw response string is
        // returned for the caller to check and map.
        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity(command, mAccountId);

        String airconId = airconInfo.getAirconId();
        String airconStat = base64AirconStat(airconInfo);

        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = airconId;
        contents.airconStat = airconStat;

        ModelNoType modelNoType = ModelNoType.getModelNoType(airconInfo.getModelNo());
        // autoHeating is set only for models that support both vacant property mode and auto
        // heating, and only while vacant property mode is on; other requests leave it untouched.
        if ((modelNoType.enableVacantProperty() && modelNoType.enableAutoHeating())
                && (airconInfo.getVacantProperty().isVacantProperty())) {
            contents.autoHeating = 0; // 自動暖房のクリアも合わせて行う
        }

        requestWifiInterfaceEntity.contents = contents;

        return mAirconRepository.updateAirconStatAws(requestWifiInterfaceEntity);
    }

    // *****************************************************************************************************************
    //  WiFi経由でエアコンステータスをセット
    // *****************************************************************************************************************
    private String setWifiAirconStat(Aircon airconInfo) {

        // 対象エアコンのIPアドレス取得
        String ipAddress = mWifiInterfaceRepository.getLocalAircon(airconInfo.getAirconId()).getIpAddress();

        // Request Entity 生成
        String command = "setAirconStat";
        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity(command, mAccountId);

        String airconId = airconInfo.getAirconId();
        String airconStat = base64AirconStat(airconInfo);

        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = airconId;
        contents.airconStat = airconStat;

        ModelNoType modelNoType = ModelNoType.getModelNoType(airconInfo.getModelNo());
        if ((modelNoType.enableVacantProperty() && modelNoType.enableAutoHeating())
                && (airconInfo.getVacantProperty().isVacantProperty())) {
            contents.autoHeating = 0; // 自動暖房のクリアも合わせて行う
        }

        requestWifiInterfaceEntity.contents = contents;

        // The request goes straight to the IP address taken from the local-aircon list, so the
        // unit has to be listed there.
        return mAirconRepository.updateAirconStatWifi(requestWifiInterfaceEntity, ipAddress);
    }

    // *****************************************************************************************************************
    //  エアコンステータスのBase64変換
    // *****************************************************************************************************************
    private String base64AirconStat(Aircon airconInfo) {

        AirconStat airconStat = new AirconStat(airconInfo);
        // Wraps the Aircon in an AirconStat and encodes it as Base64 through AirconStatCoder,
        // passing the same instance as both arguments.
        return AirconStatCoder.toBase64(airconStat, airconStat);
    }

    // *****************************************************************************************************************
    //  ローカルエアコンかどうかチェック
    // *****************************************************************************************************************
    private boolean isLocalAircon(String airconId) {

        // The repository reports locality as an int, and only 1 counts as local.
        return (mAirconRepository.isLocalAircon(airconId) == 1);
    }

    // *****************************************************************************************************************
    //  setAirconStatコール後、更新が実際に行われたかを定期的に情報を取得し確認する（AWS使用時のみ）
    // *****************************************************************************************************************
    private Aircon checkUpdated(Aircon airconInfo) {
        // The flag is set before the timeout is posted so that the first check sees a running
        // round. The Runnable is removed on both exits so a leftover one cannot clear the flag
        // during a later round.
        isCheckUpdatedRunning = true;
        handler.postDelayed(checkUpdatedRunnable, CHECK_UPDATED_LIMIT); // タイムアウト検知

        int i = 0;
        while (true) {
            Log.d(TAG, "checkUpdated:" + "try count:" + (++i));

            // Each try does a full status fetch; null means either the fetch failed or the unit
            // does not yet show the requested values.
            Aircon airconStat = checkUpdateOnce(airconInfo); // 更新状態の一回の確認
            if (airconStat != null) {   // 取得できた場合は、そのインスタンスを返し処理終了
                handler.removeCallbacks(checkUpdatedRunnable);
                Log.d(TAG, "checkUpdated:" + "finish");
                return airconStat;
            } else {
                // The flag is tested only after a failed try, so a match found just after the
                // deadline still wins.
                if (!isCheckUpdatedRunning) {   // タイムアウトしたと思われる場合、エラーとして処理終了
                    handler.removeCallbacks(checkUpdatedRunnable);
                    Log.d(TAG, "checkUpdated:" + "timeout");
                    return null;
                } else {
                    // スリープ
                    try {
                        // An interrupt is swallowed and polling goes on; only the timeout flag or
                        // a match ends the loop.
                        Thread.sleep(LOOP_WAIT_TIME);
                    } catch (InterruptedException ignored) {
                    }
                    continue;   // このwhileの頭に戻る
                }
            }
        }
    }

    private Aircon checkUpdateOnce(Aircon airconInfo) {
        // Compares the freshly fetched status with the one that was sent.
        Aircon airconStat = getAirconStat(airconInfo.getAirconId());    // エアコン情報取得
        if (isSameAirconInfo(airconStat, airconInfo)) {
            return airconStat;
        } else {
            return null;
        }
    }

    private Aircon getAirconStat(String airconId) {
        Aircon airconStat = null;
        // ローカルエアコンかどうかチェック
        if (isLocalAircon(airconId)) {
            airconStat = getAirconStatFromWifi(airconId);
        } else {
            airconStat = getAirconStatFromAws(airconId);
        }
        return airconStat;
    }

    private Aircon getAirconStatFromAws(String airconId) {
        // Request Entity 生成
        RequestAirconStatEntity requestEntity = new RequestAirconStatEntity();

        // Content 生成
        RequestAirconStatEntity.Content contents = requestEntity.new Content();
        // Arrays.asList gives a fixed-size list holding the single requested ID.
        contents.airconId = Arrays.asList(airconId);

        // Request Entity設定
        requestEntity.apiVer = AirconApp.getInstance().getApiVer();
        requestEntity.command = "getAirconStat";
        requestEntity.operatorId = mAccountId;
        requestEntity.timestamp = GetTimeStamp.getTimeStamp();
        requestEntity.contents = contents;

        // AWS通信
        String airconStat = mAirconRepository.getAirconStatAWS(requestEntity);

        // Response DBから未設定情報の取得
        AirconInformationEntity airconInfoDB = mAirconRepository.getAirconInfoDB(airconId);

        // AWSエアコンステータスを登録情報とマージ
        return new ResponseAirconMapper().airconInfoMapping(airconStat, airconInfoDB);
    }

    private Aircon getAirconStatFromWifi(String airconId) {
        // 対象エアコンのIPアドレス取得
        String ipAddress = mWifiInterfaceRepository.getLocalAircon(airconId).getIpAddress();

        // Request Entity 生成
        String command = "getAirconStat";
        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity(command, mAccountId);

        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = airconId;

        requestWifiInterfaceEntity.contents = contents;

        // WiFi経由でエアコンステータス取得
        String airconStat = mAirconRepository.getAirconListWifi(requestWifiInterfaceEntity, ipAddress);

        // Response DBから未設定情報の取得
        AirconInformationEntity airconInfoDB = mAirconRepository.getAirconInfoDB(airconId);

        // エアコンステータスを登録情報とマージ
        return new ResponseAirconMapper().wifiAirconInfoMapping(airconStat, airconInfoDB);
    }

    /**
     * 2つのエアコン情報を比較し同じかどうかを判定する。
     */
    private boolean isSameAirconInfo(Aircon airconInfo1, Aircon airconInfo2) {
        // Either side being null counts as different, so a failed fetch keeps polling going.
        if ((airconInfo1 == null) || (airconInfo2 == null)) {
            return false;
        }
        // Model capabilities come from the first argument, which is the fetched status.
        ModelNoType modelNoType = ModelNoType.getModelNoType(airconInfo1.getModelNo());
        if (airconInfo1.getOperation() != airconInfo2.getOperation()) {
            return false;
        }
        // The vacant property fields are compared only when both sides have the mode on; otherwise
        // the normal operation mode fields decide.
        if (airconInfo1.getVacantProperty().isVacantProperty() && airconInfo2.getVacantProperty().isVacantProperty()) {   // 空き家モード有効の場合
            if (airconInfo1.getVacantProperty().getVacantPropertyOperationMode() != airconInfo2.getVacantProperty().getVacantPropertyOperationMode()) {
                return false;
            }
            // The preset-temperature-auto flag is compared only on models that support it.
            if (modelNoType.enablePresetTempAuto() && (airconInfo1.isPresetTempAuto() != airconInfo2.isPresetTempAuto())) {
                return false;
            }
            if (!airconInfo1.isPresetTempAuto()) {  // 温度設定[自動]チェックが外れている（普通の運転モード）

                // Vacant mode 1 compares the cool temperature and mode 2 the hot one; any other
                // vacant mode skips the temperature.
                switch (airconInfo1.getVacantProperty().getVacantPropertyOperationMode()) {
                    case 1:
                        if (airconInfo1.getVacantProperty().getVacantPropertyCoolTemp() != airconInfo2.getVacantProperty().getVacantPropertyCoolTemp()) {
                            return false;
                        }
                        break;
                    case 2:
                        if (airconInfo1.getVacantProperty().getVacantPropertyHotTemp() != airconInfo2.getVacantProperty().getVacantPropertyHotTemp()) {
                            return false;
                        }
                        break;
                }
            }
        } else {    // 上記以外は運転モードのみを使用
            if (airconInfo1.getOperationMode() != airconInfo2.getOperationMode()) {
                return false;
            }
            if (modelNoType.enablePresetTempAuto() && (airconInfo1.isPresetTempAuto() != airconInfo2.isPresetTempAuto())) {
                return false;
            }
            if (!airconInfo1.isPresetTempAuto()) {  // 温度設定[自動]チェックが外れている（普通の運転モード）

                // Modes 0, 1, 2 and 4 compare the operation mode temperature, and any other mode
                // matches whatever the temperature. For example, two statuses in mode 3 set to 20
                // and 25 still count as the same.
                switch (airconInfo1.getOperationMode()) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                        if (airconInfo1.getOperationModeTemp() != airconInfo2.getOperationModeTemp()) {
                            return false;
                        }
                        break;
                }
            }
        }
        // Air flow and up/down direction must also match; left/right direction is not compared.
        if (airconInfo1.getAirFlow() != airconInfo2.getAirFlow()) {
            return false;
        }
        if (airconInfo1.getWindDirectionUD() != airconInfo2.getWindDirectionUD()) {
            return false;
        }
        return true;
    }
}
