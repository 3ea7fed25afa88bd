/*
 * Stores one unit with coordinates and starts GpsService with location permission and an enabled
 * GPS provider. It then feeds the service a fix about 1.1 km away and checks that the distance is
 * written into the unit's row. Order matters: the row, permission and provider must exist before
 * the service starts, and the looper runs once before a location is simulated.
 */
package jp.co.solvirel.smartmair.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import jp.co.solvirel.smartmair.dao.AirconInformationDao;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {

    @Test
    public void leavingTheUnitsPlaceIsRecordedAsItsDistance() {
        Context app = RuntimeEnvironment.getApplication();
        // Permission is granted before the service starts, since the service is created and
        // started only a few lines below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AirconInformationDao dao = Database.open(app).airconInformationDao();
        AirconInformationEntity aircon = new AirconInformationEntity();
        aircon.setAirconInformationId("aircon0001");
        aircon.setAirconName("Living");
        aircon.setLatitude(35.6800);
        aircon.setLongitude(139.7600);
        // The row starts at a last distance of 0.0, so any stored value above
        // GpsService.LEAVE_DISTANCE must have been written after the start.
        aircon.setLastDistance(0.0);
        aircon.setForgottenInformation(1);
        dao.airconInsert(aircon);

        // startCommand(0, 1) delivers the ACTION_RUN intent with flags 0 and start id 1.
        Robolectric.buildService(GpsService.class, new Intent(Intent.ACTION_RUN)).create().startCommand(0, 1);
        // Idling the main looper lets work posted during the start finish before the location
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // about 1.1 km north
        Location away = new Location(LocationManager.GPS_PROVIDER);
        away.setLatitude(35.6900);
        away.setLongitude(139.7600);
        shadowOf(locations).simulateLocation(away);

        // StandIns.await keeps idling the looper until the row holds a distance beyond
        // LEAVE_DISTANCE, failing after 10 s of real time.
        StandIns.await(() -> {
            Double left = dao.findById("aircon0001").getLastDistance();
            return left != null && left > GpsService.LEAVE_DISTANCE;
        });
        Double distance = dao.findById("aircon0001").getLastDistance();
        // Points 0.01 degrees of latitude apart are roughly 1.11 km apart, which falls between the
        // bounds of 1000 and 1200. The message carries the stored value if the check fails.
        assertTrue(String.valueOf(distance), distance != null && distance > 1000 && distance < 1200);
    }
}
