/*
 * Finds the wireless LAN interfaces on the current network and records each one in the Wi-Fi
 * interface table. startListening begins a DNS-SD discovery whose listener passes every found
 * service to resolve. Resolves are queued and run one at a time. Each resolved address goes to a
 * single worker thread, which queries the unit over HTTPS, then HTTP, and stores the reply.
 * discoveryListener also serves as the running flag: it is non-null between start and stop, and
 * every step checks it under the instance lock, so nothing is queued or stored after a stop.
 */
package jp.co.solvirel.smartmair.network;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 無線LAN IF検索(Discovery)
 * Each wireless LAN interface announces itself on the network it is on as a DNS-SD service named
 * after its aircon id (host "<airconId>.local"). Every unit found is resolved, asked for its device
 * information, and stored in the wifi interface information table.
 */
public class AirconDiscovery {

    /** ログ用のタグ */
    private static final String TAG = "AirconDiscovery";

    /** 無線LAN IFのサービス種別 */
    public static final String SERVICE_TYPE = "_beaver._tcp.";

    /** 正常 */
    private static final int RESULT_OK = 0;

    /** 名前解決待ちのサービス(一度に一件ずつ解決する) */
    private final Queue<NsdServiceInfo> pendingServices = new ArrayDeque<>();

    /** 名前解決中フラグ */
    private boolean isResolving;

    /** 機器情報取得用スレッド */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Fetched on the first start and kept for later stops and resolves.
     */
    private NsdManager nsdManager;

    /** 検索中のリスナー */
    private NsdManager.DiscoveryListener discoveryListener;

    /**
     * 検索開始
     */
    public synchronized void startListening() {
        // A second start while discovery runs is ignored, so two listeners never run at once.
        if (discoveryListener != null) {
            return;
        }
        if (nsdManager == null) {
            nsdManager = (NsdManager) AirconApp.getInstance().getApplicationContext()
                    .getSystemService(Context.NSD_SERVICE);
        }
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.d(TAG, "onDiscoveryStarted");
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "onServiceFound " + serviceInfo.getServiceName());
                resolve(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "onServiceLost " + serviceInfo.getServiceName());
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.d(TAG, "onDiscoveryStopped");
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "onStartDiscoveryFailed " + errorCode);
                // Clearing the listener under the shared lock lets a later startListening try
                // again.
                synchronized (AirconDiscovery.this) {
                    discoveryListener = null;
                }
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "onStopDiscoveryFailed " + errorCode);
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    /**
     * 検索停止
     */
    public synchronized void stopListening() {
        // The queue is cleared even when no discovery runs. A resolve already in progress still
        // completes, but its done() finds the queue empty and starts nothing new.
        pendingServices.clear();
        if (discoveryListener == null) {
            return;
        }
        try {
            nsdManager.stopServiceDiscovery(discoveryListener);
        } catch (IllegalArgumentException e) {
            // 検索開始前
            Log.d(TAG, "stopListening: " + e);
        }
        // Cleared even when stopping threw, so the next start registers a fresh listener.
        discoveryListener = null;
    }

    private synchronized void resolve(NsdServiceInfo serviceInfo) {
        if (discoveryListener == null) {
            return;
        }
        pendingServices.add(serviceInfo);
        resolveNext();
    }

    private synchronized void resolveNext() {
        // isResolving keeps only one resolve outstanding; other services wait in the queue until
        // done() clears the flag and polls the next one.
        if (isResolving || pendingServices.isEmpty()) {
            return;
        }
        isResolving = true;
        nsdManager.resolveService(pendingServices.poll(), new NsdManager.ResolveListener() {
            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                final String ipAddress = serviceInfo.getHost().getHostAddress();
                final String airconId = serviceInfo.getServiceName();
                // Device queries block on the network, so they run on the single-thread executor
                // one after another in resolve order, and the callback returns at once.
                executor.execute(() -> storeDeviceInfo(airconId, ipAddress));
                done();
            }

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.d(TAG, "onResolveFailed " + serviceInfo.getServiceName() + " " + errorCode);
                done();
            }

            // Both result callbacks go through here, so a failed resolve also releases the flag;
            // otherwise the queue would stall.
            private void done() {
                synchronized (AirconDiscovery.this) {
                    isResolving = false;
                    resolveNext();
                }
            }
        });
    }

    /**
     * 機器情報を取得して無線LAN IF情報テーブルに登録する
     * HTTPS is tried first; a unit that answers over HTTP only is stored as such.
     */
    private void storeDeviceInfo(String airconId, String ipAddress) {
        WifiInterfaceRepository repository = new WifiInterfaceRepository();
        RequestWifiInterfaceEntity request =
                new RequestWifiInterfaceEntity("getDeviceInfo", new AccountInformationRepository().getAccountId());
        request.contents = request.new Contents();
        request.contents.airconId = airconId;

        // If the HTTPS reply is {"result":90}, deviceInfo returns null, https becomes false and
        // the HTTP reply is tried; if that also fails, nothing is stored.
        boolean https = true;
        JsonNode contents = deviceInfo(repository.getDeviceInfoHttps(ipAddress, request));
        if (contents == null) {
            https = false;
            contents = deviceInfo(repository.getDeviceInfoHttp(ipAddress, request));
        }
        if (contents == null) {
            Log.d(TAG, "no device info from " + ipAddress);
            return;
        }

        WifiInterfaceInfoEntity entity = new WifiInterfaceInfoEntity();
        entity.setIpAddress(ipAddress);
        // path() gives a missing node for an absent field, so the defaults apply: the service name
        // for the aircon id, null for the MAC address and 0 for the AP mode.
        entity.setAirconInformationId(contents.path("airconId").asText(airconId));
        entity.setMacAddress(contents.path("macAddress").asText(null));
        entity.setApMode(contents.path("apMode").asInt(0));
        entity.setHttps(https);
        entity.setUpdateTime(GetTimeStamp.getTimeStamp());
        synchronized (this) {
            // 検索停止後の応答は登録しない
            if (discoveryListener == null) {
                return;
            }
            repository.insertWifiInfoDB(entity);
        }
    }

    private static JsonNode deviceInfo(String telegram) {
        JsonNode response = TelegramMapper.jsonToObject(telegram, JsonNode.class);
        // asInt(-1) makes a missing result count as a failure, so a reply is used only when result
        // is 0 and contents is present.
        if (response == null || response.path("result").asInt(-1) != RESULT_OK
                || !response.has("contents")) {
            return null;
        }
        return response.get("contents");
    }
}
