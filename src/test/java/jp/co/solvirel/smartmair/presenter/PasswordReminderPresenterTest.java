package jp.co.solvirel.smartmair.presenter;

import static org.junit.Assert.assertEquals;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel;

/** The password reminder screen's back end: a security code is mailed, and only it sets the new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordReminderPresenterTest {

    /** What the screen is told, in order. */
    private final BlockingQueue<String> told = new LinkedBlockingQueue<>();

    private final PasswordReminderPresenter presenter = new PasswordReminderPresenter(new PasswordReminderPresenter.Listener() {
        @Override
        public void updateView(String emailAddress) {
            told.add("view " + emailAddress);
        }

        @Override
        public void showErrorDialog(PasswordReminderViewModel.ErrorType errorType) {
            told.add("error " + errorType);
        }

        @Override
        public void doneIssueSecurityCode() {
            told.add("code issued");
        }

        @Override
        public void doneResetPassword() {
            told.add("password reset");
        }
    });

    @Before
    public void setUp() {
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
    }

    /** The presenter reports on the main thread: runs it until the screen is told something. */
    private String nextTold() {
        StandIns.await(() -> !told.isEmpty());
        return told.poll();
    }

    @Test
    public void onlyTheMailedCodeSetsTheNewPassword() throws Exception {
        String email = "reminder.user@example.com";
        AWSCognitoAuthPlugin.registerUser(email, "Old0ne!");

        presenter.doIssueSecurityCode(R.raw.awsconfiguration_eu_west_1, email);
        assertEquals("code issued", nextTold());

        presenter.doResetPassword(R.raw.awsconfiguration_eu_west_1, email, "New0ne!", "not the code");
        assertEquals("error " + PasswordReminderViewModel.ErrorType.doResetPasswordError, nextTold());

        presenter.doResetPassword(R.raw.awsconfiguration_eu_west_1, email, "New0ne!", AWSCognitoAuthPlugin.getIssuedCode(email));
        assertEquals("password reset", nextTold());
    }
}
