/*
 * Builds the air conditioner list shown to the user by merging registered units from the local
 * database, units answering directly over the local Wi-Fi interface and status fetched from the
 * AWS endpoint, and also registers and deletes units and loads notices. Network work runs inside
 * RxJava Observables that subscribe and observe on new threads, so results and typed exceptions
 * reach the caller's Observer. Instance state links the steps: the firmware fetch fills
 * firmwareList for the per-unit update check, the cloud fetch sets isUnauthorizedError for
 * getAirconList, and every list-building path appends to airconLists. The account id and operation
 * mode are read once, at construction.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import android.provider.Settings;
import android.util.Log;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.AirconListComparator;
import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.NoticeRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestDeleteAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetFirmwareEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestNotificationEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseAirconMapper;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseGetFirmwareMapper;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseNoticeMapper;
import jp.co.solvirel.smartmair.util.AirconRegisterOverCapacityException;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.VersionUpException;

/**
 * Entries added to airconLists stay for the lifetime of the instance, because no method here
 * removes them or reassigns the field.
 */
public class AirconListUseCase {

    private AirconRepository mAirconRepository;
    private NoticeRepository mNoticeRepository;
    private WifiInterfaceRepository mWifiInterfaceRepository;
    private AppSettingRepository mAppSettingRepository;

    /**
     * Latest firmware versions keyed by firmware type (the value of getFirmType). The field is
     * null until doGetFirmwareList parses a successful response, and that method replaces it even
     * when the parsed map is empty.
     */
    private ArrayMap<String, ResponseGetFirmwareMapper.FirmVersion> firmwareList;
    private List<AirconList> airconLists = new ArrayList<>();
    /**
     * The mode decides which sources getAirconList queries: 0 uses AWS only, 1 uses Wi-Fi only,
     * and 2 uses Wi-Fi first and then AWS for the rest. A null mode skips every fetch.
     */
    private Integer applicationMode; // アプリ起動モード（接続モード/遠隔モード)
    /**
     * Only doGetAwsAirconList writes this flag, and it writes it on every failed response, so an
     * error other than 401 clears it.
     */
    private boolean isUnauthorizedError = false; // 401が来たときにtrueに変更
    private String mAccountId;
    /**
     * Overwritten by each getAirconList call. When it is false, doGetWifiAirconList ignores units
     * that are not registered in the database.
     */
    private boolean nonRegisteredSearchFlag;

    /**
     * Compared with equals, so a null AP mode from an entity counts as not AP mode.
     */
    public static final Integer AP_MODE = 1;

    /**
     * Reads the account id and the operation mode here, once. Later changes to either are not seen
     * by this instance, apart from the mode value returned by getSelectMode.
     */
    public AirconListUseCase() {
        this.mWifiInterfaceRepository =  new WifiInterfaceRepository();
        this.mAirconRepository = new AirconRepository();
        this.mAppSettingRepository = new AppSettingRepository();
        this.mNoticeRepository = new NoticeRepository();

        AccountInformationRepository mAccountInformationRepository = new AccountInformationRepository();
        this.mAccountId = mAccountInformationRepository.getAccountId();

        AppSettingRepository repository = new AppSettingRepository();
        this.applicationMode = repository.getOperationMode();
    }

    /**
     * Reads the operation mode from settings on every call, rather than using the cached
     * applicationMode field.
     */
    public Integer getSelectMode(){
        AppSettingRepository mAppSettingRepository = new AppSettingRepository();
        return mAppSettingRepository.getOperationMode();
    }

