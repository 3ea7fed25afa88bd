/*
 * Obtains a single device location fix and hands it to one waiting GpsLocationListener.
 * getLocation stores the listener, starts updates on whichever of the GPS and network providers
 * were enabled when the object was built, and arms a 30-second timeout on the main looper. Each
 * provider listener stops its own updates on its first fix and passes it to
 * doneRequestLocationUpdates. That method delivers a GPS fix at once but holds a network fix as a
 * fallback while GPS is enabled. doneGetLocation then cancels the timeout and both update requests
 * and notifies the listener once.
 */
package jp.co.solvirel.smartmair.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import jp.co.solvirel.smartmair.AirconApp;

public class GpsLocation {

    private final String TAG = "GpsLocation";

    /**
     * Milliseconds to wait for a GPS fix: 30 * 1000 = 30000, i.e. 30 seconds.
     */
    private final long LOCATION_TIMEOUT = 30 * 1000;

    private final Context mContext;

    private final LocationManager mLocationManager;
    /**
     * Both provider states are sampled once in the constructor, so settings changed afterwards are
     * not seen by getLocation.
     */
    private final boolean mIsGpsProviderEnabled;
    private final boolean mIsNetworkProviderEnabled;

    /**
     * Runs the timeout on the main thread, the same looper that location updates are delivered on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The caller awaiting a result; null means no request is pending, which makes doneGetLocation
     * ignore late events.
     */
    private GpsLocationListener mLocationListener;

    /**
     * Latest network fix held back while GPS is enabled, handed out on timeout or when a provider
     * is disabled.
     */
    private Location mLocation = null;

    private LocationListener mLocationListenerForGps = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // Only the first fix from this provider is used, so its updates stop before the fix is
            // processed.
            mLocationManager.removeUpdates(this);
            doneRequestLocationUpdates(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // A provider turning off ends the request early with whatever fix is held, possibly
            // null.
            doneRequestLocationUpdates(null);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private LocationListener mLocationListenerForNetwork = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            mLocationManager.removeUpdates(this);
            doneRequestLocationUpdates(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            doneRequestLocationUpdates(null);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private Runnable mLocationTimeout = new Runnable() {

        @Override
        public void run() {
            // After 30 seconds without a GPS fix, the held network fix, or null if none arrived,
            // is delivered.
            doneRequestLocationUpdates(null);
        }
    };

    public GpsLocation(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mIsGpsProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        mIsNetworkProviderEnabled = mLocationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);
    }

    public boolean checkPermission() {
        // GPS許諾チェック
        return AirconApp.getInstance().hasSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void getLocation(GpsLocationListener location) {
        // A null listener or missing fine-location permission ends the request at once; a non-null
        // listener is told through a null location.
        if (location == null || !checkPermission()) {
            if (location != null) {
                location.doneGetLocation(null);
            }
            return;
        }
        mLocationListener = location;

        // Removing before requesting keeps a repeated call from stacking registrations for the
        // same listener object.
        mLocationManager.removeUpdates(mLocationListenerForGps);
        if (mIsGpsProviderEnabled) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                    mLocationListenerForGps, Looper.getMainLooper());
        }

        mLocationManager.removeUpdates(mLocationListenerForNetwork);
        if (mIsNetworkProviderEnabled) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                    mLocationListenerForNetwork, Looper.getMainLooper());
        }
        // The timeout is armed even when neither provider is enabled, so the caller still gets an
        // answer after 30 seconds.
        doSetLocationTimeout();
    }

    private void doSetLocationTimeout() {
        mHandler.postDelayed(mLocationTimeout, LOCATION_TIMEOUT);
    }

    private synchronized void doneRequestLocationUpdates(Location location) {
        if (location == null) {
            doneGetLocation(mLocation);
            return;
        }

        Log.d(TAG, "doneRequestLocationUpdates," + location.getProvider() + ","
                + location.getLatitude() + "," + location.getLongitude());

        // 以下の場合は、位置情報を一旦保持
        // ①受信した位置情報がGPS以外の
        // ②GPSプロバイダが有効な場合
        if (!location.getProvider().equals(LocationManager.GPS_PROVIDER) && mIsGpsProviderEnabled) {
            // Example: with GPS enabled, a network fix arriving first is kept here while the
            // request waits for GPS or the timeout; with GPS disabled the same fix falls through
            // and is delivered immediately.
            mLocation = location;
            return;
        }

        doneGetLocation(location);
    }

    private void doneGetLocation(Location location) {
        // Events arriving after the result was delivered, such as a second provider's fix or the
        // timeout, find no listener and are dropped.
        if (mLocationListener == null) {
            return;
        }
        // Cleanup runs before the callback so that no timer or update registration from this
        // request outlives it.
        mHandler.removeCallbacks(mLocationTimeout);
        mLocationManager.removeUpdates(mLocationListenerForGps);
        mLocationManager.removeUpdates(mLocationListenerForNetwork);
        mLocationListener.doneGetLocation(location);
        mLocationListener = null;
        if (location == null) {
            Log.d(TAG, "ロケーション情報取得完了,位置情報なし");
        } else {
            Log.d(TAG, "ロケーション情報取得完了," + location.getProvider() + ","
                    + location.getLatitude() + "," + location.getLongitude());
        }
    }

    public interface GpsLocationListener {
        public void doneGetLocation(Location location);

    }
}
