/*
 * Drives two short step chains for the air-conditioner detail screen: refreshing the Wi-Fi
 * interface info, and sending the air-conditioner state to its local Wi-Fi interface. Each step
 * returns the status that nextAction dispatches next. inProgress ends the current chain while a
 * background job or the refresh presenter resumes it later with a completion status. The update
 * chain clears the error fields and sends a setAirconStat request off the UI thread. It maps the
 * result code to an ErrorType and, on the UI thread, hides the progress dialog and reports success
 * or shows a retry, failure or version-up dialog. The error and errorCode fields are written on
 * the background thread and read on the UI thread.
 */
package jp.co.solvirel.smartmair.presenter;

import android.content.DialogInterface;
import android.util.Log;

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.presenter.sub.WifiInterfaceInfoRefreshPresenter;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.MakeBeaverApi;
import jp.co.solvirel.smartmair.util.TelegramMapper;
import jp.co.solvirel.smartmair.viewModel.AirconDetailViewModel;

/**
 * 空調機詳細のPresenterクラス共通部
 */
public class AirconDetailPresenter extends BasePresenter implements AirconDetailPresenterInterface, WifiInterfaceInfoRefreshPresenter.Listener {

    /** DEBUGタグ */
    private static final String TAG = "AirconDetailPresenter";

    /**
     * ネットワーク切替の前のDelay
     */
    private static final int BEFORE_SWITCHING_NETWORKS_DELAY = 500;
    /**
     * Receives refresh completion, update results, dialogs and the cancel notice.
     */
    private final Listener listener;

    private final WifiInterfaceInfoRefreshPresenter wifiInterfaceInfoRefreshPresenter
            = new WifiInterfaceInfoRefreshPresenter();
    private final WifiInterfaceRepository wifiInterfaceRepository = new WifiInterfaceRepository();
    /**
     * IP of the air-conditioner looked up in doWifiInterfaceInfoRefresh;
     * shouldDoWifiInterfaceInfoRefresh uses it to decide whether a refresh is needed.
     */
    private String ipAddress = "";
    private String accountId;
    private String airconId;
    private Aircon airconStatusFromInternal;
    /**
     * Result of the latest update attempt; reset in doUpdateAirconStatusPreparation and read in
     * doneUpdateAirconStatus.
     */
    private ErrorType error = ErrorType.none;
    private ErrorCodeEntity errorCode = null;

    /**
     * Each value names a step that has just happened; nextAction maps it to the next step,
     * inProgress means asynchronous work will resume the chain, and finished ends it.
     */
    private enum ActionedStatusType {
        doWifiInterfaceInfoRefreshCalled,   // 開始
        doneWifiInterfaceInfoRefresh,       // Wifi空調機情報取得完了
        doUpdateAirconStatusCalled,                     // doUpdateAirconStatus開始
        doneUpdateAirconStatusPreparation,              // doUpdateAirconStatusPreparation完了
        doneUpdateAirconStatusFromInternal,             // doUpdateAirconStatusFromInternal完了
        doneUpdateAirconStatus,                         // doneUpdateAirconStatus完了

        inProgress,
        finished,
    }

    public interface Listener {
        void doneRefreshWifiInterfaceInfo();
        void doneUpdateAirconStatus();
        void showErrorDialog(
                DialogInterface.OnClickListener okListener,
                DialogInterface.OnClickListener cancelListener,
                AirconDetailViewModel.ErrorType errorViewType,
                ErrorCodeEntity errorCodeEntity);
        void showAppVersionUpDialog();
        void cancelRetryUpdateAirconStatus();
    }

    public AirconDetailPresenter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void doWifiInterfaceInfoRefresh(String airconId) {
        WifiInterfaceInfoEntity wifiInterfaceInfoEntity =
                wifiInterfaceRepository.getLocalAircon(airconId);
        // With no stored record the IP becomes empty, so the refresh check then looks for a record
        // by that value.
        this.ipAddress = wifiInterfaceInfoEntity != null ?
                wifiInterfaceInfoEntity.getIpAddress() : "";
        nextAction(ActionedStatusType.doWifiInterfaceInfoRefreshCalled);
    }

    @Override
    public void updateAirconStatus(String accountId,
                                   String airconId,
                                   Aircon airconStatusFromInternal) {
        Log.d(TAG, "updateAirconStatus: called");
        // Inputs are kept in fields because the background step and any retry read them later; a
        // retry resends the same values.
        this.accountId = accountId;
        this.airconId = airconId;
        this.airconStatusFromInternal = airconStatusFromInternal;
        nextAction(ActionedStatusType.doUpdateAirconStatusCalled);
    }