    /**
     * Loads firmware data (modes 1 and 2), collects Wi-Fi units (modes 1 and 2), asks AWS for the
     * registered IDs still missing (modes 0 and 2), and adds error placeholders for the IDs left
     * over. It then sorts the list and emits it, unless AWS reported 401.
     */
    public void getAirconList(Observer observer, boolean nonRegisteredSearchFlag){

        this.nonRegisteredSearchFlag = nonRegisteredSearchFlag;

        Observable.create(emitter -> {

            // Starts as every registered ID. Each source removes the IDs it produced. For example,
            // the database holds A, B and C, Wi-Fi returns A, and AWS is asked for B and C but
            // returns only B. In that case C becomes an error placeholder.
            List<String> remoteAirconId = new ArrayList<>();

            // (0)リモコンID一覧を取得する
            mAirconRepository.getAirconListDB().forEach((entity -> {
                remoteAirconId.add(entity.getAirconInformationId());
            }));

                if (applicationMode != null) {

                    // The Integer is unboxed for this comparison, which is only safe because of
                    // the null check above.
                    if (applicationMode == 1 || applicationMode == 2){ // 接続設定モード or 連携モード

                        // （１）ファームバッジアップ状況を取得する。
                        int reCode = doGetFirmwareList();
                        // A failed firmware fetch is only logged. The list is still built, and
                        // checkFirmwareUpdate then returns false for every unit, because
                        // firmwareList is null or empty.
                        if (reCode != 0) {
                            Log.d("AirconAppDebugLog:wirmware", "======ファームウェア取得失敗========");
                        }

                        // （２）Wifi直結エアコンリストを取得する。
                        mWifiInterfaceRepository.getWifiInfo().forEach((entity -> {
                            // The return code is ignored. A unit that fails is simply not added,
                            // so its ID stays in remoteAirconId and, in mode 2, is requested from
                            // AWS next.
                            doGetWifiAirconList(entity);
                        }));
                        // 取得済みのリモコンを、remoteAirconIDから除外する
                        airconLists.forEach((listItem) -> remoteAirconId.remove(listItem.getAirconId()));
                    }

                    // In mode 2, the AWS request contains only the IDs that the Wi-Fi step did not
                    // produce.
                    if (applicationMode == 0 || applicationMode == 2){
                        // （３）AWS経由でエアコンリストを取得する。
                        doGetAwsAirconList(remoteAirconId);
                        // 取得済みのリモコンを、remoteAirconIDから除外する
                        airconLists.forEach((listItem) -> remoteAirconId.remove(listItem.getAirconId()));
                    }

                    // 401エラーが返却された場合
                    if (isUnauthorizedError){
                        // The flag is reset before reporting so that the next run on this instance
                        // does not fail straight away. No error placeholders are added in this
                        // case.
                        isUnauthorizedError = false;
                        emitter.onError(new UnauthorizedException());
                        return;
                    }

                    // 取得できなかったリモコンをエラー表示用に追加
                    doMakeErrorAirconList(remoteAirconId);
                }

            // The field is initialized at declaration and never reassigned, so a list is always
            // emitted, even when it is empty.
            if (airconLists != null) {
                // ソートして通知
                Collections.sort(airconLists, new AirconListComparator());
                // Emits the instance's own list object, which later calls on this instance
                // continue to modify.
                emitter.onNext(airconLists);
            }
            emitter.onComplete();
            return;

        })
        .observeOn(Schedulers.newThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(observer);
    }

    /**
     * Synchronous and offline. Every registered unit that has a database row becomes an error
     * placeholder, and the placeholders are added to whatever airconLists already holds before it
     * is sorted and returned.
     */
    public List<AirconList> getDefaultAirconList() {
        List<String> remoteAirconId = new ArrayList<>();
        mAirconRepository.getAirconListDB().forEach((entity -> remoteAirconId.add(entity.getAirconInformationId())));
        doMakeErrorAirconList(remoteAirconId);
        Collections.sort(airconLists, new AirconListComparator());
        return airconLists;
    }

    /**
     * IDs with no database row are skipped silently.
     */
    private void doMakeErrorAirconList(List<String> remoteAirconId){

        AirconInformationEntity airconInformationEntity;
        for (String entity : remoteAirconId) {
            airconInformationEntity = mAirconRepository.getAirconInfoDB(entity);
            if (airconInformationEntity != null){
                makeErrorAirconList(airconInformationEntity);
            }
        }
    }

    /**
     * Mode 1 asks the unit itself, over the local network, to drop this account. Mode 2 deletes
     * through the cloud repository. Any other mode leaves resultCode at Code.ERROR and goes to the
     * error mapping below. The database row is removed only when the deletion counts as completed.
     */
    public void airconDelete(Observer observer, AirconList removeEntity){

        Observable.create(e -> {

            // A null mode completes without any request, and the database row is kept.
            if (applicationMode == null) {
                e.onComplete();
                return;
            }

            String airconId = removeEntity.getAirconId();
            boolean isDeleteCompleted = false;
            int resultCode = Code.ERROR;

                switch(applicationMode) {
                    case 1: // Wifiモード
                        // A unit already flagged with a connection error gets no request, and only
                        // its local row is deleted.
                        if (!removeEntity.hasConnectionError()) { // 接続エラーじゃないとき

                            // wifiの１台を取得
                            WifiInterfaceInfoEntity mWifiInterfaceInfoEntity = mWifiInterfaceRepository.getLocalAircon(airconId);
                            if (mWifiInterfaceInfoEntity != null) {

                                // JSON作成
                                RequestWifiInterfaceEntity wifiEntity = new RequestWifiInterfaceEntity("deleteAccountInfo", mAccountId);
                                RequestWifiInterfaceEntity.Contents contents = wifiEntity.new Contents();
                                contents.airconId = airconId;
                                contents.accountId = mAccountId;
                                wifiEntity.contents = contents;

                                // localAirconの削除処理実行
                                resultCode = ErrorChecker.checkResult(mWifiInterfaceRepository.deleteAirconAccount(wifiEntity, mWifiInterfaceInfoEntity.getIpAddress()));

                                // Result codes 0 and 1 both count as a completed deletion.
                                if ((resultCode == 0 || resultCode == 1)) {
                                    isDeleteCompleted = true;
                                }

                            } else { // localAirconがnullのとき
                                // The unit is not on the local network, so this is reported as
                                // ConnectException.
                                resultCode = Code.NETWORK_EXCEPTION;
                            }

                        } else {
                            // 接続エラーのときは関係のないエラーのため、Deleteを正常に終了させる
                            isDeleteCompleted = true;
                        }
                        break;
                    case 2: // 連携モード
                        RequestDeleteAirconSettingEntity entity = new RequestDeleteAirconSettingEntity(mAccountId, airconId);
                        String response = mAirconRepository.airconDelete(entity); // 実際に削除を実行
                        resultCode = TelegramMapper.jsonToObject(response, ResultCode.class).getResult();
                        // In mode 2, codes 0, 1 and 94 all count as deleted.
                        if ((resultCode == 0 || resultCode == 1 || resultCode == 94)) {
                            isDeleteCompleted = true;
                        }
                        break;
                    default:
                        break;
                }

            // Maps the failing code to a typed exception. Any code not listed becomes a plain
            // Throwable.
            if (!isDeleteCompleted) { // 削除が完了していない場合
                switch (resultCode){
                    case Code.NETWORK_EXCEPTION:
                        e.onError(new ConnectException());
                        return;
                    case Code.UN_AUTHORIZED:
                        e.onError(new UnauthorizedException());
                        return;
                    case Code.APP_VERSION_UPDATE_REQUIRED:
                        e.onError(new VersionUpException());
                        return;
                    case Code.TOO_MANY_REQUESTS:
                        e.onError(new TooManyRequestsException());
                        return;
                    default:
                        e.onError(new Throwable());
                        return;
                }
            }

            // 成功したら DB からairconInfoEntityを削除
            mAirconRepository.deleteAirconInfoById(airconId);
            // The database row has already been removed by the line above when the observer sees
            // completion.
            e.onComplete();

        })
        .observeOn(Schedulers.newThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(observer);
    }

    /**
     * Registers a unit found on the local Wi-Fi. Success writes a default database row and
     * completes without any onNext. At the 16-unit limit, it emits false and neither completes nor
     * errors. Failures arrive as typed exceptions.
     */
    public void airconRegister(Observer observer, String airconId, String airconName){

        Observable.create(e -> {

            int resultCode = Code.ERROR;

            // With 15 rows, registration proceeds and produces the 16th row. With 16 rows, it goes
            // to the limit branch.
            if (mAirconRepository.getAirconListDB().size() < 16) { // Check MAX Limit

                WifiInterfaceInfoEntity airconInfo = mWifiInterfaceRepository.getLocalAircon(airconId);
                if (airconInfo == null) {
                    resultCode = Code.NETWORK_EXCEPTION;
                } else {
                    // Calls the String overload, which always sends updateAccountInfo to the unit,
                    // unlike the AirconList overload that can skip the request.
                    resultCode = remoteAccountUpdate(airconId, airconName, airconInfo.getIpAddress());
                }

                if (resultCode != 0) {
                    switch (resultCode) {
                        case Code.SERVER_RESULT_AIRCON_REGISTER_OVER_CAPACITY:
                            e.onError(new AirconRegisterOverCapacityException());
                        return;
                        case Code.NETWORK_EXCEPTION:
                            e.onError(new ConnectException());
                            return;
                        case Code.UN_AUTHORIZED:
                            e.onError(new UnauthorizedException());
                            return;
                        case Code.APP_VERSION_UPDATE_REQUIRED:
                            e.onError(new VersionUpException());
                            return;
                        case Code.TOO_MANY_REQUESTS:
                            e.onError(new TooManyRequestsException());
                            return;
                        default:
                            e.onError(new Throwable());
                            return;
                    }
                }

                // DBにエアコン情報を登録
                int displayOrder = mAirconRepository.getMaxDisplayOrder() + 1;
                AirconInformationEntity airconInform = new AirconInformationEntity();
                airconInform.setAirconInformationId(airconId);
                airconInform.setAirconName(airconName);
                airconInform.setAirconDisplayOrder(displayOrder);
                airconInform.setUpdateTime(GetTimeStamp.getTimeStamp());
                // Fixed defaults for a newly registered unit's stored temperatures and modes.
                airconInform.setAutoOperationTemperature(25.0);
                airconInform.setCoolOperationTemperature(25.0);
                airconInform.setWarmOperationTemperature(25.0);
                airconInform.setDryOperationTemperature(25.0);
                airconInform.setOperationMode(0);
                airconInform.setVacantPropertyOperationMode(2);
                airconInform.setVacantPropertyCoolTemperature(31.0);
                airconInform.setVacantPropertyHotTemperature(10.0);
                mAirconRepository.registerAirconInfoAppDb(airconInform);

                e.onComplete();

            } else {
                // MAX LIMIT
                e.onNext(false);
            }

        })
        .observeOn(Schedulers.newThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(observer);
    }



    /**
     * Returns 0 when a unit is skipped or added, and Code.ERROR when it could not be read or the
     * account update failed. getAirconList ignores this value and checks airconLists instead.
     */
    private int doGetWifiAirconList(WifiInterfaceInfoEntity wifiInterfaceInfoEntity){

        // The repository returns an int, and any nonzero value means the ID is registered.
        boolean hasAirconAccountInfo = hasRegisteredAircon(wifiInterfaceInfoEntity.getAirconInformationId()) != 0;

        // 未登録リモコン検索フラグがONでない場合は何もしない && 登録済みのエアコンでない場合
        if (!(nonRegisteredSearchFlag || hasAirconAccountInfo)) {
            // Skips a unit only when it is unregistered and the unregistered-unit search is off.
            return 0;
        }

        // WifiからAirconInfoを１つ持ってくる
        AirconList airconList = this.getAirconInfoFromInternal(wifiInterfaceInfoEntity.getIpAddress(), hasAirconAccountInfo, wifiInterfaceInfoEntity);
        if (airconList == null){
            return Code.ERROR;
        }

        // すでに登録済みの場合は、必要に応じてリモートアカウント情報を更新する
        if (hasAirconAccountInfo) {

            // In mode 2 this may push the account to the unit and to the cloud. If that fails, the
            // unit is dropped, so its ID stays pending for the AWS request.
            int resultCode = remoteAccountUpdate(airconList, airconList.getAirconName(), wifiInterfaceInfoEntity.getIpAddress());
            if (resultCode != 0) return Code.ERROR;
            airconLists.add(airconList);

        } else { // 未登録の場合はリストの先頭にAddする
            // Putting the unit at index 0 affects order only until getAirconList sorts the list
            // with AirconListComparator.
            airconLists.add(0, airconList);
        }
        return 0;
    }

    /**
     * Returns null if the entity is missing, the unit's getAirconStat reply reports a nonzero
     * result, or the mapper yields nothing. Otherwise it merges the Wi-Fi reply with the database
     * row and marks registration, AP mode and firmware-update state.
     */
    private AirconList getAirconInfoFromInternal(String airconIpAddress, boolean hasAccountInfo, WifiInterfaceInfoEntity wifiInterfaceInfoEntity) {

        if (wifiInterfaceInfoEntity == null) return null;

        // (1) AirconInformationテーブルから取得
        AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(wifiInterfaceInfoEntity.getAirconInformationId());

        // (2) Wifi経由でエアコン状態を取得
        RequestWifiInterfaceEntity wifiInterfaceEntityJSON = makeToWifiEntity(wifiInterfaceInfoEntity.getAirconInformationId());
        // The request goes straight to the unit's IP address rather than to the cloud.
        String responseJson = mAirconRepository.getAirconListWifi(wifiInterfaceEntityJSON, airconIpAddress);

        // Any nonzero result drops the unit for this run.
        int resultCode = ErrorChecker.checkResult(responseJson);
        if (resultCode != 0) {
            return null;
        }

        // (3) 表示するエアコン情報をWifiから取得
        String airconId = wifiInterfaceInfoEntity.getAirconInformationId();
        String airconName;

        if (hasAccountInfo){ // すでに登録済みリモコンの場合は、登録済みのリモコン名称を表示
            airconName = mAirconRepository.getAirconName(airconId);
        }else{
            String macAdr = wifiInterfaceInfoEntity.getMacAddress();
            // Builds a name from the MAC: the characters at indices 8 and 9, then everything from
            // index 10. For a 12-character value such as AABBCCDDEEFF, the name is "-EE-FF". A MAC
            // shorter than 10 characters throws StringIndexOutOfBoundsException.
            airconName = "-" + macAdr.substring(8, 10) + "-" + macAdr.substring(10);
        }

        ResponseAirconMapper channel = new ResponseAirconMapper();
        AirconList airconList = channel.wifiAirconListMapping(responseJson, airconId, airconName, airconInformationEntity);

        if (airconList == null) return null;

        airconList.setRegistered(hasAccountInfo);
        airconList.setApMode(wifiInterfaceInfoEntity.getApMode());
        airconList.setUpdateFlag(checkFirmwareUpdate(airconList));

        // Unregistered units are shown with the error flag and a preset of 99.9.
        if (!hasAccountInfo) {
            airconList.setError(true);
            airconList.setPresetTemp(99.9);
        }

        return airconList;
    }

    /**
     * Does something only in mode 2. It returns 0 without a request for units in AP mode or whose
     * remote list already contains this account. Otherwise it delegates to the String overload.
     * Every other mode returns 0.
     */
    private int remoteAccountUpdate(AirconList airconList, String airconName, String airconIpAddress){

        int resultCode = 0;

        if (applicationMode != null && applicationMode == 2) {
            if (airconList.isApMode()) { // aircon is connected Ap Mode
                resultCode = 0;
            } else if (airconList.getRemoteList().contains(mAccountId)) { // already update remote
                resultCode = 0;
            }else{ // リモートアカウント未登録のエアコン
                resultCode = remoteAccountUpdate(airconList.getAirconId(), airconName, airconIpAddress);
            }
        }

        return resultCode;
    }

    /**
     * With an empty ID list, no request is sent and 0 is returned. On failure, nothing is added,
     * so the requested IDs later become error placeholders.
     */
    private int doGetAwsAirconList(List<String> remoteAirconId){

        int resultCount = remoteAirconId.size();
        if (resultCount > 0) {

                RequestAirconStatEntity airconListEntity = new RequestAirconStatEntity();
                RequestAirconStatEntity.Content content = airconListEntity.new Content();
                content.airconId = remoteAirconId;
                airconListEntity.command = "getAirconStat";
                airconListEntity.apiVer = AirconApp.getInstance().getApiVer();
                airconListEntity.operatorId = mAccountId;
                airconListEntity.timestamp = GetTimeStamp.getTimeStamp();
                airconListEntity.contents = content;

                String response = mAirconRepository.getAirconStatAWS(airconListEntity);
                int resultCode = ErrorChecker.checkResult(response);
                if (resultCode != 0) {
                    // Records only whether the failure was a 401, and getAirconList turns that
                    // into UnauthorizedException.
                    isUnauthorizedError = resultCode == Code.UN_AUTHORIZED;
                    return resultCode;
                }else {
                    ResponseAirconMapper channel = new ResponseAirconMapper();
                    // In mode 0, firmwareList has not been fetched by getAirconList, so the mapper
                    // receives whatever the field holds, initially null.
                    List<AirconList> list = channel.airconListMapping(response, mAirconRepository.getAirconListDB(), firmwareList, applicationMode);
                    if (list != null){
                        airconLists.addAll(list);
                    }
                }

        }
        return 0;
    }

    /**
     * Returns 0 only when the response succeeds and parses to a non-empty map. An empty map still
     * replaces firmwareList and returns Code.ERROR.
     */
    private int doGetFirmwareList(){

        // req JSON 作成
        RequestGetFirmwareEntity reqGetFirmwareEntity = new RequestGetFirmwareEntity();
        RequestGetFirmwareEntity.Contents contents = reqGetFirmwareEntity.new Contents();
        contents.accountId = mAccountId;
        reqGetFirmwareEntity.contents = contents;

        String response = mAirconRepository.getFirmwareList(reqGetFirmwareEntity);
        int resultCode = ErrorChecker.checkResult(response);
        if (resultCode != 0) {
            return resultCode;
        }

        ResponseGetFirmwareMapper channel = new ResponseGetFirmwareMapper();
        firmwareList = channel.getFirmwareList(response);
        if (firmwareList.size() == 0) return Code.ERROR;
        if (firmwareList != null) {
            return 0;
        }else {
            return Code.ERROR;
        }
    }

    // エアコン個別のfirmwareUpdateチェック
    private boolean checkFirmwareUpdate(AirconList airconList) {

        // Firmware type is the key into firmwareList. A type missing from the map leaves the flag
        // false.
        String reqAirconModelCode = airconList.getFirmType();

        boolean firmwateUpdateFlag = false;

        if (firmwareList != null && firmwareList.size() > 0){

            // Flags an update when the unit's wireless version differs from the latest for its
            // type. For example, a unit on "1.0" with "1.1" listed gives true.
            if ((airconList.getWirelessFirmVer() != null) && (firmwareList.get(reqAirconModelCode) != null)) {
                if (!airconList.getWirelessFirmVer().equals(Objects.requireNonNull(firmwareList.get(reqAirconModelCode)).getWirelessVersion())){
                    firmwateUpdateFlag = true;
                }
            }

            // MCUバージョンがあり、タイプがfirmwareList内に存在する
            if ((airconList.getMcuFirmVer() != null) && (firmwareList.get(reqAirconModelCode) != null)) {
                // unitバージョン比較
                if (!airconList.getMcuFirmVer().equals(Objects.requireNonNull(firmwareList.get(reqAirconModelCode)).getMcuVersion())){
                    // 最新MCUバージョンの非Nullも確認
                    if (Objects.requireNonNull(firmwareList.get(reqAirconModelCode)).getMcuVersion() != null){
                        // An MCU mismatch counts only when a latest MCU version is listed.
                        firmwateUpdateFlag = true;
                    }
                }
            }
        }

        return firmwateUpdateFlag;
    }

    /**
     * Builds a one-unit getAirconStat request sent under this account.
     */
    private RequestWifiInterfaceEntity makeToWifiEntity(String airconId){

        RequestWifiInterfaceEntity wifiInterfaceEntityJSON = new RequestWifiInterfaceEntity("getAirconStat", mAccountId);
        RequestWifiInterfaceEntity.Contents contents_w = wifiInterfaceEntityJSON.new Contents();
        contents_w.airconId = airconId;
        wifiInterfaceEntityJSON.contents = contents_w;

        return wifiInterfaceEntityJSON;
    }

    private int hasRegisteredAircon(String airconId){
        return mAirconRepository.issetAircon(airconId);
    }

    /**
     * Sends updateAccountInfo to the unit at the given IP address, with remote set to 0 in mode 1
     * and 1 in mode 2, and left unset in other modes. In mode 2 it then registers the unit with
     * the cloud. Unit-side failures keep 401, version-update, too-many-requests and over-capacity
     * codes. A cloud-side failure keeps only 401, and everything else becomes Code.ERROR.
     */
    private int remoteAccountUpdate(String airconId, String airconName, String airconIpAddress){

        RequestWifiInterfaceEntity reqAccountJSON = new RequestWifiInterfaceEntity("updateAccountInfo", mAccountId);

        RequestWifiInterfaceEntity.Contents contents = reqAccountJSON.new Contents();
        contents.airconId = airconId;
        contents.accountId = mAccountId;

        if (applicationMode != null && applicationMode == 1) { // WIFI
            contents.remote = 0;
        } else if (applicationMode != null && applicationMode == 2) { // WIFI&クラウド
            contents.remote = 1;
        }
        // The unit receives the app's configured time zone.
        contents.timezone = mAppSettingRepository.getTimeZone();

        reqAccountJSON.contents = contents;

        // リモート有効化のための情報登録
        int resultCode = mWifiInterfaceRepository.updateAccountInfo(airconIpAddress, reqAccountJSON).getResult();
        if (resultCode == 0) {

            if (applicationMode != null && applicationMode == 2) {

                RequestSetAirconAccountEntity reqAirconAccountEntity = new RequestSetAirconAccountEntity();
                RequestSetAirconAccountEntity.Contents mContents = reqAirconAccountEntity.new Contents();
                mContents.airconId = airconId;
                mContents.airconName = airconName;
                mContents.accountId = mAccountId;
                // Identifies this device to the cloud by the platform's ANDROID_ID.
                mContents.deviceId = Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

                reqAirconAccountEntity.contents = mContents;
                resultCode = mAirconRepository.setAirconAccountAWS(reqAirconAccountEntity).getResult();

                if (resultCode != 0) {
                    if (resultCode == Code.UN_AUTHORIZED) {
                        return resultCode;
                    } else {
                        return Code.ERROR;
                    }
                }
            }
        } else {
            if (resultCode == Code.UN_AUTHORIZED || resultCode == Code.APP_VERSION_UPDATE_REQUIRED || resultCode == Code.TOO_MANY_REQUESTS) {
                return resultCode;
            } else if (resultCode == Code.SERVER_RESULT_AIRCON_REGISTER_OVER_CAPACITY){
                return Code.SERVER_RESULT_AIRCON_REGISTER_OVER_CAPACITY;
            }else{
                return Code.ERROR;
            }
        }
        return 0;
    }

    /**
     * Returns null when the unit is not among the locally known Wi-Fi units.
     */
    public String getAirconIpAddress(String airconId){

        WifiInterfaceInfoEntity wifiInterfaceInfoEntity = mWifiInterfaceRepository.getLocalAircon(airconId);
        if (wifiInterfaceInfoEntity == null) {
            return null;
        }else {
            return wifiInterfaceInfoEntity.getIpAddress();
        }
    }

    /**
     * Returns a three-state result: null when the unit is not known locally, and true or false
     * otherwise.
     */
    public Boolean isApModeAircon(final String airconId) {

        WifiInterfaceInfoEntity wifiInterfaceInfoEntity = mWifiInterfaceRepository.getLocalAircon(airconId);
        if (wifiInterfaceInfoEntity == null) {
            return null;
        }

        return AP_MODE.equals(wifiInterfaceInfoEntity.getApMode());
    }

    public boolean hasAPModeConnected() {
        final List<WifiInterfaceInfoEntity> wifiInfo = mWifiInterfaceRepository.getWifiInfo();

        // A null Wi-Fi list counts as no AP-mode connection.
        return wifiInfo != null && wifiInfo.stream().anyMatch(entity -> AP_MODE.equals(entity.getApMode()));
    }

    public List<WifiInterfaceInfoEntity> getWifiInfoList() {

        return mWifiInterfaceRepository.getWifiInfo();
    }

    /**
     * Placeholder for a registered unit that no source returned. It keeps the database name and
     * display order, so the comparator can still place it, and uses fixed values with AP mode 0.
     */
    private void makeErrorAirconList(AirconInformationEntity mEntity){
        AirconList airconList = new AirconList(
                mEntity.getAirconInformationId(),
                mEntity.getAirconName(),
                true,
                99,
                99.9);
        airconList.setRegistered(true);
        airconList.setApMode(0);
        airconList.setAirconDisplayOrder(mEntity.getAirconDisplayOrder());
        airconLists.add(airconList);
    }

    /**
     * Writes the temperature for the unit's current operation mode: 0 auto, 1 cool, 2 hot, 4 dry.
     * Any other mode, such as 3, leaves the object unchanged. The same object is returned,
     * modified in place.
     */
    public AirconList changeTemperature(AirconList airconList, double temp) {
        switch (airconList.getOperationMode()) {
            case 0: airconList.setAutoTemp(temp); break;
            case 1: airconList.setCoolTemp(temp); break;
            case 2: airconList.setHotTemp(temp); break;
            case 4: airconList.setDryTemp(temp); break;
        }
        return airconList;
    }

    /**
     * An already-registered unit is always allowed. A new unit is allowed only while fewer than 16
     * are registered, which matches the limit in airconRegister.
     */
    public boolean canWifiSetting(final String airconId) {
        if (mAirconRepository.getAirconInfoDB(airconId) == null) {
            return mAirconRepository.getAirconListDB().size() < 16;
        }else {
            return true;
        }
    }

    /**
     * A successful, non-empty result is emitted once with no onComplete. An empty result completes
     * without onNext. A failed mapping gives a plain Throwable. A network failure gives
     * ConnectException. The view history is loaded before the result code is checked, and the
     * entity's user language selects the text.
     */
    public void getNotificationList(final RequestNotificationEntity entity, final Observer observer) {

        Observable.create(e -> {

            String responseJson = mNoticeRepository.getNoticeListFromAws(entity);
            List<String> noticeViewHistories = mNoticeRepository.getNoticeViewHistory();
            int resultCode = ErrorChecker.checkResult(responseJson);

            if (resultCode == 0) {

                ResponseNoticeMapper responseNoticeMapper = new ResponseNoticeMapper();
                List<Info> infoList = responseNoticeMapper.informationMapping(responseJson, noticeViewHistories, entity.contents.getUserLanguage());
                if (infoList != null) {

                    if (infoList.isEmpty()) {
                        e.onComplete();
                    }else {
                        e.onNext(infoList);
                    }
                } else {
                    e.onError(new Throwable());
                }

            } else {
                switch(resultCode){
                    case Code.NETWORK_EXCEPTION:
                        e.onError(new ConnectException());
                        break;
                    default:
                        e.onError(new Throwable());
                }
            }
        })
        .observeOn(Schedulers.newThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(observer);
    }
}
