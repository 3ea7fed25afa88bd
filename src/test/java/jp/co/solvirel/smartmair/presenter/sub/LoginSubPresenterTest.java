package jp.co.solvirel.smartmair.presenter.sub;

import static org.junit.Assert.assertEquals;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AWSCognitoService;

/** The e-mail login's sign-in step, as LoginPresenter runs it with the region's configuration. */
@RunWith(RobolectricTestRunner.class)
public class LoginSubPresenterTest {

    private static LoginSubPresenter.ErrorType login(String email, String password) throws InterruptedException {
        BlockingQueue<LoginSubPresenter.ErrorType> done = new LinkedBlockingQueue<>();
        new LoginSubPresenter().doLogin(email, password, R.raw.awsconfiguration_ap_northeast_1, done::add);
        return done.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void aWrongPasswordIsALoginErrorAndTheRightOneSignsIn() throws Exception {
        AWSCognitoAuthPlugin.registerUser("login.user@example.com", "Right0ne!");

        assertEquals(LoginSubPresenter.ErrorType.loginError, login("login.user@example.com", "Wr0ngOne!"));
        assertEquals(LoginSubPresenter.ErrorType.none, login("login.user@example.com", "Right0ne!"));

        new AWSCognitoService().signOut();
    }
}
