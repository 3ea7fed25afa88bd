/*
 * Walks the guide for finding an aircon, from the list's unregistered-unit button to its last
 * page, and checks that leaving it returns to the list with the search-complete dialog.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.until;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.wifiComesUp;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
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
public class InstructionFindAirconFragmentTest {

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
    public void theGuideWalksToItsLastPageAndBackToTheSearch() throws Exception {
        // A returning mode-1 user, with the phone's network reported as up.
        MainActivity activity = launch(1);
        wifiComesUp();

        click(activity.findViewById(R.id.buttonUnregisterAirConditioner));
        // The positive answer here opens the guide; searchAndRegister answers negative to search
        // instead.
        answerYes();
        until(() -> shown() instanceof InstructionFindAirconFragment);
        // The two choices made here must give a guide of three pages.
        click(activity.findViewById(R.id.select_wifi_wps));
        click(activity.findViewById(R.id.select_aircon_separate));
        assertEquals("3", ((TextView) activity.findViewById(R.id.paging_total)).getText().toString());

        // Two taps on next move from page 1 to page 3, the last page; the third tap leaves the
        // guide.
        click(activity.findViewById(R.id.next));
        click(activity.findViewById(R.id.next));
        assertEquals("3", ((TextView) activity.findViewById(R.id.paging_page)).getText().toString());
        click(activity.findViewById(R.id.next));

        // Going past the last page returns to the list, which must show the search-complete
        // dialog.
        until(() -> shown() instanceof AirconListFragment
                && AirconListScreen.dialogShows(activity.getString(R.string.dialog_search_unregistered_aircon_complete_message)));
    }
}
