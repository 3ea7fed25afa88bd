/*
 * Restarts Wi-Fi interface discovery after a delay, then notifies the listener once the detection
 * service's wait time has passed.
 */
package jp.co.solvirel.smartmair.presenter.sub;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.presenter.BasePresenter;

/**
 * 無線LAN IF情報の再取得
 * The phone may be switching networks (for example leaving the unit's access point), so discovery
 * is restarted after the given delay, and the listener is told once discovery has had its time to
 * refill the Wi-Fi interface table. The listener is called on the main thread.
 */
public class WifiInterfaceInfoRefreshPresenter extends BasePresenter {
    private static final String TAG = WifiInterfaceInfoRefreshPresenter.class.getSimpleName();

    public interface Listener {
        void doneRefreshWifiInterfaceInfo();
    }

    /**
     * Bound to the main looper, so both steps and the listener run on the main thread whatever
     * thread calls in.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void doRefreshWifiInterfaceInfo(final Listener listener, final int delayMillis) {
        handler.postDelayed(() -> {
            Log.d(TAG, "doRefreshWifiInterfaceInfo: restart discovery");
            WifiDetectionService.getInstance().restart();
            // The second delay starts only after the restart, so the listener fires about
            // delayMillis plus AFTER_RUN_WAIT_TIME after the call. Each call posts its own pair,
            // and none is cancelled here.
            handler.postDelayed(listener::doneRefreshWifiInterfaceInfo,
                    WifiDetectionService.AFTER_RUN_WAIT_TIME);
        }, delayMillis);
    }
}
