/*
 * Robolectric tests of the wireless LAN setting screen for one unit that starts in access-point
 * mode. Each test first calls openSetUp, which brings the unit up on the LAN and taps its row's
 * Wi-Fi setting button. It then fills the SSID and password fields, taps the setting button, and
 * checks either what the unit received or which dialog appears. setUp and tearDown both clear the
 * process-wide detection service, so no test inherits one bound to an earlier app.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.texts;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.unitsAnnounce;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.until;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.wifiComesUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WirelessLANSettingFragmentTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Shared by setUp and every test; after the tap, the tests read the SSID and password the unit
     * received.
     */
    private AirconUnitStandIn.Unit unit;

    @Before
    public void setUp() throws Exception {
        // the service is one per process: drop the one an earlier test left bound to its app
        WifiDetectionService.instance = null;
        // Runs before any activity launches, so the app starts on a Wi-Fi connection that reports
        // internet access.
        HostNetwork.reportWifiWithInternet();
        unit = standIns.unit.addUnit("A1B2C3", "0011223344AB", AirconListFragmentTest.status(0, 1, 25.0));
        // 工場出荷状態: アクセスポイントモード
        unit.apMode = 1;
    }

    @After
    public void tearDown() {
        // Stops any delayed task the screen scheduled, so it cannot fire during the next test.
        DelayTaskTimer.stopDelayTask();
        WifiDetectionService.instance = null;
    }

    @Test
    public void theSetUpSendsTheSsidAndPasswordToTheUnit() throws Exception {
        MainActivity activity = openSetUp();

        ((EditText) activity.findViewById(R.id.ssidEditText)).setText("home-net");
        ((EditText) activity.findViewById(R.id.networkPwdEditText)).setText("secret-pass");
        click(activity.findViewById(R.id.setting));
        // the unit's answer ends at the connection notice; waiting for it keeps its post out of the next test
        until(() -> AirconListScreen.dialogShows(activity.getString(R.string.wireless_lan_setting_connect_progress_message)));

        assertEquals("home-net", unit.ssid);
        assertEquals("secret-pass", unit.netPass);
    }

    @Test
    public void aUnitFullOfAccountsOffersTheGuideWithTheProgressDialogClosed() throws Exception {
        // Leaves the unit no room for another account, which must lead to the over-capacity dialog
        // rather than the connection notice.
        unit.maxAccounts = 0;
        MainActivity activity = openSetUp();

        ((EditText) activity.findViewById(R.id.ssidEditText)).setText("home-net");
        ((EditText) activity.findViewById(R.id.networkPwdEditText)).setText("secret-pass");
        click(activity.findViewById(R.id.setting));
        until(() -> AirconListScreen.dialogShows(activity.getString(R.string.dialog_aircon_register_over_capacity)));

        // The over-capacity guide must not sit behind a progress dialog that is still open.
        assertFalse(activity.isShowingProgressDialog());
    }

    @Test
    public void anEmptyPasswordIsRefused() throws Exception {
        MainActivity activity = openSetUp();

        ((EditText) activity.findViewById(R.id.ssidEditText)).setText("home-net");
        // The password field is left empty, so the setting must stop at the required-field dialog.
        click(activity.findViewById(R.id.setting));

        assertTrue(AirconListScreen.dialogShows(activity.getString(R.string.need)));
        // A null SSID shows nothing reached the unit.
        assertNull(unit.ssid);
    }

    /** The unit in access-point mode is found on the LAN and its row's Wi-Fi setting is tapped. */
    private MainActivity openSetUp() throws Exception {
        MainActivity activity = launch(1);
        wifiComesUp();
        unitsAnnounce(unit);
        // Until the repository knows the unit locally, its row and buttons are not yet in the
        // list.
        until(() -> new WifiInterfaceRepository().getLocalAircon(unit.airconId) != null);
        click(activity.findViewById(R.id.buttonUnregisterAirConditioner));
        // The negative answer leaves the unit in the list, which the next wait depends on.
        AirconListScreen.answer(android.content.DialogInterface.BUTTON_NEGATIVE);
        // The lambda looks up the list view on each call, so every poll sees the current view
        // rather than one captured earlier.
        RecyclerViewRows rows = () -> activity.findViewById(R.id.list);
        until(() -> texts(rows.get()).contains(activity.getString(R.string.air_conditioner_list_text_unregisted_aircon)));
        click(rows.get().findViewById(R.id.aircon_lan_setting_btn));
        // Returns only after the setting fragment is the one shown, so callers can fill its fields
        // at once.
        until(() -> shown() instanceof WirelessLANSettingFragment);
        return activity;
    }

    /**
     * Exists so the list lookup can be a lambda.
     */
    private interface RecyclerViewRows {
        android.view.View get();
    }
}
