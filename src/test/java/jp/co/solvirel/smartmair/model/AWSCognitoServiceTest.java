package jp.co.solvirel.smartmair.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.exceptions.NotAuthorizedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.solvirel.smartmair.R;

/** Account creation, sign-in and password reset through AWSCognitoService, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AWSCognitoServiceTest {

    private final AWSCognitoService service = new AWSCognitoService();

    /** Takes the first outcome a call reports: "ok", an id token, or the error. */
    private static Object outcome(Consumer<AWSCognitoService.Listener> call) throws InterruptedException {
        BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
        call.accept(new AWSCognitoService.Listener() {
            @Override
            public void onSuccess() {
                outcomes.add("ok");
            }

            @Override
            public void onSuccess(String idToken) {
                outcomes.add(idToken);
            }

            @Override
            public void onError(AmplifyException error) {
                outcomes.add(error);
            }

            @Override
            public void onError(Exception error) {
                outcomes.add(error);
            }
        });
        Object outcome = outcomes.poll(5, TimeUnit.SECONDS);
        assertNotNull("no outcome reported", outcome);
        return outcome;
    }

    @Before
    public void initialize() throws Exception {
        assertEquals("ok", outcome(l -> service.initializeAmplifyAuth(RuntimeEnvironment.getApplication(), R.raw.awsconfiguration_eu_west_1, l)));
    }

    @After
    public void signOut() {
        service.signOut();
    }

    @Test
    public void aNewAccountSignsInOnceItsMailedCodeIsConfirmed() throws Exception {
        String email = "new.user@example.com";
        ArrayList<AuthUserAttribute> attributes = new ArrayList<>(Collections.singletonList(
                new AuthUserAttribute(AuthUserAttributeKey.custom("custom:accountId"), "account-1")));
        assertEquals("ok", outcome(l -> service.signUp(attributes, email, "Passw0rd!", l)));

        assertTrue(AWSCognitoAuthPlugin.confirmSignUp(email, AWSCognitoAuthPlugin.getIssuedCode(email)));

        assertEquals("ok", outcome(l -> service.signIn(email, "Passw0rd!", l)));
        assertTrue(outcome(service::fetchAuthSession) instanceof String);
    }

    @Test
    public void aWrongPasswordIsNotAuthorized() throws Exception {
        AWSCognitoAuthPlugin.registerUser("known.user@example.com", "Right0ne!");

        assertTrue(outcome(l -> service.signIn("known.user@example.com", "Wr0ngOne!", l)) instanceof NotAuthorizedException);
    }

    @Test
    public void aPasswordIsResetWithTheMailedCodeOnly() throws Exception {
        String email = "forgetful.user@example.com";
        AWSCognitoAuthPlugin.registerUser(email, "Old0ne!");
        assertEquals("ok", outcome(l -> service.resetPassword(email, l)));
        String code = AWSCognitoAuthPlugin.getIssuedCode(email);

        String otherCode = code.equals("000000") ? "000001" : "000000";
        assertTrue(outcome(l -> service.confirmResetPassword(email, "New0ne!", otherCode, l)) instanceof AmplifyException);
        assertEquals("ok", outcome(l -> service.confirmResetPassword(email, "New0ne!", code, l)));

        assertTrue(outcome(l -> service.signIn(email, "Old0ne!", l)) instanceof NotAuthorizedException);
        assertEquals("ok", outcome(l -> service.signIn(email, "New0ne!", l)));
    }
}
