/*
 * Talks to the wireless LAN interface on the aircon, addressed by its local IP, and to the cloud
 * for firmware data. Each network method wraps a synchronous repository call in an Observable that
 * runs on a new thread. A null repository response is reported as onError. firmwareUpdate chains
 * two calls: it looks up the firmware for the aircon's firm type, then tells the interface to
 * update. Local DB methods run synchronously on the caller's thread.
 */
package jp.co.solvirel.smartmair.usecase;

import java.net.ConnectException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetFirmwareEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.FirmwareEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseUpdateFirmwareEntity;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseGetFirmwareMapper;
import jp.co.solvirel.smartmair.util.Code;

/**
 * 無線LAN IF(エアコン側)との通信
 */
public class WifiInterfaceUseCase {

    /**
     * One repository instance, shared by the local DB calls and the network calls.
     */
    private final WifiInterfaceRepository wifiInterfaceRepository = new WifiInterfaceRepository();

    /**
     * 無線LAN IF情報テーブルのレコードを削除
     */
    public void deleteDeviceInfo() {
        wifiInterfaceRepository.deleteWifiInfoDB();
    }

    /**
     * airconIdの無線LAN IF情報取得
     */
    public WifiInterfaceInfoEntity getLocalAircon(String airconId) {
        // Reads the local record for the aircon id and returns it as an entity.
        return wifiInterfaceRepository.getLocalAircon(airconId);
    }

    /**
     * 空調状態取得(応答をそのまま通知)
     */
    public void getAirconStat(Observer observer, String ipAddress, RequestWifiInterfaceEntity request) {
        // Nothing is sent until subscribe. Each call uses a new thread.
        Observable.create(emitter -> {
            ResponseSetAirconStatToWifiEntity response = wifiInterfaceRepository.getAirconStat(ipAddress, request);
            // A null response becomes a bare Throwable, with no cause, sent to onError.
            if (response == null) {
                emitter.onError(new Throwable());
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(Schedulers.newThread())
          .subscribe(observer);
    }

    /**
     * 空調設定変更(オプション設定)。結果はメインスレッドで通知する。
     */
    public void setAirconStatToWifi(Observer observer, String ipAddress, int modelNo, RequestSetAirconStatToWifiEntity request) {
        // Sends the option settings to the aircon at ipAddress. The response is passed through
        // unchanged.
        Observable.create(emitter -> {
            ResponseSetAirconStatToWifiEntity response = wifiInterfaceRepository.registerAirconControll(ipAddress, request);
            if (response == null) {
                emitter.onError(new Throwable());
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }

    /**
     * ファームウェア更新
     * クラウドから機器種別の最新ファームウェア情報を取得し、無線LAN IFに更新を指示する。
     * 無線LAN IFの結果コード(0:受付 1:処理中 91～93:失敗)を通知する。
     */
    public void firmwareUpdate(Observer<Integer> observer, String ipAddress, Aircon aircon) {
        Observable.<Integer>create(emitter -> {
            RequestGetFirmwareEntity firmwareRequest = new RequestGetFirmwareEntity();
            firmwareRequest.contents = firmwareRequest.new Contents();
            firmwareRequest.contents.firmType = aircon.getFirmType();
            FirmwareEntity firmware = new ResponseGetFirmwareMapper()
                    .getUpdateFirmware(wifiInterfaceRepository.getFirmwareOnFirmType(firmwareRequest));
            // Anything other than a result of 0, including a missing result, stops the update
            // before the aircon is contacted.
            if (firmware.getResult() == null || firmware.getResult() != 0) {
                // A network failure while fetching the firmware becomes ConnectException. Every
                // other failure becomes a bare Throwable, so observers can tell connection
                // problems apart from the rest.
                emitter.onError(firmware.getResult() != null && firmware.getResult() == Code.NETWORK_EXCEPTION
                        ? new ConnectException() : new Throwable());
                return;
            }

            // The request carries the command name updateFirmware and the signed-in account id
            // from AirconApp.
            RequestWifiInterfaceEntity request = new RequestWifiInterfaceEntity("updateFirmware", AirconApp.getInstance().getAccountId());
            RequestWifiInterfaceEntity.Contents contents = request.new Contents();
            contents.airconId = aircon.getAirconId();
            // The firm type is taken from the firmware data returned by the server.
            contents.firmType = firmware.getFirmType();
            contents.wireless = contents.new Wireless();
            // The wireless block is filled from the firmware data's getM… version, URL list and
            // checksum list.
            contents.wireless.firmVer = firmware.getMFirmVer();
            contents.wireless.firmUrl = firmware.getMFirmUrlList();
            contents.wireless.cksum = firmware.getMChkSumList();
            contents.mcu = contents.new Mcu();
            // The mcu block is filled from the getC… values in the same way.
            contents.mcu.firmVer = firmware.getCFirmVer();
            contents.mcu.firmUrl = firmware.getCFirmUrlList();
            contents.mcu.cksum = firmware.getCChkSumList();
            request.contents = contents;

            // Sends the update command to the aircon at ipAddress.
            ResponseUpdateFirmwareEntity response = wifiInterfaceRepository.updateFirmware(request, ipAddress);
            if (response == null) {
                emitter.onError(new Throwable());
                return;
            }
            // Only a network failure becomes an error here. Every other code, including the update
            // failure codes, reaches onNext, so the observer must check the value.
            if (response.getResult() == Code.NETWORK_EXCEPTION) {
                emitter.onError(new ConnectException());
                return;
            }
            emitter.onNext(response.getResult());
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }
}
