/*
 * Drives MainActivity under Robolectric. Side-menu items must swap the fragment in the container,
 * or hand documents to the browser or the download manager. A progress dialog shown before a
 * recreate must still close afterwards. Every action is followed by settle, which runs the main
 * looper for about a second in 17 ms steps and steps the drawer's scroll by hand.
 */
package jp.co.solvirel.smartmair.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.AirconListScreen;
import jp.co.solvirel.smartmair.ui.fragment.AppSettingsFragment;
import jp.co.solvirel.smartmair.ui.fragment.NotificationListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** One frame; 60 of them outlast the side menu's tap throttle and the drawer's slide. */
    private static final Duration FRAME = Duration.ofMillis(17);

    @Before
    public void setUp() {
        // Wi-Fi with internet is reported before every test, so each activity starts as if online.
        HostNetwork.reportWifiWithInternet();
    }

    @Test
    public void aReturningUserGoesToTheAirconListWhoseSideMenuItemsLeadWhereMainViewModelSendsThem() {
        // launch(1) starts the activity as the returning user named in the test, and the aircon
        // list is the first screen.
        MainActivity activity = AirconListScreen.launch(1);
        assertTrue(shown(activity) instanceof AirconListFragment);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        activity.openMenu();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each click runs settle afterwards, so the fragment change and the drawer close have
        // finished before shown reads the container.
        click(activity, R.id.notification);
        assertTrue(shown(activity) instanceof NotificationListFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        click(activity, R.id.app_setting);
        assertTrue(shown(activity) instanceof AppSettingsFragment);

        click(activity, R.id.aircon_list);
        assertTrue(shown(activity) instanceof AirconListFragment);

        // documents: "html" opens the browser, "pdf" is downloaded
        click(activity, R.id.instruction);
        // getNextStartedActivity returns the intent the activity sent, here a view of the
        // instruction URL.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.url_instruction), browser.getDataString());

        click(activity, R.id.terms_of_service);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The query lists every queued download. Exactly one row means the terms click queued one
        // download and nothing else queued any.
        try (Cursor queued = downloads.query(new DownloadManager.Query())) {
            assertEquals(1, queued.getCount());
            queued.moveToFirst();
            assertEquals(activity.getString(R.string.terms_of_service_url),
                    queued.getString(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        }
    }

    @Test
    public void aProgressDialogKeptThroughARebuiltScreenIsClosedWhenAsked() {
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        controller.get().showProgressDialog();
        settle();
        // recreate destroys and rebuilds the activity. controller.get then returns the new
        // instance, which must still be able to close the dialog shown by the old one.
        controller.recreate();
        settle();

        controller.get().dismissProgressDialog();
        settle();
        // The dialog fragment is looked up by its tag "progressDialog"; null means the fragment
        // manager no longer holds it.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("progressDialog"));
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Runs the main looper for a second. The host draws no frames, so the drawer's slide, which
     * moves on each drawn frame, is stepped here.
     */
    private static void settle() {
        // 60 steps of 17 ms give 1020 ms of looper time, enough for the throttle and slide noted
        // on FRAME.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            // Read on every step from the static MainActivity.instance, so after a recreate the
            // current instance's drawer is the one stepped.
            if (MainActivity.instance != null) {
                DrawerLayout drawer = MainActivity.instance.findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    // computeScroll advances the drawer's slide by one step, as drawing a frame
                    // would.
                    drawer.computeScroll();
                }
            }
        }
    }

    private static Fragment shown(MainActivity activity) {
        // Whatever fragment sits in the container view counts as the screen being shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
