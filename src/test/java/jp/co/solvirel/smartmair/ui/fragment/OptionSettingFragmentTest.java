/*
 * Opens OptionSettingFragment from the aircon detail through AirconScreens and checks that option
 * values reach screens.unit or screens.cloud and are shown again when the screen reopens. setModel
 * rewrites the unit's encoded AirconStat before any screen reads it, choosing the model number
 * and, when given, the home-leave values. The back and register buttons are taken by position from
 * the header, and a selected option button is recognized by its white text color. findRow searches
 * the fragment's view tree for the row that holds a given label.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.service.GpsService;
import jp.co.solvirel.smartmair.util.AirconStatCoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionSettingFragmentTest {

    /** Model numbers: 1 has every function, 2 (PAC) the lamp setting. */
    private static final int PREMIUM = 1;
    private static final int PAC = 2;

    private AirconScreens screens;

    @After
    public void tearDown() {
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void optionSettingsAreSavedOnTheUnitAndLoadedAgain() throws Exception {
        screens = new AirconScreens(1, true);
        // The PAC model offers the lamp setting used below.
        setModel(PAC, null);
        openOptions();

        screens.click(screens.view(R.id.option_setting_led_stat_on_button));
        screens.click(registerButton());
        // The unit holds the value before its answer ends the save; back before that asks to discard.
        assertTrue(AirconScreens.settle(() -> screens.unit.ledStat == 1 && !screens.activity.isShowingProgressDialog()));

        // Reopening from the detail makes the option screen load its values from the unit again.
        screens.click(backButton());
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof AirconDetailFragment));
        openOptions();
        int white = screens.activity.getColor(R.color.buttonWhiteColor);
        // White text marks the selected button, so the on button being white shows that the value
        // 1 was read back.
        assertTrue(AirconScreens.settle(() -> ((TextView) screens.view(R.id.option_setting_led_stat_on_button)).getCurrentTextColor() == white));
    }

    @Test
    public void theHomeLeaveValuesAreReadFromTheUnitAfterAChangeInTheDetail() throws Exception {
        screens = new AirconScreens(1, true);
        HomeLeaveModeEntity cooling = new HomeLeaveModeEntity();
        cooling.setTempRule(29.0);
        cooling.setTempSetting(27.0);
        cooling.setAirFlow(2);
        setModel(PREMIUM, cooling);
        screens.openDetail();
        // Raising the temperature changes the unit's state; waiting for 25.5 makes the options
        // load after that change.
        screens.click(screens.view(R.id.tempUpBtn));
        assertTrue(AirconScreens.settle(() -> screens.unitPresetTemp() == 25.5 && !screens.activity.isShowingProgressDialog()));
        openOptions();

        // The fourth child of the auto-heating button's parent is the accordion that holds the
        // home-leave rows; tapping it expands them.
        View accordion = ((ViewGroup) screens.view(R.id.option_setting_auto_heating_on_button).getParent()).getChildAt(3);
        screens.click(accordion);

        // The expected values come from the cooling entity given to setModel and are shown with
        // one decimal.
        assertTrue(AirconScreens.settle(() -> "29.0".equals(valueAfter(R.string.home_leave_mode_temp_rule_for_cooling))
                && "27.0".equals(valueAfter(R.string.home_leave_mode_temp_setting_for_cooling))));
    }

    @Test
    public void switchingOnForgottenItemMonitoringStartsTheLocationService() throws Exception {
        screens = new AirconScreens(2, true);
        Context app = RuntimeEnvironment.getApplication();
        // Grants fine location and enables the GPS provider, so forgotten-item monitoring can be
        // switched on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openOptions();

        screens.click(screens.view(R.id.option_setting_forgotten_on_button));
        // Switching monitoring on asks for confirmation first.
        AirconListScreen.answerYes();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        // Feeds one location fix; after it, the on button must turn white.
        shadowOf(locations).simulateLocation(here);
        assertTrue(AirconScreens.settle(() -> ((TextView) screens.view(R.id.option_setting_forgotten_on_button)).getCurrentTextColor()
                == screens.activity.getColor(R.color.buttonWhiteColor)));
        screens.click(registerButton());

        // The cloud stores forgottenInformation as the Integer 1, so the comparison uses
        // Integer.valueOf.
        assertTrue(AirconScreens.settle(() -> Integer.valueOf(1).equals(
                screens.cloud.aircon(AirconScreens.AIRCON_ID).settings.get("forgottenInformation"))));
        // The cloud holds the value before its answer comes back; the service starts on the answer.
        assertTrue(AirconScreens.settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(GpsService.class.getName(), started.getComponent().getClassName());
    }

    /** The unit reports this model and, when given, these home-leave values for cooling. */
    private void setModel(int modelNo, HomeLeaveModeEntity cooling) {
        // Decodes the unit's base64 state, edits it and encodes it back, so the app reads the
        // model on its next state fetch.
        AirconStat stat = AirconStatCoder.fromBase64(new AirconStat(), screens.unit.airconStat);
        stat.setModelNo(modelNo);
        if (cooling != null) {
            // When cooling values are given, heating values are filled too, so both home-leave
            // entities are set together.
            HomeLeaveModeEntity heating = new HomeLeaveModeEntity();
            heating.setTempRule(10.0);
            heating.setTempSetting(20.0);
            heating.setAirFlow(1);
            stat.setHomeLeaveModeForCooling(cooling);
            stat.setHomeLeaveModeForHeating(heating);
        }
        screens.unit.airconStat = AirconStatCoder.toBase64(stat, stat);
    }

    private void openOptions() {
        // Skips reopening the detail when it is already shown, for example after going back.
        if (!(screens.shown() instanceof AirconDetailFragment)) {
            screens.openDetail();
        }
        // Waits until the option button is enabled before tapping it.
        assertTrue(AirconScreens.settle(() -> screens.view(R.id.move_option).isEnabled()));
        screens.click(screens.view(R.id.move_option));
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof OptionSettingFragment
                && screens.shown().getView() != null && !screens.activity.isShowingProgressDialog()));
    }

    private View header(int index) {
        return ((ViewGroup) screens.view(R.id.layout_header)).getChildAt(index);
    }

    private View backButton() {
        return header(0);
    }

    private View registerButton() {
        return header(2);
    }

    /** The value shown in the row of the label with this text. */
    private String valueAfter(int labelId) {
        String label = screens.activity.getString(labelId);
        ViewGroup row = findRow(screens.shown().requireView(), label);
        // The value is the row's third child; null is returned when no row matches, so settle
        // keeps polling.
        return row == null ? null : ((TextView) row.getChildAt(2)).getText().toString();
    }

    /**
     * Searches depth-first and returns the group that directly holds a TextView whose text equals
     * the label; contentEquals compares the text as a CharSequence.
     */
    private static ViewGroup findRow(View view, String label) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                    return group;
                }
                ViewGroup found = findRow(child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
