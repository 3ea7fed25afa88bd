package jp.co.solvirel.smartmair.network;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.ErrorChecker;

@RunWith(RobolectricTestRunner.class)
public class StubHttpClientTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private static final String ANY_AIRCON = "{\"contents\":{\"airconId\":[\"AC01\"]}}";

    @Test
    public void noConnectionGivesResult90() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        assertEquals(90, ErrorChecker.checkResult(
                StubHttpClient.postNoAuthorizationApi("http://127.0.0.1:" + port + "/getFirmware", "{}")));
    }

    @Test
    public void signInTokenIsSentAndARefusalGives401() {
        assertEquals(0, ErrorChecker.checkResult(StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_STAT(), ANY_AIRCON)));

        AirconApp.getInstance().cognitoToken = "expired";
        assertEquals(401, ErrorChecker.checkResult(StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_STAT(), ANY_AIRCON)));
    }
}
