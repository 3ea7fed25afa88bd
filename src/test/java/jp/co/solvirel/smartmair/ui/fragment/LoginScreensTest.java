package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static jp.co.solvirel.smartmair.standin.StandIns.await;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.answerYes;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.shown;
import static jp.co.solvirel.smartmair.ui.fragment.AirconListScreen.views;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.standin.CloudServiceStandIn;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The login jobs, driven from the login screens with the sign-in and cloud stand-ins running.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private static final String PASSWORD = "Passw0rd1";

    private CloudServiceStandIn cloud;
    private MainActivity activity;
    private String email;

    @Before
    public void setUp() throws Exception {
        HostNetwork.reportWifiWithInternet();
        cloud = CloudServiceStandIn.start();
        Constants.setApiBaseUrl(cloud.getBaseUrl());
        // A new random address for each test, so no two tests register the same user.
        email = "user-" + UUID.randomUUID() + "@example.com";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the first fragment is in the container, before any screen is replaced.
        await(() -> shown() != null);
    }

    @After
    public void tearDown() {
        new jp.co.solvirel.smartmair.model.AWSCognitoService().signOut();
        AirconApp.getInstance().cognitoToken = null;
        Constants.setApiBaseUrl(null);
        cloud.stop();
    }

    @Test
    public void anEmailLoginReachesTheAirconListAndAWrongPasswordShowsTheErrorDialog() {
        AWSCognitoAuthPlugin.registerUser(email, PASSWORD);

        openLogin();
        logIn(email, "wrong" + PASSWORD);
        // The wrong password must show the login-failed dialog. It is dismissed before the real
        // login, so later dialog checks see only new dialogs.
        await(() -> dialogShows(R.string.faild_login_alert_messeage));
        ShadowDialog.getLatestDialog().dismiss();

        logIn(email, PASSWORD);
        await(() -> shown() instanceof AirconListFragment);
        // An email login switches the stored operation mode to 2.
        assertEquals(Integer.valueOf(2), new AppSettingUseCase().getOperationMode());
        AccountInformationEntity account = new AccountInformationUseCase().getAccountInformation();
        assertEquals(email, account.getAccountMailAddress());
        CloudServiceStandIn.Account onCloud = cloud.findAccount(account.getAccountInformationId());
        assertEquals(email, onCloud.mailAddress);
        // Device tokens reach the cloud after the list shows, so they are awaited rather than
        // checked at once.
        await(() -> !onCloud.deviceTokens.isEmpty());
    }

    @Test
    public void aSocialLoginOfAFirstTimeUserCreatesTheAccountOnTheCloudAndLogsInAgainAfterADelete() {
        AWSCognitoAuthPlugin.registerSocialUser(com.amplifyframework.auth.AuthProvider.google(), email);
        // Clears the operation mode and marks the privacy policy as agreed, so the social login
        // behaves as a first-time user's.
        new AppSettingUseCase().updateOperationMode(null);
        agreeToThePrivacyPolicy();

        openLogin();
        click(R.string.social_login_google);
        answerYes();
        await(() -> shown() instanceof AirconListFragment);
        String accountId = new AccountInformationUseCase().getAccountInformation().getAccountInformationId();
        assertEquals(email, cloud.findAccount(accountId).mailAddress);

        // Deleting the account starts from the initialize screen, reached directly here.
        activity.transitFragment(new AppInitializeFragment());
        idle();
        AirconListScreen.click(activity.findViewById(R.id.account_delete));
        answerYes();
        await(() -> shown() instanceof StartupFragment);
        openLogin();
        click(R.string.social_login_google);
        answerYes();
        await(() -> shown() instanceof AirconListFragment);
        // The second login after the delete must end on the same account id as the first.
        assertEquals(accountId, new AccountInformationUseCase().getAccountInformation().getAccountInformationId());
    }

    @Test
    public void aLoginOnAnotherPhoneLogsThisOneOutWithTheNotice() throws Exception {
        AWSCognitoAuthPlugin.registerUser(email, PASSWORD);
        openLogin();
        logIn(email, PASSWORD);
        await(() -> shown() instanceof AirconListFragment);
        String accountId = new AccountInformationUseCase().getAccountInformation().getAccountInformationId();
        AirconListFragmentTest.registered("A1B2C3", "Living");

        // the other phone logs in to the same account
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.API_SET_LOGIN_MANAGEMENT()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", cloud.issueToken());
        connection.getOutputStream().write(("{\"contents\":{\"accountId\":\"" + accountId
                + "\",\"deviceId\":\"another-phone\"}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());

        // A reload makes the app notice the other login; it must land on the login screen with the
        // notice and with one back-stack entry.
        AirconListScreen.click(activity.findViewById(R.id.imageButtonReload));
        await(() -> shown() instanceof LoginFragment && dialogShows(R.string.logout_due_to_other_device));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        answerYes();
        // Answering the notice clears the stored flag that shows it, so it does not appear again.
        assertFalse(new AccountInformationRepository().isShowForceLogoutDialog());
        logIn(email, PASSWORD);
        await(() -> shown() instanceof AirconListFragment);
    }

    @Test
    public void anAccountIsCreatedAndItsConfirmationMailSent() {
        openLogin();
        click(R.string.login_create_account);
        await(() -> shown() instanceof AccountCreationFragment);
        // Fields in layout order: email, password, password again.
        List<EditText> fields = editTexts();
        fields.get(0).setText(email);
        fields.get(1).setText(PASSWORD);
        fields.get(2).setText(PASSWORD);
        click(R.string.login_create_account);
        await(() -> dialogShows(R.string.account_create_msg_creattion_completed));

        // The sign-in plugin keeps the code it issued to the address; it must confirm the sign-up.
        String code = AWSCognitoAuthPlugin.getIssuedCode(email);
        assertNotNull(code);
        assertTrue(AWSCognitoAuthPlugin.confirmSignUp(email, code));
    }

    @Test
    public void aPasswordIsResetWithTheMailedCodeAndThenLogsIn() {
        AWSCognitoAuthPlugin.registerUser(email, PASSWORD);
        openLogin();
        // The address is typed on the login screen before moving on to the reminder screen.
        editTexts().get(0).setText(email);
        click(R.string.login_forget_password);
        await(() -> shown() instanceof PasswordReminderFragment);

        click(R.string.code_issue);
        await(() -> dialogShows(R.string.password_reminder_give_code));
        ShadowDialog.getLatestDialog().dismiss();
        List<EditText> fields = editTexts();
        // The first field still holds the address. The next three take the mailed code and the new
        // password twice.
        fields.get(1).setText(AWSCognitoAuthPlugin.getIssuedCode(email));
        fields.get(2).setText("N3wPassword");
        fields.get(3).setText("N3wPassword");
        click(R.string.pass_setting);
        await(() -> dialogShows(R.string.dialog_register_complete));
        answerYes();

        await(() -> shown() instanceof LoginFragment);
        logIn(email, "N3wPassword");
        await(() -> shown() instanceof AirconListFragment);
    }

    @Test
    public void aCodeAskedForAnUnknownAddressShowsTheErrorDialog() {
        openLogin();
        editTexts().get(0).setText(email);
        click(R.string.login_forget_password);
        await(() -> shown() instanceof PasswordReminderFragment);

        click(R.string.code_issue);
        // No user was registered with this address, so asking for a code must end in the
        // server-error dialog.
        await(() -> dialogShows(R.string.dialog_server_error_retry));
    }

    @Test
    public void anEmptyEmailOnThePasswordScreenShowsItsErrorText() {
        openLogin();
        click(R.string.login_forget_password);
        await(() -> shown() instanceof PasswordReminderFragment);

        // No await is needed, because the error text is checked right after the tap and its idle.
        click(R.string.code_issue);
        TextView check1 = activity.findViewById(R.id.check1);
        assertEquals(activity.getString(R.string.not_correct_email), check1.getText().toString());
    }

    @Test
    public void theRegisteredAddressIsShownAndATestMailSent() {
        String accountId = "account-" + UUID.randomUUID();
        AccountInformationEntity account = new AccountInformationEntity();
        account.setAccountInformationId(accountId);
        new AccountInformationUseCase().registerAccountInformation(account);
        new AppSettingUseCase().updateOperationMode(2);
        // Seeds a stored account in mode 2 whose address is known only to the cloud, so the shown
        // address must have come from the cloud.
        cloud.account(accountId).mailAddress = email;
        AirconApp.getInstance().cognitoToken = cloud.issueToken();

        activity.transitFragment(new RegisteredEmailAddressFragment());
        await(() -> {
            TextView address = activity.findViewById(R.id.mail_address_value_label);
            return address != null && email.contentEquals(address.getText());
        });

        click(R.string.send_test_email);
        await(() -> dialogShows(R.string.dialog_send_test_mail_complete));
        // Exactly one test mail is recorded, so the tap sent a single request.
        assertEquals(1, cloud.findAccount(accountId).testMailCount);
    }

    private void openLogin() {
        // Replaces whatever screen is shown with the login screen.
        activity.transitFragmentWithTag(new LoginFragment(), "startUp");
        await(() -> shown() instanceof LoginFragment);
    }

    private void logIn(String mail, String password) {
        List<EditText> fields = editTexts();
        fields.get(0).setText(mail);
        fields.get(1).setText(password);
        // The button is found by its text, so this fails if the screen's login text changes.
        click(R.string.login_title);
    }

    private void agreeToThePrivacyPolicy() {
        // Sets the agreement flag on every row of the settings table.
        AirconApp.getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE app_setting_information SET privacy_policy_agreement = 1");
    }

    /** Taps the enabled button that shows this text on the current screen. */
    private void click(int text) {
        idle();
        // Buttons are searched in layout order under the container, so dialog buttons are never
        // taken. The first shown button whose text equals the string is tapped.
        for (Button button : views(activity.findViewById(R.id.container), Button.class)) {
            if (button.isShown() && button.getText().toString().equals(activity.getString(text))) {
                button.performClick();
                idle();
                return;
            }
        }
        // Fails at once instead of waiting when no such button shows.
        fail("no button " + activity.getString(text));
    }

    private List<EditText> editTexts() {
        idle();
        return views(activity.findViewById(R.id.container), EditText.class);
    }

    private boolean dialogShows(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        TextView text = dialog.findViewById(android.R.id.message);
        // Unlike AirconListScreen.dialogShows, this reads only the dialog's message view and
        // accepts a substring match.
        return text != null && text.getText().toString().contains(activity.getString(message));
    }

    private static void idle() {
        // 600 ms covers the same tap throttle that the aircon screens' click waits out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
