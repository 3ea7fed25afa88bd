/*
 * Watches the phone's networks that offer internet access and tells one listener, on each change,
 * whether Wi-Fi, another network or none is available. register installs a ConnectivityManager
 * callback. That callback maps availability and capability changes to onWifiEnabled or
 * onNetworkEnabled, and a lost network to onNetworkDisabled. unregister removes the callback, and
 * register always calls it first, so at most one callback is held.
 */
package jp.co.solvirel.smartmair.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

/**
 * ネットワーク監視
 * Reports each change of the phone's networks as Wi-Fi, another network or none.
 */
public class NetworkMonitor {

    /** ログ用のタグ */
    private static final String TAG = "NetworkMonitor";

    private final ConnectivityManager connectivityManager;

    /** 登録中のコールバック */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * ネットワーク状態の通知先
     */
    public interface NetworkListener {
        /** WiFi接続 */
        void onWifiEnabled();

        /** 非WiFi接続 */
        void onNetworkEnabled();

        /** ネットワーク切断 */
        void onNetworkDisabled();
    }

    public NetworkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * コールバック登録
     * A listener registered before replaces the earlier one.
     */
    public void register(final NetworkListener listener) {
        // Drops the earlier callback first, so the old listener stops receiving changes.
        unregister();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                report(network, listener);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                report(network, listener);
            }

            @Override
            public void onLost(Network network) {
                Log.d(TAG, "onLost");
                listener.onNetworkDisabled();
            }
        };

        // Only networks with the internet capability are matched, so one without it raises no
        // callback.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    /**
     * コールバック解除
     */
    public void unregister() {
        if (networkCallback == null) {
            return;
        }
        try {
            // Throws IllegalArgumentException for a callback that is not registered; this is
            // logged and the field is still cleared.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            // 登録済みでない
            Log.d(TAG, "unregister: " + e);
        }
        networkCallback = null;
    }

    private void report(Network network, NetworkListener listener) {
        // Reads the capabilities again rather than using the ones passed to onCapabilitiesChanged;
        // when that returns null, the change is reported as a non-Wi-Fi network.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            listener.onWifiEnabled();
        } else {
            listener.onNetworkEnabled();
        }
    }
}
