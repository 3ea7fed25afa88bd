/*
 * Runs MainActivity under Robolectric with two notices put into standIns.cloud, then follows each
 * notice flow from the aircon list through the side menu. Every test first opens the aircon list
 * and accepts the unread popup, because that popup appears before any other screen can be used.
 * The read state lives in NoticeRepository's view history and is counted by
 * UnreadNotificationInformationRepository, so a test can mark a notice read before the list opens.
 * The helpers wait until the list adapter holds both notices, then inflate single rows to read
 * their subject and unread mark.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.standin.StandIns.await;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.settle;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.NoticeRepository;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.adapter.InfoListView;
import jp.co.solvirel.smartmair.util.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The notices: the list and its unread mark, the detail, the unread popup on the aircon list and
 * the side menu's badge, against the cloud stand-in with notices put into it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Before
    public void setUp() {
        // Reports Wi-Fi with internet access, so the screens fetch notices over the network
        // instead of taking an offline path.
        HostNetwork.reportWifiWithInternet();
        // Notice 1 has no link name or link; notice 2 carries the link name "Read more", which the
        // detail test reads back.
        standIns.cloud.addNotice("en", "1", "2026/01/10", "Maintenance", "The service stops for an hour.", null, null);
        standIns.cloud.addNotice("en", "2", "2026/02/20", "New feature", "Weekly timers can be copied.",
                "Read more", "https://support.aircon-cloud.example/news");
    }

    @Test
    public void theAirconListPopupCountsTheUnreadNoticesAndTheMenuShowsTheBadge() {
        MainActivity activity = openAirconList();

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // Both seeded notices are unread at this point, so the popup's format string receives the
        // count 2.
        assertEquals(String.format(activity.getString(R.string.dialog_aircon_unread_notification), 2),
                shadowOf(popup).getMessage().toString());
        assertEquals(2, new UnreadNotificationInformationRepository().getNumberOfUnread());
        activity.openMenu();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.number_badge_view).getVisibility());
    }

    @Test
    public void theListShowsTheNoticesWithTheUnreadMark() {
        MainActivity activity = openAirconList();
        // Recording notice "1" as viewed before the list opens means row 0 shows no mark
        // (INVISIBLE), while row 1 keeps its mark.
        new NoticeRepository().addNoticeViewHistory("1");
        InfoListView list = openNotificationList(activity);

        assertEquals("Maintenance", subject(list, 0));
        assertEquals(View.INVISIBLE, mark(list, 0));
        assertEquals(View.VISIBLE, mark(list, 1));
    }

    @Test
    public void openingANoticeShowsItAndMarksItRead() {
        MainActivity activity = openAirconList();
        InfoListView list = openNotificationList(activity);

        // Position 1 is notice 2; the clicked view passed in is a freshly built row, and 1 is used
        // as both the position and the id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The detail fills in after the click, so this waits until its subject text appears.
        await(() -> "New feature".equals(text(activity, R.id.subjectTextView)));

        assertEquals("Weekly timers can be copied.", text(activity, R.id.textTextView));
        assertTrue(text(activity, R.id.releaseDateTextView).contains("2026"));
        assertEquals("Read more", text(activity, R.id.linkNameWebView));
        // Opening the detail records notice 2 as viewed, which drops the unread count from 2 to 1.
        assertEquals(1, new UnreadNotificationInformationRepository().getNumberOfUnread());

        // past the tap throttle the item's tap started
        settle();
        activity.findViewById(R.id.back).performClick();
        settle();
        // Going back rebuilds the list, so a new InfoListView is awaited; now notice 2 is read and
        // notice 1 is still unread.
        InfoListView again = awaitList(activity);
        assertEquals(View.INVISIBLE, mark(again, 1));
        assertEquals(View.VISIBLE, mark(again, 0));
    }

    @Test
    public void withNoConnectionTheListOffersARetry() {
        MainActivity activity = openAirconList();
        // nothing listens on port 1
        Constants.setApiBaseUrl("http://127.0.0.1:1");

        activity.openMenu();
        settle();
        activity.findViewById(R.id.notification).performClick();
        // The check matches only the start of the message, so any text appended after the retry
        // prompt does not break it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                        .startsWith(activity.getString(R.string.dialog_network_error_retry)));
    }

    /** A home-only user of the English app on the aircon list, past the unread popup. */
    private static MainActivity openAirconList() {
        // Asserts that the aircon list is the first screen, then waits for the unread popup to
        // show, because answering before it appears would find no dialog.
        MainActivity activity = launch(1);
        assertTrue(shown() instanceof AirconListFragment);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answerYes();
        return activity;
    }

    private static InfoListView openNotificationList(MainActivity activity) {
        activity.openMenu();
        settle();
        activity.findViewById(R.id.notification).performClick();
        settle();
        assertTrue(shown() instanceof NotificationListFragment);
        return awaitList(activity);
    }

    private static InfoListView awaitList(MainActivity activity) {
        // Checks for both the view and two items, because the list view exists before the notices
        // arrive.
        await(() -> activity.findViewById(R.id.notification_list) != null
                && ((InfoListView) activity.findViewById(R.id.notification_list)).getCount() == 2);
        return activity.findViewById(R.id.notification_list);
    }

    private static String subject(InfoListView list, int position) {
        // Passing a null convertView inflates a new row each time, so the result does not depend
        // on which rows are laid out on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.notification_list_item_subject)).getText().toString();
    }

    private static int mark(InfoListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.notification_list_item_mark).getVisibility();
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns "" instead of failing when the view is not in the current layout, so await
        // conditions can poll before the detail exists.
        return view == null ? "" : view.getText().toString();
    }
}
