/*
 * Extends Application to hold state for the whole process. onCreate stores the instance in a
 * static field, loads the sqlcipher native library, and keeps the database from DatabaseMigration
 * in a static field, so getInstance and getDatabase return null until onCreate has run. The other
 * methods are helpers reached through getInstance: they read settings and the account through
 * repositories, check connectivity, permissions and the current thread, keep a language and an
 * error code in memory, and end the process.
 */
package jp.co.solvirel.smartmair;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.AppLaunchChecker;
import androidx.fragment.app.Fragment;

import java.net.InetAddress;
import java.util.UUID;

import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.notification.PushNotificationService;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.DatabaseMigration;

/**
 * Class which manages stored Data.
 */
public class AirconApp extends Application {

    private static final String TAG = AirconApp.class.getSimpleName();
    private final static String ACCOUNT_ID = "ACCOUNT_ID";
    private final String NETWORK_AVAILABLE_DOMAIN = "api.aircon-cloud.example";

    public String cognitoToken = null;
    private static AirconApp instance;
    private String apiVer = "1.0";

    private static AppDatabase database;

    public Fragment changeLanguageFragment = null;

    /* errorCode */
    private ErrorCodeEntity errorCode;

    private String language;

    /**
     * Initializes the database and the push notification service.
     */
    @Override public void onCreate() {
        super.onCreate();

        instance = this;
        // Loads libsqlcipher from the app's native libraries; if it is missing, System.loadLibrary
        // throws UnsatisfiedLinkError and onCreate stops before the database is set.
        System.loadLibrary("sqlcipher");
        database = DatabaseMigration.migrate(this);

        // When AppLaunchChecker has no record of a start from the launcher, as on a first run,
        // initialize's result replaces the one from migrate; in either case transferOldDatabase
        // gets the database now held in the static field.
        if (!AppLaunchChecker.hasStartedFromLauncher(getApplicationContext())) {
            database = DatabaseMigration.initialize(this);
        }

        DatabaseMigration.transferOldDatabase(this, database);

        PushNotificationService.setPushNotificationService(
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public static AppDatabase getDatabase() {
        return database;
    }

    /**
     * Reference to the Application object.
     *
     * @return Application object.
     */
    public static AirconApp getInstance() {
        return instance;
    }

    /**
     * Get API version.
     *
     * @return The API version
     */
    public String getApiVer() {
        return apiVer;
    }

    public Integer getMode() {
        AppSettingRepository repository = new AppSettingRepository();
        return repository.getOperationMode();
    }

    /**
     * Returns the stored account id, or a new random UUID when none is stored; the UUID is not
     * saved here, so repeated calls without a stored id each give a different value.
     */
    public String getAccountId() {
        AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
        String accountId = accountInformationRepository.getAccountId();

        if (accountId != null) {
            return accountId;
        }

        return UUID.randomUUID().toString();
    }

    public String getDeviceIdString() {
        return Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * メインスレッドか否かを取得
     */
    public boolean isMainThread() {
        // 現在のスレッド
        Thread current = Thread.currentThread();
        // メインスレッド
        Thread main = getMainLooper().getThread();

        return current.equals(main);
    }

    /**
     * 個別機器再登録が必要か判断
     *
     * @return true:再登録が必要 false:不要
     */
    public boolean hasForgottenInformationAircon() {
        // Counts through Database.open rather than the static database field; any nonzero count
        // returns true.
        int count = Database.open(AirconApp.getInstance().getApplicationContext()).airconInformationDao().getForgottenInformationCount();
        Log.d("AirconAppDebugLog:", String.format("--- forgottenInfo Count=[%d]", count));
        return count != 0;
    }

    public boolean hasWifiConnected() {
        Network network = hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        return (network != null);

    }

    /**
     * Returns the first network whose capabilities include both the given transport type and the
     * internet capability, skipping networks whose capabilities come back null; null means no
     * match, which hasWifiConnected reads as no Wi-Fi.
     */
    public Network hasTransport(int networkCapabilities) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities == null) {
                continue;
            }

            if (capabilities.hasTransport(networkCapabilities) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                Log.d(TAG, "capabilities:" + capabilities);
                return network;
            }
        }

        return null;
    }

    /**
     * Resolves a fixed host name through DNS, which blocks the calling thread; any exception, such
     * as a host that cannot be resolved, is swallowed and gives false.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable = false;

        try {
            InetAddress address = InetAddress.getByName(NETWORK_AVAILABLE_DOMAIN);
            if ((address != null) && !address.getHostName().isEmpty()) {
                isAvailable = true;
            }
        } catch (Exception ignored){ }

        return isAvailable;
    }

    /**
     * Call checkSelfPermission() provided by the Context class.
     * instance of the Application type is specified.
     */
    public boolean hasSelfPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /* for ErrorCode */
    public ErrorCodeEntity getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final ErrorCodeEntity errorCode) {
        this.errorCode = errorCode;
    }

    public void terminateAppProcess() {
        // MainActivity.instance must be set, or this throws before the process is killed; the task
        // is finished and removed first, then killProcess ends the current process.
        MainActivity.instance.finishAndRemoveTask();
        // アプリを完全に終了
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
