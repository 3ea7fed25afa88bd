/*
 * Keeps a single Room AppDatabase for the process, built lazily on the first open and handed to
 * every caller after that.
 */
package jp.co.solvirel.smartmair.util;

import android.content.Context;

import androidx.room.Room;

import jp.co.solvirel.smartmair.AppDatabase;

/**
 * Opens the app's Room database. Every caller gets the same instance.
 */
public class Database {

    private static final String DATABASE_NAME = "smartmair.db";

    private static AppDatabase database;
    private static Context owner;

    /**
     * The database is opened on the framework SQLite. Callers read and write it on the main thread
     * as well as on workers, so main-thread queries are allowed. A new Application object (a new
     * process) opens the file again.
     */
    public static synchronized AppDatabase open(Context context) {
        Context application = context.getApplicationContext();
        // getApplicationContext normalises whatever context the caller passes, so all callers in
        // one process reuse the instance. Only a different Application object causes a rebuild.
        // The method is synchronized so that two threads making the first call do not build two
        // instances.
        if (database == null || owner != application) {
            database = Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            owner = application;
        }
        return database;
    }
}
