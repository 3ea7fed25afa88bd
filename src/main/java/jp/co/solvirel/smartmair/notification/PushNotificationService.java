/*
 * Registers the push channel group and its single channel with the system, so notifications can be
 * posted into them on Android 8.0 and later.
 */
package jp.co.solvirel.smartmair.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;

/**
 * Sets up where push notifications are shown: one channel group for push, holding the "forget"
 * channel (an aircon left running). OptionSettingViewModel.checkEnabledPush reads both back.
 */
public class PushNotificationService {
    private static final String CHANNEL_GROUP_ID = "push";
    private static final String CHANNEL_ID_FORGET = "forget";

    /**
     * Creates the channel group and the channel; creating them again only renames them.
     * @param notificationManager the system notification service
     */
    public static void setPushNotificationService(final NotificationManager notificationManager) {
        // チャンネルはAndroid 8.0以降
        if (notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The names come from string resources, so running this again picks up the app's current
        // language.
        AirconApp app = AirconApp.getInstance();
        notificationManager.createNotificationChannelGroup(
                new NotificationChannelGroup(CHANNEL_GROUP_ID, app.getString(R.string.group_name_push)));

        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID_FORGET, app.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        // The group is created above, before the channel that refers to it.
        channel.setGroup(CHANNEL_GROUP_ID);
        notificationManager.createNotificationChannel(channel);
    }
}
