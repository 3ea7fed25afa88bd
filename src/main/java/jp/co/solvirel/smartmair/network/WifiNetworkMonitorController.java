/*
 * Watches network changes while the app's operation mode is set and nonzero. It publishes
 * ConnectTrigger.CONNECT on a LiveData when Wi-Fi comes back after the first connection seen since
 * start(). Every network callback goes to doUpdateWifiConnection, which checks the global Wi-Fi
 * state. A connect is acted on only when isWifiConnected was false. Any report without Wi-Fi
 * clears the Wi-Fi interface table. start() resets the flags each time, so the first Wi-Fi
 * connection after it never posts a trigger.
 */
package jp.co.solvirel.smartmair.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.usecase.WifiInterfaceUseCase;

/**
 * Wi-Fiネットワーク監視処理
 */
public class WifiNetworkMonitorController {

    /** ログ用のタグ */
    private static final String TAG = "WifiNetworkMonitorController";

    /** インスタンス */
    public static WifiNetworkMonitorController instance = null;

    /** ネットワーク監視クラス */
    private NetworkMonitor networkMonitor;

    /** 初回接続フラグ */
    private static boolean isFirstConnected = true;

    /** アプリの動作モード */
    private Integer appOperationMode;

    /** Wi-Fi接続中フラグ */
    private boolean isWifiConnected = false;

    /** サービス起動中フラグ */
    private boolean isServiceRun = false;

    /** 接続トリガー */
    private final MutableLiveData<WifiNetworkMonitorController.ConnectTrigger> connectTrigger = new MutableLiveData<>();

    /**
     * Observers receive triggers through this LiveData; this class itself posts only CONNECT.
     */
    public MutableLiveData<ConnectTrigger> getConnectTrigger() {
        return connectTrigger;
    }

    public void setConnectTrigger(final ConnectTrigger state) {
        // postValue delivers on the main thread later, so callers on any thread may use it; if
        // several values are posted before delivery, observers see only the last one.
        connectTrigger.postValue(state);
    }


    /**
     * インスタンスを取得する
     */
    public static WifiNetworkMonitorController getInstance() {
        // Lazy creation on first call; all callers then share one monitor and one trigger.
        if (instance == null) {
            instance = new WifiNetworkMonitorController();
        }
        return instance;
    }

    /**
     * コンストラクタ
     */
    private WifiNetworkMonitorController() {
        networkMonitor = new NetworkMonitor(AirconApp.getInstance().getApplicationContext());
    }

    /**
     * 起動
     */
    public void start() {

        // The mode is read again on every start(), so a later mode change is seen here.
        appOperationMode = new AppSettingRepository().getOperationMode();
        // Example: a mode of null or 0 returns with the service off and no listener, so stop()
        // later does nothing.
        if (appOperationMode == null || appOperationMode == 0) {
            // WiFiサービス停止
            isServiceRun = false;
            return;
        }
        if (networkMonitor == null) {
            // WiFiサービス停止
            isServiceRun = false;
            return;
        }
        // WiFiサービスを起動する
        Log.d(TAG, "ネットワーク状態を検知開始");
        isServiceRun = true;
        // These resets mean the first Wi-Fi report after each start() counts as the starting
        // state, not a reconnect.
        isFirstConnected = true;
        isWifiConnected = false;

        // ネットワークの接続状態の変化を受け取るコールバックを設定する
        networkMonitor.register(new NetworkMonitor.NetworkListener() {
            @Override
            public void onWifiEnabled() {
                Log.d(TAG, "Wi-Fi接続を検知");
                doUpdateWifiConnection();

            }

            @Override
            public void onNetworkEnabled() {
                Log.d(TAG, "非Wi-Fi接続を検知");
                doUpdateWifiConnection();
            }

            @Override
            public void onNetworkDisabled() {
                Log.d(TAG, "ネットワーク切断を検知");
                doUpdateWifiConnection();
            }
        });

    }

    /**
     * 停止
     *
     */
    public void stop() {
        // stop() only unregisters and leaves the flags alone; the next start() resets them.
        if (!isServiceRun) {
            return;
        }

        if (networkMonitor == null) {
            return;
        }

        networkMonitor.unregister();
    }

    /**
     * Wi-Fiの接続状態
     */
    private void doUpdateWifiConnection() {

        // Wi-Fiの接続状態を確認する
        // （Androidでは存在するネットワーク毎に接続状態を保持しているので、
        // 　他ネットワークが有効な場合も考慮し、グローバルの接続状態を確認する）
        if (AirconApp.getInstance().hasWifiConnected()) {
            // Another report while Wi-Fi stays connected, such as another network's change, is no
            // reconnect.
            if (isWifiConnected) {
                return;
            }
            isWifiConnected = true;
            Log.d(TAG, "Wi-Fi接続状態");
            // Example: start() with Wi-Fi on clears isFirstConnected and posts nothing; if Wi-Fi
            // then drops and returns, the second connection posts CONNECT.
            if (isFirstConnected) {
                isFirstConnected = false;
            } else {
                connectTrigger.postValue(ConnectTrigger.CONNECT);
            }
        } else {
            // Runs on every report without Wi-Fi, even repeated ones, so the table is cleared each
            // time.
            isWifiConnected = false;
            Log.d(TAG, "Wi-Fi切断状態");
            deleteWifiInfo();
        }
    }

    /**
     * 無線LAN IF情報を削除
     */
    private void deleteWifiInfo() {
        Log.d(TAG, "無線LAN IF情報テーブルのレコードを削除");
        new WifiInterfaceUseCase().deleteDeviceInfo();
    }

    /**
     * Only CONNECT is posted by this class; CONNECTED can arrive only through setConnectTrigger.
     */
    public enum ConnectTrigger {
        CONNECT,
        CONNECTED
    }
}
