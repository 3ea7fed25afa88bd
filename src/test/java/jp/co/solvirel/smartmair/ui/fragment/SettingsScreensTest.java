/*
 * Drives MainActivity through the onboarding and settings screens with Robolectric. The static
 * helpers of AirconListScreen click views, answer dialogs, settle the main looper and report which
 * fragment is on screen. Every test starts from a fresh launch. launchAtTheStartUpScreen and
 * openAppSettings chain the first-launch steps, so a test can begin at the startup screen or at
 * the app settings screen. Results are checked through AppSettingRepository and the use cases
 * rather than the views, so a test passes only when the choice was actually stored.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.click;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.settle;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The onboarding and settings screens, driven from MainActivity as a user taps through them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** A language change sets the process's default locale; later tests start from this one. */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void setUp() {
        // Runs before any activity is built, so the launch already sees a connected Wi-Fi network
        // with internet.
        HostNetwork.reportWifiWithInternet();
    }

    @After
    public void restoreDefaultLocale() {
        // Runs even when a test fails, so a test that switched to Japanese cannot leave the next
        // one in that locale.
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void aFirstLaunchChoosesLanguageTimezoneAndUnitThenAgreesToTheTermsAndReachesTheStartUpScreen() {
        MainActivity activity = launch().get();
        assertTrue(shown() instanceof LanguageTimezoneSettingFragment);

        List<Spinner> spinners = spinners(activity);
        // The London index is looked up in timezone_ids rather than written as a number. The same
        // index then selects the spinner row, which assumes the spinner lists that array in the
        // same order.
        int london = Arrays.asList(activity.getResources().getStringArray(R.array.timezone_ids)).indexOf("Europe/London");
        // The spinners come in layout order: language, time zone, temperature unit. Position 0 of
        // the language spinner is expected to store "en", as asserted below.
        select(spinners.get(0), 0);
        select(spinners.get(1), london);
        // The unit spinner's position is the enum's raw value, so the spinner's list order must
        // follow Constants.TempUnitType.
        select(spinners.get(2), Constants.TempUnitType.Fahrenheit.rawValue());
        click(withText(activity, R.string.setting_ok));

        agreeToTheTerms(activity);

        assertTrue(shown() instanceof StartupFragment);
        AppSettingRepository settings = new AppSettingRepository();
        assertEquals("en", settings.getLanguage());
        assertEquals("Europe/London", settings.getTimeZone());
        assertEquals(Constants.TempUnitType.Fahrenheit, settings.getTempUnit());
        // The terms language follows the language in effect when the terms were agreed; the
        // language-change test depends on this.
        assertEquals("en", settings.getTermsOfServiceLanguage());
    }

    @Test
    public void decliningTheTermsEndsTheActivity() {
        MainActivity activity = launch().get();
        // Accepts the preselected settings to reach the terms screen, where the end button
        // declines.
        click(withText(activity, R.string.setting_ok));

        click(activity.findViewById(R.id.end));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeOnlyUseReachesTheAirconListWithAnAccountStored() {
        MainActivity activity = launchAtTheStartUpScreen();

        // button5 is the home-only choice, which stores operation mode 1; theModeSwitch test uses
        // 2 for the other mode.
        click(activity.findViewById(R.id.button5));

        assertTrue(shown() instanceof AirconListFragment);
        assertEquals(Integer.valueOf(1), new AppSettingUseCase().getOperationMode());
        assertNotNull(new AccountInformationUseCase().getAccountInformation());
    }

    @Test
    public void changingTheLanguageInTheSettingsRestartsInTheNewLanguage() {
        MainActivity activity = openAppSettings();
        click(activity.findViewById(R.id.lang_zone_setting));

        // The position is found by value in language_update_list, so it follows that array's
        // order.
        select(spinners(activity).get(0), Arrays.asList(activity.getResources().getStringArray(R.array.language_update_list)).indexOf("ja"));
        click(withText(activity, R.string.setting_ok));

        assertTrue(activity.isFinishing());
        // The restart intent is taken from the finishing activity and built into a new
        // MainActivity, as the system would do. settle lets its startup fragments run before the
        // locale and the shown fragment are read.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        settle();
        assertEquals("ja", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ja", new AppSettingRepository().getLanguage());
        // the terms were agreed to in English: they are agreed again in Japanese
        assertTrue(shown() instanceof RuleServiceAgreementFragment);
    }

    @Test
    public void theModeSwitchChangesTheStoredMode() {
        MainActivity activity = openAppSettings();
        // an account of the remote mode
        new AppSettingUseCase().updateOperationMode(2);
        click(activity.findViewById(R.id.mode_switch));
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.mode_switch_external_checkBox)).isChecked());

        click(activity.findViewById(R.id.mode_switch_internal_checkBox));
        // The switch asks twice, and both dialogs are answered before the stored mode is read.
        answerYes();
        answerYes();

        assertEquals(Integer.valueOf(1), new AppSettingUseCase().getOperationMode());
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.mode_switch_internal_checkBox)).isChecked());
    }

    @Test
    public void theInitialiseScreensResetStartsTheAppAsOnItsFirstLaunch() {
        MainActivity activity = openAppSettings();
        click(activity.findViewById(R.id.app_ini));

        click(activity.findViewById(R.id.account_reset));
        // The reset asks twice. Once both are answered, the account and the operation mode are
        // both null, so the app returns to the first-launch language screen.
        answerYes();
        answerYes();

        assertTrue(shown() instanceof LanguageTimezoneSettingFragment);
        assertNull(new AccountInformationUseCase().getAccountInformation());
        assertNull(new AppSettingUseCase().getOperationMode());
    }

    @Test
    public void backFromTheSettingsShowsTheAirconList() {
        MainActivity activity = openAppSettings();

        activity.onBackPressed();
        settle();

        assertTrue(shown() instanceof AirconListFragment);
    }

    @Test
    public void theVersionScreenShowsTheAppVersion() {
        MainActivity activity = openAppSettings();

        click(activity.findViewById(R.id.app_ver_disp));

        // The same version string is used in VersionCheckUseCaseTest as the server version that
        // needs no update.
        assertEquals("1.4.009", ((TextView) activity.findViewById(R.id.appVerTextView)).getText().toString());
    }

    private static ActivityController<MainActivity> launch() {
        // setup runs create, start, resume and visible. settle then lets the fragment transactions
        // posted during launch finish before a caller checks the shown fragment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    private static void agreeToTheTerms(MainActivity activity) {
        assertTrue(shown() instanceof RuleServiceAgreementFragment);
        ScrollView terms = activity.findViewById(R.id.scrollview);
        // Scrolls to the bottom of the terms text. The agree button is asserted enabled only after
        // this, so it depends on the screen enabling it once the end is reached.
        terms.scrollTo(0, activity.findViewById(R.id.textRuleServiceDescription).getBottom());
        settle();
        Button agree = activity.findViewById(R.id.agree);
        assertTrue(agree.isEnabled());
        click(agree);
    }

    /**
     * A first launch that kept the offered language and agreed to the terms. (Started again with no
     * account, the splash's Load stores the first-launch settings anew, so it is reached in one go.)
     */
    static MainActivity launchAtTheStartUpScreen() {
        MainActivity activity = launch().get();
        click(withText(activity, R.string.setting_ok));
        agreeToTheTerms(activity);
        assertTrue(shown() instanceof StartupFragment);
        return activity;
    }

    /** A home-only user on the aircon list opens the app settings from the side menu. */
    private static MainActivity openAppSettings() {
        MainActivity activity = launchAtTheStartUpScreen();
        click(activity.findViewById(R.id.button5));
        // settle lets the side menu open before its app_setting item is clicked.
        activity.openMenu();
        settle();
        click(activity.findViewById(R.id.app_setting));
        assertTrue(shown() instanceof AppSettingsFragment);
        return activity;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    private static List<Spinner> spinners(MainActivity activity) {
        // Searches only the shown fragment's view, so spinners of fragments on the back stack are
        // never picked up.
        return views(shown().getView(), Spinner.class);
    }

    private static View withText(MainActivity activity, int textId) {
        for (TextView view : views(shown().getView(), TextView.class)) {
            // contentEquals compares characters, so styled text still matches. The first match in
            // view order wins; with no match an AssertionError names the missing string.
            if (activity.getString(textId).contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + activity.getString(textId));
    }
}
