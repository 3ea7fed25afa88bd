/*
 * Posts to a loopback port with nothing listening, and checks that ErrorChecker.checkResult turns
 * the failed connection into result 90.
 */
package jp.co.solvirel.smartmair.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import jp.co.solvirel.smartmair.util.ErrorChecker;

@RunWith(RobolectricTestRunner.class)
public class StubHttpClientTest {

    @Test
    public void noConnectionGivesResult90() throws Exception {
        int port;
        // Binding port 0 takes a free port from the OS. Closing the socket at once leaves that
        // port unbound, so the later post finds no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        assertEquals(90, ErrorChecker.checkResult(
                StubHttpClient.postNoAuthorizationApi("http://127.0.0.1:" + port + "/getFirmware", "{}")));
    }
}
