/*
 * Runs the aircon list screen against the cloud and unit from the StandIns rule, with unit
 * "A1B2C3" added before each test. A test stores aircons straight into the app database with
 * registered, launches in mode 1 or 2, reports the phone on the unit's LAN, then clicks and waits
 * with until. It waits either for the list or for the unit's stored state to change. Status blobs
 * are built and read with AirconStatCoder, so a test can change what the unit reports and check
 * what the app sent. registered and status are package-visible static helpers.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.list;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.searchAndRegister;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.texts;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirconListFragmentTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * The one unit the tests talk to; its airconStat and accounts are read and changed directly.
     */
    private AirconUnitStandIn.Unit unit;

    @Before
    public void setUp() throws Exception {
        // the service is one per process: drop the one an earlier test left bound to its app
        WifiDetectionService.instance = null;
        HostNetwork.reportWifiWithInternet();
        // status(1, 1, 26.0) means running, mode 1 and preset 26.0, which the list tests expect to
        // see as "Cool" and "26.0°C".
        unit = standIns.unit.addUnit("A1B2C3", "0011223344AB", status(1, 1, 26.0));
    }

    @After
    public void tearDown() {
        // Stops any delayed task the screen left running, so it does not carry into the next test.
        DelayTaskTimer.stopDelayTask();
        // Cleared again here, as in setUp, so no test starts with another test's service.
        WifiDetectionService.instance = null;
    }

    @Test
    public void inHomeOnlyModeTheListShowsTheStatusReadFromTheUnit() throws Exception {
        registered("A1B2C3", "Living");
        MainActivity activity = launch(1);
        onTheLan();

        // Reloading makes the list read the unit's status over the LAN.
        click(activity.findViewById(R.id.imageButtonReload));
        until(() -> texts(list()).contains("Living") && texts(list()).contains("Cool"));

        // The blob's indoor temperature is 24.5, so "26.0°C" can only come from the preset.
        assertTrue(texts(list()).contains("26.0°C"));
    }

    @Test
    public void anotherNetworkReportWhileWifiStaysUpKeepsTheUnitFoundOnTheLan() throws Exception {
        registered("A1B2C3", "Living");
        MainActivity activity = launch(1);
        onTheLan();

        // A second Wi-Fi report while already connected must not lose the unit found on the LAN;
        // the reload after it must still reach the unit.
        AirconListScreen.wifiComesUp();
        click(activity.findViewById(R.id.imageButtonReload));
        until(() -> texts(list()).contains("Living") && texts(list()).contains("Cool"));
    }

    @Test
    public void aSearchFindsTheUnitUnregisteredAndRegisteringStoresIt() throws Exception {
        MainActivity activity = launch(1);
        onTheLan();

        searchAndRegister(activity);
        until(() -> new AirconRepository().getAirconInfoDB("A1B2C3") != null);

        // In mode 1 the unit records the account with value 0; the remote-mode test below expects
        // 1.
        assertEquals(Integer.valueOf(0), unit.accounts.get(AirconListScreen.ACCOUNT_ID));
    }

    @Test
    public void inRemoteModeRegisteringAlsoRegistersTheUnitOnTheCloud() throws Exception {
        MainActivity activity = launch(2);
        onTheLan();

        searchAndRegister(activity);
        until(() -> new AirconRepository().getAirconInfoDB("A1B2C3") != null);

        assertEquals(Integer.valueOf(1), unit.accounts.get(AirconListScreen.ACCOUNT_ID));
        // In mode 2 the cloud's account record must also list the unit's id.
        assertTrue(standIns.cloud.findAccount(AirconListScreen.ACCOUNT_ID).aircons.contains("A1B2C3"));
    }

    @Test
    public void inDemoModeTheListShowsTheThreeDemoAirconsWithTheStatusesTheCloudHolds() {
        // a demo user has not signed in
        AirconApp.getInstance().cognitoToken = null;
        // Starts at the start-up screen instead of the list, and clicking button6 there must lead
        // to a list of three demo aircons.
        MainActivity activity = SettingsScreensTest.launchAtTheStartUpScreen();

        click(activity.findViewById(R.id.button6));
        // The first rows are checked before scrolling; the "Study" row is read only after the
        // scroll below.
        until(() -> texts(list()).containsAll(Arrays.asList("Living room", "26.0°C", "27.5°C", "Bedroom", "29.0°C")));
        // Scrolling to position 2 brings the third row into view, and settle lets it bind before
        // its texts are read.
        list().scrollToPosition(2);
        AirconListScreen.settle();

        assertTrue(texts(list()).containsAll(Arrays.asList("Study", "Dry", "25.0°C", "26.5°C")));
    }

    @Test
    public void theSeventeenthUnitIsRefused() throws Exception {
        // Sixteen aircons, B0 to B15, are stored first, so the unit found by the search would be
        // the seventeenth.
        for (int i = 0; i < 16; i++) {
            registered("B" + i, "Room " + i);
        }
        MainActivity activity = launch(1);
        onTheLan();

        searchAndRegister(activity);
        until(() -> AirconListScreen.dialogShows(activity.getString(R.string.dialog_aircon_register_body_error)));

        // Refusal means nothing is stored locally and no account is recorded on the unit.
        assertEquals(null, new AirconRepository().getAirconInfoDB("A1B2C3"));
        assertTrue(unit.accounts.isEmpty());
    }

    @Test
    public void runAndStopFromTheRowChangeTheUnitsOperationAndLeaveWhatItMeasures() throws Exception {
        // The unit starts stopped (operation 0), so the run button has something to change.
        unit.airconStat = status(0, 1, 26.0);
        registered("A1B2C3", "Living");
        MainActivity activity = launch(1);
        onTheLan();
        click(activity.findViewById(R.id.imageButtonReload));
        until(() -> texts(list()).contains("Living") && texts(list()).contains("Cool"));
        // the room warms up
        AirconStat warmer = decoded(unit);
        warmer.setIndoorTemp(28.0);
        unit.airconStat = AirconStatCoder.toBase64(warmer, warmer);

        // The run button must set operation 1 in the unit's blob. The dialog that follows is then
        // confirmed, and a reload must show 28.0.
        click(list().findViewById(R.id.buttonOperation));
        until(() -> decoded(unit).getOperation() == 1);
        answerYes();
        click(activity.findViewById(R.id.imageButtonReload));
        until(() -> texts(list()).contains("28.0°C"));

        // The stop button on the same row must set operation back to 0.
        click(list().findViewById(R.id.buttonStop));
        until(() -> decoded(unit).getOperation() == 0);
    }

    @Test
    public void deleteRemovesTheRowTheStoredUnitAndItsFavourites() throws Exception {
        registered("A1B2C3", "Living");
        FavoriteInfo favourite = new FavoriteInfo();
        favourite.setAirconInfoId("A1B2C3");
        favourite.setFavoriteId(1);
        favourite.setFavoriteName("Night");
        // A favourite for the unit is stored before launch, so its removal can be checked after
        // the delete.
        FavoriteInfoUseCase.getInstance().insertFavoriteInfo(favourite);
        MainActivity activity = launch(1);
        onTheLan();
        click(activity.findViewById(R.id.imageButtonReload));
        until(() -> texts(list()).contains("Living"));

        // A long click on the first row's normal layout opens the delete confirmation.
        list().getChildAt(0).findViewById(R.id.layoutAirconlistNormal).performLongClick();
        AirconListScreen.settle();
        answerYes();
        until(() -> new AirconRepository().getAirconInfoDB("A1B2C3") == null);
        until(() -> !texts(list()).contains("Living"));
        // Favourites of the deleted aircon must be gone, not only its row.
        assertTrue(FavoriteInfoUseCase.getInstance().selectFavoriteInfoByAirconInfoId("A1B2C3").isEmpty());
    }

    private void onTheLan() throws Exception {
        AirconListScreen.onTheLan(unit);
    }

    /**
     * Writes one aircon row directly through AirconRepository with display order 1 and operation
     * mode 0. Every mode's temperature is 25.0, with vacant-property mode 2 at 31.0 cool and 10.0
     * hot.
     */
    static void registered(String airconId, String name) {
        AirconInformationEntity entity = new AirconInformationEntity();
        entity.setAirconInformationId(airconId);
        entity.setAirconName(name);
        entity.setAirconDisplayOrder(1);
        entity.setAutoOperationTemperature(25.0);
        entity.setCoolOperationTemperature(25.0);
        entity.setWarmOperationTemperature(25.0);
        entity.setDryOperationTemperature(25.0);
        entity.setOperationMode(0);
        entity.setVacantPropertyOperationMode(2);
        entity.setVacantPropertyCoolTemperature(31.0);
        entity.setVacantPropertyHotTemperature(10.0);
        new AirconRepository().registerAirconInfoAppDb(entity);
    }

    /**
     * Builds a base64 status blob with fixed indoor 24.5, outdoor 30.0 and error code "00". Only
     * operation, mode and preset vary between calls.
     */
    static String status(int operation, int mode, double presetTemp) {
        AirconStat stat = new AirconStat();
        stat.setOperation(operation);
        stat.setOperationMode(mode);
        stat.setPresetTemp(presetTemp);
        stat.setIndoorTemp(24.5);
        stat.setOutdoorTemp(30.0);
        stat.setErrorCode("00");
        return AirconStatCoder.toBase64(stat, stat);
    }

    private static AirconStat decoded(AirconUnitStandIn.Unit unit) {
        // Decodes the unit's current blob on every call, so each wait sees the latest thing the
        // app sent.
        return AirconStatCoder.fromBase64(new AirconStat(), unit.airconStat);
    }
}
