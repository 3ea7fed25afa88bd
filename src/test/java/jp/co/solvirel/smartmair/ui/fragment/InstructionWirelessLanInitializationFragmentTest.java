/*
 * A unit that refuses every new account leads registration to the over-capacity dialog. Accepting
 * it opens the wireless LAN initialization guide, which this test walks to its last page and out
 * to the list.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.searchAndRegister;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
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
public class InstructionWirelessLanInitializationFragmentTest {

    @Rule
    public final StandIns standIns = new StandIns();


    @Before
    public void setUp() throws Exception {
        // the service is one per process: drop the one an earlier test left bound to its app
        WifiDetectionService.instance = null;
        HostNetwork.reportWifiWithInternet();
    }

    @After
    public void tearDown() {
        DelayTaskTimer.stopDelayTask();
        WifiDetectionService.instance = null;
    }

    @Test
    public void aUnitFullOfAccountsLeadsToTheGuideWhichWalksToItsLastPage() throws Exception {
        AirconUnitStandIn.Unit unit = standIns.unit.addUnit("A1B2C3", "0011223344AB", AirconListFragmentTest.status(1, 1, 26.0));
        // With maxAccounts 0, the unit turns down the registration that searchAndRegister starts.
        unit.maxAccounts = 0;
        MainActivity activity = launch(1);
        // The phone's Wi-Fi comes up and the app stores the unit before the search.
        AirconListScreen.onTheLan(unit);

        searchAndRegister(activity);
        until(() -> AirconListScreen.dialogShows(activity.getString(R.string.dialog_aircon_register_over_capacity)));
        answerYes();
        until(() -> shown() instanceof InstructionWirelessLanInitializationFragment);
        click(activity.findViewById(R.id.select_aircon_pac));
        click(activity.findViewById(R.id.select_remocon_rcex3d));
        // The PAC aircon and this remote give a guide of six pages.
        assertEquals("6", ((TextView) activity.findViewById(R.id.paging_total)).getText().toString());

        // Five taps on ok move from page 1 to page 6. The last page must show its page number and
        // carry an image.
        for (int i = 0; i < 5; i++) {
            click(activity.findViewById(R.id.ok));
        }
        assertEquals("6", ((TextView) activity.findViewById(R.id.paging_page)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.instruction_image)).getDrawable());
        // One more tap on ok leaves the guide for the aircon list.
        click(activity.findViewById(R.id.ok));

        until(() -> shown() instanceof AirconListFragment);
    }
}
