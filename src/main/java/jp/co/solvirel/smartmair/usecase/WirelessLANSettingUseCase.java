/*
 * Moves an aircon from access-point mode onto the home network, in one background sequence. First
 * the account is registered on the aircon. In mode 2 the aircon is also registered in the cloud.
 * It is then added to the local DB if it is new, and finally the SSID and password are sent. The
 * steps run in this order and the first failure stops the rest. Failure codes become typed
 * exceptions through toException. deleteAirconInfo removes the local record for an aircon whose
 * setup was abandoned.
 */
package jp.co.solvirel.smartmair.usecase;

import java.net.ConnectException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.AirconRegisterOverCapacityException;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.VersionUpException;

/**
 * 無線LAN設定(APモードのエアコンを宅内ネットワークに接続する)
 */
public class WirelessLANSettingUseCase {

    /**
     * Used for the commands sent to the aircon at ipAddress.
     */
    private final WifiInterfaceRepository wifiInterfaceRepository = new WifiInterfaceRepository();
    /**
     * Used for both the cloud registration and the local aircon table.
     */
    private final AirconRepository airconRepository = new AirconRepository();

    /**
     * エアコンにアカウントを登録し(遠隔モードではクラウドにも)、端末DBに登録してから
     * 接続先のSSIDとパスワードを設定する。成功はonComplete、失敗はonErrorで通知する。
     */
    public void lanSetup(Observer<Object> observer, String airconId, String airconName, String ipAddress,
                         String ssid, String password) {
        Observable.create(emitter -> {
            AppSettingRepository appSettingRepository = new AppSettingRepository();
            // The operation mode decides the remote flag and whether the cloud step runs. It may
            // be null.
            Integer mode = appSettingRepository.getOperationMode();
            String accountId = AirconApp.getInstance().getAccountId();

            // リモコンアカウント登録
            RequestWifiInterfaceEntity account = new RequestWifiInterfaceEntity("updateAccountInfo", accountId);
            RequestWifiInterfaceEntity.Contents accountContents = account.new Contents();
            accountContents.airconId = airconId;
            accountContents.accountId = accountId;
            // Mode 1 sends remote 0 and mode 2 sends remote 1. With a null or other mode, remote
            // is not set here.
            if (mode != null && mode == 1) {
                accountContents.remote = 0;
            } else if (mode != null && mode == 2) {
                accountContents.remote = 1;
            }
            accountContents.timezone = appSettingRepository.getTimeZone();
            account.contents = accountContents;
            // A non-zero result stops the sequence before anything is written to the cloud or the
            // DB.
            int result = wifiInterfaceRepository.updateAccountInfo(ipAddress, account).getResult();
            if (result != 0) {
                emitter.onError(toException(result));
                return;
            }

            // クラウドへのエアコン登録(遠隔モードのみ)
            if (mode != null && mode == 2) {
                RequestSetAirconAccountEntity cloud = new RequestSetAirconAccountEntity();
                cloud.contents = cloud.new Contents();
                cloud.contents.airconId = airconId;
                cloud.contents.airconName = airconName;
                cloud.contents.accountId = accountId;
                cloud.contents.deviceId = AirconApp.getInstance().getDeviceIdString();
                ResultCode resultCode = airconRepository.setAirconAccountAWS(cloud);
                // A null response is treated as Code.ERROR, which toException turns into a bare
                // Throwable.
                if (resultCode == null || resultCode.getResult() != 0) {
                    emitter.onError(toException(resultCode == null ? Code.ERROR : resultCode.getResult()));
                    return;
                }
            }

            // DBにエアコン情報を登録
            if (airconRepository.issetAircon(airconId) == 0) {
                AirconInformationEntity entity = new AirconInformationEntity();
                entity.setAirconInformationId(airconId);
                entity.setAirconName(airconName);
                // A new aircon goes after the current last one. For example, a maximum display
                // order of 3 gives it 4.
                entity.setAirconDisplayOrder(airconRepository.getMaxDisplayOrder() + 1);
                entity.setUpdateTime(GetTimeStamp.getTimeStamp());
                // Every new entry starts with these same fixed temperature and mode defaults.
                entity.setAutoOperationTemperature(25.0);
                entity.setCoolOperationTemperature(25.0);
                entity.setWarmOperationTemperature(25.0);
                entity.setDryOperationTemperature(25.0);
                entity.setOperationMode(0);
                entity.setVacantPropertyOperationMode(2);
                entity.setVacantPropertyCoolTemperature(31.0);
                entity.setVacantPropertyHotTemperature(10.0);
                airconRepository.registerAirconInfoAppDb(entity);
            }

            // 接続先ネットワーク設定(この後エアコンはAPモードを抜ける)
            RequestWifiInterfaceEntity network = new RequestWifiInterfaceEntity("setNetworkInfo", accountId);
            RequestWifiInterfaceEntity.Contents networkContents = network.new Contents();
            networkContents.airconId = airconId;
            networkContents.ssid = ssid;
            networkContents.netPass = password;
            network.contents = networkContents;
            // This is the last step because, after it, the aircon leaves access-point mode and can
            // no longer be reached at ipAddress. The result is read from the raw response through
            // ErrorChecker rather than from a typed entity.
            int networkResult = ErrorChecker.checkResult(wifiInterfaceRepository.setNetworkInfo(network, ipAddress));
            if (networkResult != 0) {
                emitter.onError(toException(networkResult));
                return;
            }
            // Success sends no items, only onComplete, which is why the observer type is Object.
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(Schedulers.newThread())
          .subscribe(observer);
    }

    /**
     * 無線LAN設定を取りやめたエアコンを端末DBから削除
     */
    public void deleteAirconInfo(String airconId) {
        airconRepository.deleteAirconInfoById(airconId);
    }

    /**
     * Turns result codes that need special handling into distinct exception types the observer can
     * test for. Any other code becomes a bare Throwable.
     */
    private Throwable toException(int result) {
        switch (result) {
            case Code.SERVER_RESULT_AIRCON_REGISTER_OVER_CAPACITY:
                return new AirconRegisterOverCapacityException();
            case Code.APP_VERSION_UPDATE_REQUIRED:
                return new VersionUpException();
            case Code.UN_AUTHORIZED:
                return new UnauthorizedException();
            case Code.TOO_MANY_REQUESTS:
                return new TooManyRequestsException();
            case Code.NETWORK_EXCEPTION:
                return new ConnectException();
            default:
                return new Throwable();
        }
    }
}
