/*
 * Prepares a wireless LAN settings commit for one air conditioner, then tells the listener the
 * commit is in progress. commitSettings looks up the unit's local IP address by id and starts a
 * short status chain. If no local unit is found for that IP, Wi-Fi interface info is refreshed
 * first. The refresh is asynchronous, and its callback doneRefreshWifiInterfaceInfo resumes the
 * chain at the same status that the no-refresh path reaches directly.
 */
package jp.co.solvirel.smartmair.presenter;

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.presenter.sub.WifiInterfaceInfoRefreshPresenter;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;

public class WirelessLANSettingPresenter extends BasePresenter
        implements WirelessLANSettingPresenterInterface, WifiInterfaceInfoRefreshPresenter.Listener {

    private static final String TAG = "WirelessLANSettingPresenter";

    /**
     * Passed as the delay argument to doRefreshWifiInterfaceInfo before switching networks.
     */
    private static final int BEFORE_SWITCHING_NETWORKS_DELAY = 1500;

    private final WifiInterfaceInfoRefreshPresenter wifiInterfaceInfoRefreshPresenter
            = new WifiInterfaceInfoRefreshPresenter();
    private final WifiInterfaceRepository wifiInterfaceRepository
            = new WifiInterfaceRepository();

    /**
     * Empty when commitSettings finds no local entry for the air conditioner id. The lookup in
     * shouldDo then uses the empty string.
     */
    private String ipAddress = "";

    public interface Listener {
        void commitSettingsInProgress();
    }

    private Listener listener;

    public WirelessLANSettingPresenter(final Listener listener) {
        this.listener = listener;
    }

    private enum ActionedStatusType {
        doCommitSettingsCalled,
        doCommitSettingsInProgress,
        doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks,
        inProgress,
        finished
    }

    /**
     * inProgress and finished have no case, so returning either ends the chain. inProgress leaves
     * the resume to the refresh callback.
     */
    private void nextAction(final ActionedStatusType actionedStatus) {
        switch (actionedStatus) {
            case doCommitSettingsCalled:
                nextAction(doCommitSettings());
                break;
            case doCommitSettingsInProgress:
                nextAction(doWifiInterfaceInfoRefreshBeforeSwitchingNetworks());
                break;
            case doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks:
                nextAction(doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks());
                break;
        }
    }

    private ActionedStatusType doCommitSettings() {
        return ActionedStatusType.doCommitSettingsInProgress;
    }

    private ActionedStatusType doWifiInterfaceInfoRefreshBeforeSwitchingNetworks() {
        // The unit is already known at this IP, so the refresh is skipped and the listener is
        // notified in the same call.
        if (!shouldDoWifiInterfaceInfoRefreshBeforeSwitchingNetworks()) {
            return ActionedStatusType.doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks;
        }
        // Passes this presenter as the refresh listener, so the chain resumes in
        // doneRefreshWifiInterfaceInfo.
        wifiInterfaceInfoRefreshPresenter.doRefreshWifiInterfaceInfo(
                this, BEFORE_SWITCHING_NETWORKS_DELAY);
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks() {
        listener.commitSettingsInProgress();
        return ActionedStatusType.finished;
    }

    private boolean shouldDoWifiInterfaceInfoRefreshBeforeSwitchingNetworks() {
        return wifiInterfaceRepository.getLocalAirconByIpAddress(ipAddress) == null;
    }

    @Override
    public void commitSettings(final String airconId) {
        WifiInterfaceInfoEntity localAirconEntity = wifiInterfaceRepository.getLocalAircon(airconId);
        // The IP must be set before the chain starts, because shouldDo reads it during this same
        // call.
        ipAddress = (localAirconEntity != null) ? localAirconEntity.getIpAddress() : "";
        nextAction(ActionedStatusType.doCommitSettingsCalled);
    }

    @Override
    public void doneRefreshWifiInterfaceInfo() {
        // Resuming at this status means the listener is notified after a refresh exactly as on the
        // no-refresh path.
        nextAction(ActionedStatusType.doneWifiInterfaceInfoRefreshBeforeSwitchingNetworks);
    }
}
