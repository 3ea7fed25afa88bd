/*
 * Tracks whether the device is on Wi-Fi and starts or stops air-conditioner discovery to match,
 * but only while the app's operation mode is set and nonzero. start() registers a network listener
 * whose three callbacks all lead to doUpdateWifiConnection, which compares the global Wi-Fi state
 * with wifiFlag. On a new connection it sets the flag, clears the device info table and starts
 * discovery listening. On loss it clears the flag and the table and stops listening. restart()
 * uses the same flag either to resync after a missed change or to bounce discovery, and stop()
 * acts only after start() has marked the service as running.
 */
package jp.co.solvirel.smartmair.network;

import android.util.Log;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.usecase.WifiInterfaceUseCase;

/**
 * GGB基板検索処理
 */
public class WifiDetectionService {

    /** ログ用のタグ */
    private static final String TAG = "WifiDetectionService";

    /** 最大待機時間(ms) */
    public static final int AFTER_RUN_WAIT_TIME = 5 * 1000;

    /** インスタンス */
    public static WifiDetectionService instance = null;

    /** ネットワーク監視クラス */
    private NetworkMonitor networkMonitor;

    /** Discovery処理 */
    private AirconDiscovery airconDiscovery;

    /** WiFi接続状態フラグ */
    private boolean wifiFlag;

    /** サービス起動中フラグ */
    private boolean isServiceRun;

    /**
     * インスタンスを取得する
     */
    public static WifiDetectionService getInstance() {
        // Lazy creation on first call; every later caller gets the same object, so all of them
        // share its flags, monitor and discovery.
        if (instance == null) {
            instance = new WifiDetectionService();
        }
        return instance;
    }

    /**
     * コンストラクタ
     */
    private WifiDetectionService() {
        // Built with the application context rather than an activity's, so the monitor is not tied
        // to any one screen.
        networkMonitor = new NetworkMonitor(AirconApp.getInstance().getApplicationContext());
        airconDiscovery = new AirconDiscovery();
    }

    /**
     * 再起動
     */
    public void restart() {
        //　WiFiの接続状態確認
        if (wifiFlag != AirconApp.getInstance().hasWifiConnected()) {
            //　接続状態が変化した場合は接続状態を更新する
            this.doUpdateWifiConnection();
        } else if (wifiFlag) {
            //　有接続状態を維持する場合はDiscoveryを再起動する
            airconDiscovery.stopListening();
            // Listening is stopped before it is started again, so a restart while Wi-Fi stays up
            // is a full bounce of discovery rather than a second start.
            Log.d("AirconAppDebugLog:Discovery", "再起動");
            airconDiscovery.startListening();
        }
    }

    /**
     * 起動
     */
    public void start() {

        // アプリの動作モード
        Integer mode = new AppSettingRepository().getOperationMode();

        // Example: a mode of null or 0 leaves isServiceRun false and registers nothing, so a later
        // stop() does nothing; a mode of 1 registers the listener.
        if (mode != null && mode != 0) {
            // WiFiサービスを起動する
            isServiceRun = true;

            // ネットワークの接続状態の変化を受け取るコールバックを設定する
            Log.d(TAG, "ネットワーク状態を検知開始");
            // Each callback re-reads the global Wi-Fi state instead of trusting which event fired,
            // because another network's change can also trigger a report.
            networkMonitor.register(new NetworkMonitor.NetworkListener() {
                @Override
                public void onWifiEnabled() {
                    Log.d(TAG, "wifi接続を検知");
                    doUpdateWifiConnection();

                }

                @Override
                public void onNetworkEnabled() {
                    Log.d(TAG, "非Wifi接続を検知");
                    doUpdateWifiConnection();
                }

                @Override
                public void onNetworkDisabled() {
                    Log.d(TAG, "ネットワーク切断を検知");
                    doUpdateWifiConnection();
                }
            });
        } else {
            // WiFiサービス停止
            isServiceRun = false;
        }

    }

    /**
     * 停止
     *
     */
    public void stop() {

        // The guard keeps stop() from touching discovery or unregistering when start() registered
        // no listener.
        if (isServiceRun) {
            // Discovery処理を停止する
            airconDiscovery.stopListening();
            // Clearing the flag means the next Wi-Fi report or restart() sees a change and runs
            // the full connect path again.
            this.setWifiFlag(false);

            // ネットワークの接続状態の変化を受け取るコールバックを解除する
            networkMonitor.unregister();
        }
    }

    /**
     * WiFiの接続状態を判断するフラグ
     *
     * @return wifi接続状態
     */
    public boolean isWifiFlag() {
        // Reports the last state set by the connect, disconnect or stop paths, not a live reading.
        return wifiFlag;
    }

    /**
     * WiFiの接続状態をフラグを設定する
     *
     * @param wifiFlag wifi接続状態
     */
    private void setWifiFlag(boolean wifiFlag) {
        // Only set from the connect, disconnect and stop paths, so restart() can compare the last
        // known state against the current one.
        this.wifiFlag = wifiFlag;
    }

    /**
     * WiFiの接続状態
     */
    private void doUpdateWifiConnection() {

        // WiFiの接続状態を確認する
        // （Androidでは存在するネットワーク毎に接続状態を保持しているので、
        // 　他ネットワークが有効な場合も考慮し、グローバルの接続状態を確認する）
        if (AirconApp.getInstance().hasWifiConnected()) {
            // WiFiの接続状態の場合
            if (!wifiFlag) {
                // Only a change from disconnected to connected clears the table and starts
                // listening; repeated Wi-Fi reports leave running discovery alone.
                this.startWifiConnection();
            }
        } else {
            // WiFi切断状態の場合
            this.stopWifiConnection();
        }
    }

    /**
     * WiFi有接続時
     *
     */
    private void startWifiConnection() {
        Log.d(TAG, "wifi接続状態");
        // WiFi接続フラグ更新
        this.setWifiFlag(true);

        // 空調情報テーブルのレコードを削除する
        new WifiInterfaceUseCase().deleteDeviceInfo();

        // Listening starts after the table is cleared, so discovery fills it from empty.
        airconDiscovery.startListening();
    }

    /**
     * WiFi無接続時
     *
     */
    private void stopWifiConnection() {
        // This path runs on every report without Wi-Fi, even when the flag is already false, so
        // the table is cleared and stopListening is called each time.
        Log.d(TAG, "wifi切断状態");
        //　WiFi接続フラグ更新
        this.setWifiFlag(false);
        // 空調情報テーブルのレコードを削除する
        new WifiInterfaceUseCase().deleteDeviceInfo();

        //  Discovery処理を停止する
        airconDiscovery.stopListening();

    }
}
