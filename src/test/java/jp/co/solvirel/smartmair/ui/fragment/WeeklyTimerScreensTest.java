/*
 * Drives the weekly timer and calendar fragments of aircon "aircon-1", seeding the cloud before
 * launch and reading it back after saves. open replaces the container with a fragment, then waits
 * until it is resumed and no ProgressDialogFragment remains. The tests then tap switches,
 * time-picker dialogs and save. Saves answer asynchronously, so results are awaited on the cloud's
 * weeklyTimers and calendar maps rather than asserted at once. Monday carries one seeded slot so a
 * test can tell when Monday's load has reached the screen.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.standin.StandIns.await;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.launch;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.settle;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.squareup.timessquare.CalendarCellView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.standin.CloudServiceStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The weekly timer and calendar screens of a remote-mode aircon, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTimerScreensTest {

    private static final String AIRCON = "aircon-1";
    /**
     * Monday's key in weeklyTimers, and the value the calendar map stores for a date given the
     * Monday pattern.
     */
    private static final String MONDAY = "1";

    @Rule
    public final StandIns standIns = new StandIns();

    private CloudServiceStandIn cloud;
    private MainActivity activity;

    @Before
    public void setUp() {
        HostNetwork.reportWifiWithInternet();
        cloud = standIns.cloud;
        // Monday's last slot, so that its load is seen on the screen
        Map<String, Object> monday = new LinkedHashMap<>();
        // Only timerSetting6 is seeded, so savedTimer can tell the seed from a real save by the
        // absence of timerSetting1.
        monday.put("timerSetting6", slot("23:59"));
        cloud.aircon(AIRCON).weeklyTimers.put(MONDAY, monday);
        // Launch comes after seeding, so the first load already sees Monday's slot.
        activity = launch(1);
    }

    @Test
    public void twoSlotsSetOnMondayAreSavedAndReadBack() {
        openWeeklyTimerOnMonday();
        enableSlot(1, 7, 15);
        enableSlot(2, 8, 30);

        click(activity.findViewById(R.id.buttonSave));
        // Saving answers asynchronously; Monday gains timerSetting1 only once the app has sent it.
        await(() -> savedTimer(MONDAY) != null);

        // Reopening loads from the cloud again, so the times asserted below come from the saved
        // map, not from the previous screen's state.
        openWeeklyTimerOnMonday();
        await(() -> "07:15".equals(text(R.id.time_picker_1)));
        assertTrue(((Switch) activity.findViewById(R.id.switch_execution_1)).isChecked());
        assertEquals("07:15", text(R.id.time_picker_1));
        assertEquals("08:30", text(R.id.time_picker_2));
        // Slot 3 was never enabled and must still read off after the round trip.
        assertFalse(((Switch) activity.findViewById(R.id.switch_execution_3)).isChecked());
    }

    @Test
    public void twoSlotsAtTheSameTimeAreRefused() {
        openWeeklyTimerOnMonday();
        enableSlot(1, 6, 0);
        enableSlot(2, 6, 0);

        click(activity.findViewById(R.id.buttonSave));

        // The refusal happens at once, so the dialog is read without waiting, and nothing may
        // reach the cloud.
        assertEquals(activity.getString(R.string.dialog_duplicate_timer),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(savedTimer(MONDAY));
    }

    @Test
    public void aDayTheCalendarUsesAsksBeforeSaving() {
        // A date mapped to Monday's pattern puts Monday in use by the calendar, which is what
        // makes the save ask first.
        cloud.aircon(AIRCON).calendar.put("20300101", MONDAY);
        openWeeklyTimerOnMonday();
        enableSlot(1, 9, 0);

        click(activity.findViewById(R.id.buttonSave));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.dialog_calender_check).equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Nothing is saved while the question is open; only the positive button below sends the
        // timer.
        assertNull(savedTimer(MONDAY));

        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> savedTimer(MONDAY) != null);
    }

    @Test
    public void aDateAssignedOnTheCalendarIsSavedAndReadBack() {
        open(new CalendarFragment());
        // findToday returns null when the shown month has no today cell, and the click would then
        // fail.
        CalendarCellView today = findToday(activity.findViewById(R.id.calendar));
        click(today);
        // the Tuesday pattern
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settle();
        click(activity.findViewById(R.id.buttonSave));
        // Locale.US keeps the digits ASCII whatever the default locale is, matching the keys of
        // the calendar map.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        await(() -> "2".equals(cloud.aircon(AIRCON).calendar.get(date)));

        open(new CalendarFragment());
        click(findToday(activity.findViewById(R.id.calendar)));
        String[] patterns = activity.getResources().getStringArray(R.array.timer_week_list);
        // Tapping today on a freshly opened calendar must show the stored pattern's label, which
        // proves the assignment was read back from the cloud.
        await(() -> text(R.id.textViewTimerDate).endsWith(patterns[2]));
    }

    private void openWeeklyTimerOnMonday() {
        open(WeeklyTimerFragment.getInstance(0));
        // A non-empty simple time means the load has filled the screen. Tapping textView4 then
        // moves to Monday, and the seeded 23:59 in slot 6 shows that Monday's data has arrived.
        await(() -> !text(R.id.time_picker_1_simple).isEmpty());
        click(activity.findViewById(R.id.textView4));
        await(() -> "23:59".equals(text(R.id.time_picker_6_simple)));
    }

    /** Turns the slot's timer on and picks its time in the time picker. */
    private void enableSlot(int slot, int hour, int minute) {
        int[] simpleSwitches = {R.id.switch_execution_simple_1, R.id.switch_execution_simple_2};
        int[] timePickers = {R.id.time_picker_1, R.id.time_picker_2};
        // Only slots 1 and 2 are mapped; any other slot number throws
        // ArrayIndexOutOfBoundsException.
        click(activity.findViewById(simpleSwitches[slot - 1]));
        click(activity.findViewById(timePickers[slot - 1]));
        // The time picker is a DialogFragment tagged with WeeklyTimerFragment's class name. Its
        // AlertDialog holds the hour and minute pickers, and its positive button applies them.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WeeklyTimerFragment.class.getName());
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ((NumberPicker) dialog.findViewById(R.id.numpicker_hours)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.numpicker_minutes)).setValue(minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void open(Fragment fragment) {
        // Keeps arguments the fragment already carries, such as those from getInstance, and adds
        // airconId to them.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putString("airconId", AIRCON);
        fragment.setArguments(args);
        // Because replace is added to the back stack, each open pushes over the previous fragment
        // rather than discarding it.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "")
                .addToBackStack(null)
                .commit();
        settle();
        await(() -> fragment.isResumed());
        // its load has answered
        await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(shown -> shown instanceof ProgressDialogFragment));
    }

    /** What the app sent for the day; Monday holds the seeded slot until it is saved. */
    private Map<String, Object> savedTimer(String weekId) {
        Map<String, Object> timer = cloud.aircon(AIRCON).weeklyTimers.get(weekId);
        // Returns null both when Monday has no map and when only the seeded slot is present.
        return timer == null || timer.get("timerSetting1") == null ? null : timer;
    }

    /**
     * Builds one slot's map with the keys the app reads; only timerTime varies between callers.
     */
    private static Map<String, Object> slot(String time) {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("timerExecution", 0);
        slot.put("timerTime", time);
        slot.put("operation", 0);
        slot.put("operationMode", 0);
        slot.put("tempsetting", 25.0);
        slot.put("airFlow", 0);
        slot.put("windDirectionUD", 0);
        slot.put("windDirectionLR", 0);
        slot.put("entrust", 0);
        return slot;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CalendarCellView findToday(View view) {
        // Searches every CalendarCellView under the view and returns the first one marked as
        // today, or null.
        return views(view, CalendarCellView.class).stream().filter(CalendarCellView::isToday).findFirst().orElse(null);
    }
}
