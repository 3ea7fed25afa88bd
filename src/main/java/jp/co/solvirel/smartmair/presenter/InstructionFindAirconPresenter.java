/*
 * Searches for an air-conditioner in AP mode. It waits 5 s, starts WifiDetectionService, and waits
 * another 5 s for discovery to fill the Wi-Fi interface table. Then it reads the first record in
 * the table. If that record exists and is in AP mode, it passes its id, a name built from its MAC
 * address and its IP to viewModel.gotoNext; otherwise it passes nulls. Both outcomes dismiss the
 * progress dialog and stop detection. Steps chain through nextAction, and the delays use a
 * main-looper Handler, so every step runs on the main thread.
 */
package jp.co.solvirel.smartmair.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Optional;

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.aircon.AirconListUseCase;
import jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel;

/**
 * 空調検索のPresenterクラス
 */
public class InstructionFindAirconPresenter extends BasePresenter {

    /**
     * 空調情報取得開始までの待ち時間(ms)
     */
    private static final int PRE_RUN_WAIT_TIME = 5 * 1000;

    private enum ActionedStatusType {
        doSearchWifiInterface,              // 開始
        doneSearchWifiInterface,
        doGetApAirconInfo,
        doneGetApAirconInfo,
        doneGetApAirconInfoHasError,

        inProgress,
        finished
    }

    /**
     * Bound to the main looper, so the delayed steps run on the UI thread and can touch dialogs
     * and the view model.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InstructionFindAirconViewModel viewModel;
    private final AirconListUseCase airconListUseCase;
    private final WifiDetectionService wifiDetectionService;

    private String airconId = null;
    private String airconName = null;
    private String airconIpAddress = null;

    public InstructionFindAirconPresenter(InstructionFindAirconViewModel viewModel) {
        this.viewModel = viewModel;
        this.airconListUseCase = new AirconListUseCase();
        this.wifiDetectionService = WifiDetectionService.getInstance();
    }

    public void doGetAirconInfo() {
        // GGB基板検索機能起動を開始
        MainActivity.instance.showProgressDialog();
        // Together with the delay in doneSearchWifiInterface, the table is read about 10 s after
        // this call.
        handler.postDelayed(() -> nextAction(ActionedStatusType.doSearchWifiInterface),
                PRE_RUN_WAIT_TIME);
    }

    private void nextAction(ActionedStatusType type) {
        switch (type) {
            case doSearchWifiInterface:
                nextAction(doSearchWifiInterface());
                break;
            case doneSearchWifiInterface:
                nextAction(doneSearchWifiInterface());
                break;
            case doGetApAirconInfo:
                nextAction(doGetApAirconInfo());
                break;
            case doneGetApAirconInfo:
                nextAction(doneGetApAirconInfo());
                break;
            case doneGetApAirconInfoHasError:
                nextAction(doneGetApAirconInfoHasError());
                break;
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    private ActionedStatusType doSearchWifiInterface() {
        // WiFi検知起動
        wifiDetectionService.start();
        return ActionedStatusType.doneSearchWifiInterface;
    }


    private ActionedStatusType doneSearchWifiInterface() {
        handler.postDelayed(() -> nextAction(ActionedStatusType.doGetApAirconInfo),
                PRE_RUN_WAIT_TIME);
        // Returning inProgress ends the current chain; the delayed post resumes it.
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doGetApAirconInfo() {
        List<WifiInterfaceInfoEntity> wifiInfoList = airconListUseCase.getWifiInfoList();
        // Only the first record, in the order the use case returns, is considered.
        Optional<WifiInterfaceInfoEntity> wifiInfoEntity =
                wifiInfoList.stream().findFirst();

        if (!wifiInfoEntity.isPresent()) {
            return ActionedStatusType.doneGetApAirconInfoHasError;
        }

        // APモードでない場合はエラー
        if (!AirconListUseCase.AP_MODE.equals(wifiInfoEntity.get().getApMode())) {
            return ActionedStatusType.doneGetApAirconInfoHasError;
        }

        airconId = wifiInfoEntity.get().getAirconInformationId();
        String macAddress = wifiInfoEntity.get().getMacAddress();
        // Example: MAC "AABBCCDDEEFF" gives "-EE-FF"; the MAC must be at least 10 characters long
        // or substring throws.
        airconName =
                "-" + macAddress.substring(8, 10) +
                        "-" + macAddress.substring(10);
        airconIpAddress = wifiInfoEntity.get().getIpAddress();

        return ActionedStatusType.doneGetApAirconInfo;
    }

    private ActionedStatusType doneGetApAirconInfo() {
        // GGB基板検索機能を停止
        MainActivity.instance.dismissProgressDialog();
        // Detection is stopped once the table has been read, in both the success and the error
        // path.
        wifiDetectionService.stop();
        viewModel.gotoNext(airconId, airconName, airconIpAddress);
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doneGetApAirconInfoHasError() {
        // GGB基板検索機能を停止
        MainActivity.instance.dismissProgressDialog();
        wifiDetectionService.stop();
        // Nulls tell the view model that no AP-mode air-conditioner was found.
        viewModel.gotoNext(null, null, null);
        return ActionedStatusType.inProgress;
    }
}
