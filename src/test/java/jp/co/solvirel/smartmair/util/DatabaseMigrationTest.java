/*
 * Runs DatabaseMigration in the order the app's start does: migrate or initialize yields the
 * AppDatabase, then transferOldDatabase fills it. On a fresh install, initialize returns the same
 * instance that Database.open gives. Its aircon table is empty, and its timezone master has one
 * row per entry of R.array.timezone_ids. Repeating migrate and transfer over existing data keeps
 * the rows and does not add the timezone rows twice.
 */
package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;

/** DatabaseMigration in the order AirconApp.onCreate runs it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallGetsEmptyTablesAndTheTimezoneList() {
        AppDatabase db = DatabaseMigration.migrate(app);
        // This row is written through the database that migrate returned, before initialize runs;
        // the zero count below shows that the initialized database does not carry it.
        AirconInformationEntity left = new AirconInformationEntity();
        left.setAirconInformationId("A");
        db.airconInformationDao().airconInsert(left);

        AppDatabase kept = DatabaseMigration.initialize(app);
        DatabaseMigration.transferOldDatabase(app, kept);

        assertSame(Database.open(app), kept);
        assertEquals(0, kept.airconInformationDao().count());
        int timezones = app.getResources().getStringArray(R.array.timezone_ids).length;
        assertEquals(timezones, kept.timezoneMasterDao().getAll().size());
        // The master also answers lookups by offset string: "-5" finds America/New_York.
        assertEquals("America/New_York", kept.timezoneMasterDao().getTimezoneFromOffset("-5").getTimezoneId());
    }

    @Test
    public void existingDatabaseKeepsItsRows() {
        AppDatabase db = DatabaseMigration.migrate(app);
        DatabaseMigration.transferOldDatabase(app, db);
        AirconInformationEntity aircon = new AirconInformationEntity();
        aircon.setAirconInformationId("A");
        db.airconInformationDao().airconInsert(aircon);

        // This is the second start over the same data. The aircon count stays 1, and the timezone
        // count still equals the array length, so the second transfer added no duplicate timezone
        // rows.
        AppDatabase again = DatabaseMigration.migrate(app);
        DatabaseMigration.transferOldDatabase(app, again);

        assertEquals(1, again.airconInformationDao().count());
        assertEquals(app.getResources().getStringArray(R.array.timezone_ids).length,
                again.timezoneMasterDao().getAll().size());
    }
}
