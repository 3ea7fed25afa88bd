/*
 * Runs as a foreground service that asks GpsLocation for a position every five minutes on the main
 * looper. For each position it measures the distance to every stored aircon location on a new
 * worker thread. The last distance for each aircon is kept in the database, so the cloud request
 * goes out on the one reading that moves from inside to outside the leave radius, not on every
 * reading while away. Start commands restart the polling loop, onDestroy stops it, and positions
 * come back through doneGetLocation.
 */
package jp.co.solvirel.smartmair.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.dao.AirconInformationDao;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSendForgottenManagementEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.GpsLocation;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 電気消し忘れ監視サービス
 * 忘れ物監視が有効なエアコンについて、端末の位置を定期的に取得し、オプション設定で保存した
 * エアコンの位置からの距離を記録する。エアコンの位置から離れたときは、クラウドに消し忘れ確認を
 * 依頼する(運転中ならクラウドから通知が届く)。
 */
public class GpsService extends Service implements GpsLocation.GpsLocationListener {

    private static final String TAG = "GpsService";

    private static final String CHANNEL_ID = "gps";
    /**
     * The same ID is used on every start, so a repeated startForeground replaces the notification
     * rather than adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    /** 位置取得の間隔(ms) */
    private static final long LOCATION_INTERVAL = 5 * 60 * 1000L;

    /** この距離(m)より離れたら外出とみなす */
    static final double LEAVE_DISTANCE = 500.0;

    /**
     * Bound to the main looper, so the polling Runnable and the location request run on the main
     * thread; only the distance check leaves it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private GpsLocation mGpsLocation;

    /**
     * Reschedules itself: each run requests one position and posts itself again 300000 ms (5 × 60
     * × 1000) later, so the loop continues until its callbacks are removed.
     */
    private final Runnable mLocationRequest = new Runnable() {
        @Override
        public void run() {
            mGpsLocation.getLocation(GpsService.this);
            mHandler.postDelayed(this, LOCATION_INTERVAL);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Goes foreground before anything else, so the ongoing notification is up before polling
        // begins.
        startForeground(NOTIFICATION_ID, createNotification());
        // The GpsLocation is created once and kept across later start commands.
        if (mGpsLocation == null) {
            mGpsLocation = new GpsLocation(getApplicationContext());
        }
        // 再度の起動要求では監視をやり直す
        mHandler.removeCallbacks(mLocationRequest);
        // post runs the first request as soon as the main thread is free, so the first position is
        // asked for at once rather than after an interval.
        mHandler.post(mLocationRequest);
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which has no effect here because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks ends the self-posting loop; without this the Runnable would keep
        // requesting positions after the service is gone.
        mHandler.removeCallbacks(mLocationRequest);
        super.onDestroy();
    }

    private Notification createNotification() {
        // Notification channels exist only from API level O; creating a channel that already
        // exists leaves it as it is, so repeated starts do no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.gps_service_notify_title), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.gps_service_notify_title))
                .setContentText(getString(R.string.gps_service_notify_body))
                .setSmallIcon(R.drawable.icon_menu_notification)
                .setOngoing(true)
                .build();
    }

    @Override
    public void doneGetLocation(@Nullable Location location) {
        // A null position is dropped, and the next poll tries again.
        if (location == null) {
            return;
        }
        // DBとクラウドへのアクセスはワーカースレッドで行う
        new Thread(() -> checkDistance(location)).start();
    }

    /**
     * 忘れ物監視が有効なエアコン毎に距離を記録し、離れた時点でクラウドに確認を依頼する
     */
    private void checkDistance(Location location) {
        AirconInformationDao dao = Database.open(getApplicationContext()).airconInformationDao();
        for (AirconInformationEntity aircon : dao.getAll()) {
            // Skips an aircon unless forgottenInformation is exactly 1 and both coordinates are
            // stored. The null check comes before the != 1 comparison so that unboxing cannot
            // throw.
            if (aircon.getForgottenInformation() == null || aircon.getForgottenInformation() != 1
                    || aircon.getLatitude() == null || aircon.getLongitude() == null) {
                continue;
            }
            float[] results = new float[1];
            // distanceBetween writes the distance in metres into results[0], so the array needs at
            // least one slot.
            Location.distanceBetween(aircon.getLatitude(), aircon.getLongitude(),
                    location.getLatitude(), location.getLongitude(), results);
            double distance = results[0];
            // The previous distance is read before the new one is saved, so the check below
            // compares the last reading with this one.
            Double lastDistance = aircon.getLastDistance();
            dao.setLastDistance(aircon.getAirconInformationId(), distance);
            // Fires only on the crossing. With lastDistance 320 and distance 780 it sends; on the
            // next reading 780 is not under 500, so a distance of 900 sends nothing. An aircon's
            // first reading has no lastDistance and is only recorded.
            if (lastDistance != null && lastDistance < LEAVE_DISTANCE && distance >= LEAVE_DISTANCE) {
                sendForgottenManagement(aircon.getAirconInformationId());
            }
        }
    }

    private void sendForgottenManagement(String airconId) {
        RequestSendForgottenManagementEntity request = new RequestSendForgottenManagementEntity();
        request.contents.airconId = airconId;
        // The account ID is read from AccountInformationRepository on each send.
        request.contents.accountId = new AccountInformationRepository().getAccountId();
        String response = StubHttpClient.getAwsJson(
                Constants.API_SEND_FORGOTTEN_MANAGEMENT(), TelegramMapper.entityToJson(request));
        // The reply is only logged; it is neither parsed nor retried.
        Log.d(TAG, "sendForgottenManagement " + airconId + ": " + response);
    }
}
