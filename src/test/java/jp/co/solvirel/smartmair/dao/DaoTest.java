/*
 * Tests the Room DAOs against the database that Database.open returns for each test's application.
 * Each test fills its own tables and checks the results. The cases covered are replace-on-insert,
 * per-field updates, range queries with their bounds, pruning, and per-row flags.
 */
package jp.co.solvirel.smartmair.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.entity.FavoriteInfoEntity;
import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;
import jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.util.Database;

/** The DAOs on the database the app opens (a fresh file for each test's application). */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private AppDatabase db;

    @Before
    public void open() {
        // Robolectric gives every test a new application, so each test sees its own database.
        db = Database.open(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a row with only its id, display order and name set. Every other column is left at the
     * entity's defaults.
     */
    private static AirconInformationEntity aircon(String id, int order, String name) {
        AirconInformationEntity entity = new AirconInformationEntity();
        entity.setAirconInformationId(id);
        entity.setAirconDisplayOrder(order);
        entity.setAirconName(name);
        return entity;
    }

    @Test
    public void airconInformationInsertReplaceUpdateDelete() {
        AirconInformationDao dao = db.airconInformationDao();
        // On an empty table the maximum order is null rather than 0.
        assertNull(dao.getMaxDisplayOrder());
        dao.airconInsert(aircon("A", 1, "Living"));
        dao.airconInsert(aircon("B", 2, "Bedroom"));
        // Inserting the same id a second time replaces the first row. So there are 2 rows, "A" is
        // named Kitchen, and the maximum order is 3.
        dao.airconInsert(aircon("A", 3, "Kitchen"));
        assertEquals(2, dao.count());
        assertEquals("Kitchen", dao.getAirconName("A"));
        assertEquals(Integer.valueOf(3), dao.getMaxDisplayOrder());

        // Only the flag column of "B" is changed here, and exactly one row is counted as flagged
        // afterwards.
        dao.setForgottenInformation("B", 1);
        assertEquals(1, dao.getForgottenInformationCount());
        AirconInformationEntity b = dao.findById("B");
        b.setAirconName("Study");
        // The entity is read back before updating, so the flag set above survives the update, as
        // the next assertions expect.
        dao.updateAirconInfo(b);
        assertEquals("Study", dao.getAirconName("B"));
        assertEquals(Integer.valueOf(1), dao.findById("B").getForgottenInformation());

        dao.deleteById("A");
        // issetAircon returns a count, and 0 means the id is gone.
        assertEquals(0, dao.issetAircon("A"));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void wifiInterfaceUpdateIpAddressByAirconId() {
        WifiInterfaceInformationDao dao = db.wifiInterfaceInformationDao();
        WifiInterfaceInfoEntity entity = new WifiInterfaceInfoEntity();
        entity.setAirconInformationId("A");
        entity.setIpAddress("127.0.0.1");
        dao.insert(entity);
        // The new address comes first and the aircon id second. The row is then found under the
        // new address.
        dao.updateIpAddress("127.0.0.2", "A");
        assertEquals("A", dao.getByIpAddress("127.0.0.2").getAirconInformationId());
    }

    @Test
    public void appSettingInitialInsertAndUpdates() {
        AppSettingInformationDao dao = db.appSettingInformationDao();
        // Creates the single settings row. Every later call and query passes 1 as its key.
        dao.initialInsert(1, 0, null, "", "", "", 0f, 0, 0, "", 0, "", 0, null, 100);
        dao.update("en", "Asia/Tokyo", 1);
        dao.updateOperationMode(2, 200, 1);
        dao.updateTermsOfServiceAgreement(1, "en", 3, 300, 1);
        dao.updateTempUnit(1, 1);

        AppSettingInformationEntity entity = dao.getAppSetting(1);
        assertEquals("en", entity.getSettingLanguage());
        assertEquals("Asia/Tokyo", dao.getTimezone(1));
        assertEquals(Integer.valueOf(2), dao.operationModeSelect(1));
        // The agreement judge reflects the terms-of-service update above, which also stored
        // version 3.
        assertEquals(1, dao.getAgreementJudge(1));
        assertEquals(3, entity.getTermsOfServiceVersion());
        assertEquals(1, dao.getTempUnit(1));
        // Nothing in this test sets the privacy policy agreement, and the DAO returns null for it.
        assertNull(dao.isPrivacyPolicyAgreement(1));
        assertEquals(1, dao.count());
    }

    @Test
    public void favoriteInfoTakesFavoriteInfoAndGivesEntities() {
        FavoriteInfoDao dao = db.favoriteInfoDao();
        FavoriteInfo first = new FavoriteInfo();
        first.setAirconInfoId("A");
        first.setFavoriteId(1);
        first.setFavoriteName("Night");
        first.setTemperature(26.5);
        // insert accepts both FavoriteInfo and FavoriteInfoEntity, and both rows land in the same
        // table.
        dao.insert(first);
        FavoriteInfoEntity second = new FavoriteInfoEntity();
        second.setAirconInfoId("A");
        second.setFavoriteId(2);
        dao.insert(second);

        FavoriteInfoEntity stored = dao.select("A", 1);
        stored.setFavoriteName("Sleep");
        // Updating the name keeps the temperature of 26.5 that was stored on insert.
        dao.update(stored);
        assertEquals("Sleep", dao.getFavoriteName("A", 1));
        assertEquals(26.5, dao.select("A", 1).getTemperature(), 0);
        List<FavoriteInfoEntity> list = dao.selectByAirconInfoId("A");
        assertEquals(2, list.size());
        // The list holds both favorites of "A", and the test expects favorite 2 at index 1.
        assertEquals(2, list.get(1).getFavoriteId());

        // Deleting by aircon id removes every favorite of that aircon.
        dao.deleteByAirconInfoId("A");
        assertNull(dao.select("A", 2));
    }

    private static OperationDataHourlyEntity hourly(String airconId, int dateHour, String mode, double power) {
        OperationDataHourlyEntity entity = new OperationDataHourlyEntity();
        entity.setAirconInformationId(airconId);
        entity.setDateHour(dateHour);
        entity.setOperationMode(mode);
        entity.setPowerConsumption(power);
        return entity;
    }

    @Test
    public void operationDataRangesAndPruning() {
        OperationDataHourlyDao dao = db.operationDataHourlyDao();
        dao.insert(hourly("A", 2024021423, "cool", 1));
        dao.insert(hourly("A", 2024021500, "cool", 2));
        dao.insert(hourly("A", 2024031523, "cool", 3));
        // A second row with the same aircon, hour and mode replaces the first, so the latest power
        // for "A" reads 4.
        dao.insert(hourly("A", 2024031523, "cool", 4));
        dao.insert(hourly("B", 2024031600, "heat", 5));

        // Both bounds are inclusive: the test expects the row at the lower bound and the one
        // remaining row at the upper bound, which is 2 rows.
        assertEquals(2, dao.getListBetween("A", 2024021500, 2024031523).size());
        assertEquals(4, dao.getLatest("A").getPowerConsumption(), 0);

        // Only rows strictly before the given hour are removed, and only for "A". The row at that
        // hour remains first in the list, and "B" keeps its row.
        dao.deleteBefore("A", 2024021500);
        List<OperationDataHourlyEntity> left = dao.getList("A");
        assertEquals(2, left.size());
        assertEquals(2024021500, left.get(0).getDateHour());
        assertEquals(1, dao.getList("B").size());

        OperationDataMonthlyEntity month = new OperationDataMonthlyEntity();
        month.setAirconInformationId("A");
        month.setYearMonth(202402);
        month.setOperationMode("dry");
        db.operationDataMonthlyDao().insert(month);
        // Monthly rows are deleted by aircon, month and mode together.
        db.operationDataMonthlyDao().delete("A", 202402, "dry");
        assertTrue(db.operationDataMonthlyDao().getList("A").isEmpty());
    }

    @Test
    public void unreadNotificationCount() {
        UnreadNotificationInformationDao dao = db.unreadNotificationInformationDao();
        dao.insert(new UnreadNotificationInformationEntity("n1", false, false));
        dao.insert(new UnreadNotificationInformationEntity("n2", false, false));
        dao.updateRead("n1");
        // Marking one row read leaves 1 unread. Marking all rows notified does not change read
        // state, so "n2" is notified but still unread.
        dao.updateAllNotified();
        assertEquals(1, dao.getNumberOfUnread());
        assertTrue(dao.getNotified("n2"));
        assertFalse(dao.findById("n2").isRead());
    }
}