    @Override
    public void doneRefreshWifiInterfaceInfo() {
        nextAction(ActionedStatusType.doneWifiInterfaceInfoRefresh);
    }

    /**
     * Example: updateAirconStatus gives doUpdateAirconStatusCalled, preparation returns
     * doneUpdateAirconStatusPreparation, and the send step starts its background job and returns
     * inProgress, which ends in finished. The job later calls
     * nextAction(doneUpdateAirconStatusFromInternal), which leads to doneUpdateAirconStatus and
     * then finished.
     */
    private void nextAction(ActionedStatusType actionedStatusType) {
        switch (actionedStatusType) {
            case doWifiInterfaceInfoRefreshCalled:
                nextAction(doStartWifiInterfaceInfoRefresh());
                break;
            case doneWifiInterfaceInfoRefresh:
                nextAction(doneWifiInterfaceInfoRefresh());
                break;
            case doUpdateAirconStatusCalled:
                nextAction(doUpdateAirconStatusPreparation());
                break;
            case doneUpdateAirconStatusPreparation:
                nextAction(doUpdateAirconStatusFromInternal());
                break;
            case doneUpdateAirconStatusFromInternal:
                nextAction(doneUpdateAirconStatus());
                break;
            case doneUpdateAirconStatus:
                nextAction(ActionedStatusType.finished);
                break;
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    private ActionedStatusType doUpdateAirconStatusPreparation() {
        Log.d(TAG, "doUpdateAirconStatusPreparation: called");
        // Clearing before every attempt, retries included, stops an earlier failure from being
        // reported again.
        error = ErrorType.none;
        errorCode = null;
        return ActionedStatusType.doneUpdateAirconStatusPreparation;
    }

    private ActionedStatusType doUpdateAirconStatusFromInternal() {
        Log.d(TAG, "doUpdateAirconStatusFromInternal: called");
        // If any input is missing, nothing is sent and error stays none from the preparation step,
        // so the listener is told the update succeeded.
        if (accountId == null || airconId == null || airconStatusFromInternal == null) {
            return ActionedStatusType.doneUpdateAirconStatusFromInternal;
        }

        WifiInterfaceInfoEntity wifiInterfaceInfoEntity =
                wifiInterfaceRepository.getLocalAircon(airconId);
        // With no stored record for this air-conditioner, no request is sent and a retry error is
        // set, with an error code that carries no result number.
        if(wifiInterfaceInfoEntity == null){
            error = ErrorType.retry;
            errorCode = new ErrorCodeEntity();
            errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A11AirconDetail);
            errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAirconStatIf);
            return ActionedStatusType.doneUpdateAirconStatusFromInternal;
        }
        // The HTTP call runs off the UI thread; this method returns inProgress at once and the job
        // resumes the chain when it is done.
        MainActivity.instance.runBackgroundThread(() -> {
            // This local IP shadows the field and comes from the record just looked up, not from
            // doWifiInterfaceInfoRefresh.
            String ipAddress = wifiInterfaceInfoEntity.getIpAddress();
            RequestWifiInterfaceEntity requestWifiInterfaceEntity
                    = new RequestWifiInterfaceEntity("setAirconStat", accountId);
            RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
            contents.airconId = airconId;
            contents.airconStat = encodeBase64(airconStatusFromInternal);
            requestWifiInterfaceEntity.contents = contents;

            String sendata = TelegramMapper.entityToJson(requestWifiInterfaceEntity);
            String response = StubHttpClient.sendWifiInterface(
                    MakeBeaverApi.setAirconStatApi(ipAddress), sendata);
            ResponseSetAirconStatToWifiEntity responseSetAirconStatToWifiEntity
                    = TelegramMapper.jsonToObject(response, ResponseSetAirconStatToWifiEntity.class);
            // Result 0 maps to none, NETWORK_EXCEPTION to retry, APP_VERSION_UPDATE_REQUIRED to
            // appVersionUpdateRequired, and any other code to failed.
            int errorTemp = responseSetAirconStatToWifiEntity.getResult();
            switch (errorTemp) {
                case 0:
                    Log.d(TAG, "doUpdateAirconStatusFromInternal: success");
                    error = ErrorType.none;
                    break;
                case Code.NETWORK_EXCEPTION:
                    error = ErrorType.retry;
                    break;
                case Code.APP_VERSION_UPDATE_REQUIRED:
                    error = ErrorType.appVersionUpdateRequired;
                    break;
                default:
                    error = ErrorType.failed;
                    break;
            }
            if (error != ErrorType.none) {
                Log.d(TAG, "doUpdateAirconStatusFromInternal: failure");
                // The error code keeps the numeric result so the dialog can show it.
                errorCode = new ErrorCodeEntity(errorTemp);
                errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A11AirconDetail);
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAirconStatIf);
            }
            // Resumes on the background thread, which is why doneUpdateAirconStatus moves its UI
            // work to runOnUiThread.
            nextAction(ActionedStatusType.doneUpdateAirconStatusFromInternal);
        });
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doneUpdateAirconStatus() {
        Log.d(TAG, "doneUpdateAirconStatus: called");
        // The progress dialog is dismissed for every outcome before the listener is told.
        MainActivity.instance.runOnUiThread(() -> {
            MainActivity.instance.dismissProgressDialog();
            switch (error) {
                case none:
                    listener.doneUpdateAirconStatus();
                    break;
                case retry:
                    // The retry and failed dialogs offer the same two actions: OK reruns the whole
                    // update with the stored inputs, and cancel passes the cancel on to the
                    // listener.
                    listener.showErrorDialog((dialog, which) -> retryUpdateAirconStatus(),
                            (dialog, which) -> cancelRetryUpdateAirconStatus(),
                            AirconDetailViewModel.ErrorType.updateAirconStatusRetry,
                            errorCode);
                    break;
                case appVersionUpdateRequired:
                    listener.showAppVersionUpDialog();
                    break;
                case failed:
                    listener.showErrorDialog((dialog, which) -> retryUpdateAirconStatus(),
                            (dialog, which) -> cancelRetryUpdateAirconStatus(),
                            AirconDetailViewModel.ErrorType.updateAirconStatusFailed,
                            errorCode);
                    break;
            }
        });
        // Returns at once; the dialog and listener calls run later on the UI thread.
        return ActionedStatusType.doneUpdateAirconStatus;
    }

    /**
     * A refresh is requested only when no stored record has the remembered IP; otherwise the chain
     * goes straight to its done step in the same call.
     */
    private ActionedStatusType doStartWifiInterfaceInfoRefresh() {
        boolean doRefresh = shouldDoWifiInterfaceInfoRefresh();
        if (!doRefresh) {
            return ActionedStatusType.doneWifiInterfaceInfoRefresh;
        }
        // This presenter is passed as the callback, so the refresh presenter resumes the chain
        // through doneRefreshWifiInterfaceInfo.
        wifiInterfaceInfoRefreshPresenter.doRefreshWifiInterfaceInfo(this, BEFORE_SWITCHING_NETWORKS_DELAY);
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doneWifiInterfaceInfoRefresh() {
        listener.doneRefreshWifiInterfaceInfo();
        return ActionedStatusType.finished;
    }

    private boolean shouldDoWifiInterfaceInfoRefresh() {
        WifiInterfaceInfoEntity wifiInterfaceInfoEntity = wifiInterfaceRepository.getLocalAirconByIpAddress(ipAddress);
        return wifiInterfaceInfoEntity == null;
    }

    private void retryUpdateAirconStatus() {
        Log.d(TAG, "retryUpdateAirconStatus: called");
        // The progress dialog is shown again because doneUpdateAirconStatus dismissed it; the
        // chain restarts from the preparation step.
        MainActivity.instance.showProgressDialog();
        nextAction(ActionedStatusType.doUpdateAirconStatusCalled);
    }

    private void cancelRetryUpdateAirconStatus() {
        Log.d(TAG, "cancelRetryUpdateAirconStatus: called");
        listener.cancelRetryUpdateAirconStatus();
    }

    private enum ErrorType {
        none,
        retry,
        appVersionUpdateRequired,
        failed,
    }

    /**
     * 空調機状態をBase64にエンコードする
     */
    private String encodeBase64(Aircon aircon) {
        // Converts the model to the telegram entity and Base64-encodes it for contents.airconStat.
        AirconStat airconStat = new AirconStat(aircon);
        return AirconStatCoder.toBase64(airconStat, airconStat);
    }
}
