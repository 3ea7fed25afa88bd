/*
 * Prepares the app database at start-up. migrate forces Room to open the file, initialize also
 * empties every table, and transferOldDatabase seeds timezone_master from string-array resources.
 * All three go through Database.open and so share the single AppDatabase instance.
 * transferOldDatabase takes the database that migrate or initialize returned.
 */
package jp.co.solvirel.smartmair.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.dao.TimezoneMasterDao;
import jp.co.solvirel.smartmair.entity.TimezoneMasterEntity;

/**
 * データベースの移行と初期化
 */
public class DatabaseMigration {

    private static final String TAG = DatabaseMigration.class.getSimpleName();

    /**
     * Opens the database file, so Room creates it or brings its schema to the current version
     * here and not at the first query.
     */
    public static AppDatabase migrate(Context context) {
        AppDatabase database = Database.open(context);
        // Room opens the file lazily, so asking for the writable database here triggers creation
        // and any migration, and a failure surfaces at this call.
        database.getOpenHelper().getWritableDatabase();
        return database;
    }

    /**
     * Empties every table. Room refuses clearAllTables() on the main thread, so it runs on a
     * worker and this call waits for it.
     */
    public static AppDatabase initialize(Context context) {
        AppDatabase database = migrate(context);
        // Each call creates its own single-thread executor. The shutdown in finally lets that
        // thread end once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks the caller until clearing finishes and rethrows any failure as
            // ExecutionException. That exception is only logged, so the database is returned
            // whether or not the clearing succeeded.
            executor.submit(database::clearAllTables).get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "initialize: " + e.getMessage(), e);
        } finally {
            executor.shutdown();
        }
        return database;
    }

    /**
     * Copies the timezone list the app carries (timezone_ids and the arrays beside it) into
     * timezone_master when the stored rows do not match it in number, so the first-launch timezone
     * check has data and an updated list replaces the old one.
     */
    public static void transferOldDatabase(Context context, AppDatabase database) {
        Resources resources = context.getResources();
        String[] timezoneIds = resources.getStringArray(R.array.timezone_ids);
        String[] countryNames = resources.getStringArray(R.array.country_names);
        String[] cityNames = resources.getStringArray(R.array.city_names);
        String[] offsets = resources.getStringArray(R.array.offsets);

        TimezoneMasterDao dao = database.timezoneMasterDao();
        // Only the row count is compared, so a stored list of the same length but different
        // contents is kept. Example: with 400 rows stored and 400 ids in the resources nothing
        // happens; with 399 rows stored the table is rebuilt.
        if (dao.getAll().size() == timezoneIds.length) {
            return;
        }
        // The timestamp is taken once, before the loop, so every inserted row carries the same
        // update time.
        Integer updateTime = GetTimeStamp.getTimeStamp();
        // Inside the transaction, the delete and all the inserts land together; if any insert
        // throws, the old rows stay.
        database.runInTransaction(() -> {
            dao.initialize();
            // The four arrays are read by the same index, so they must have the same length and
            // order. A shorter companion array throws ArrayIndexOutOfBoundsException, and the
            // transaction rolls back.
            for (int i = 0; i < timezoneIds.length; i++) {
                TimezoneMasterEntity entity = new TimezoneMasterEntity();
                entity.setTimezoneId(timezoneIds[i]);
                entity.setCountryName(countryNames[i]);
                entity.setNameOfACity(cityNames[i]);
                entity.setOffset(offsets[i]);
                entity.setUpdateTime(updateTime);
                dao.insert(entity);
            }
        });
    }
}
