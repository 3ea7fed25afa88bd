package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCheckerTest {

    @Test
    public void readsTheResultTheServerSent() {
        assertEquals(0, ErrorChecker.checkResult("{\"result\":0,\"contents\":{\"a\":1}}"));
        assertEquals(1, ErrorChecker.checkResult("{\"result\":1}"));
        assertEquals(401, ErrorChecker.checkResult("{\"result\":401}"));
        assertEquals(429, ErrorChecker.checkResult("{\"contents\":[],\"result\":429}"));
    }

    @Test
    public void noResponseIsANetworkErrorAndAnUnreadableOneAnError() {
        assertEquals(90, ErrorChecker.checkResult(null));
        assertEquals(99, ErrorChecker.checkResult("<html>Bad gateway</html>"));
        assertEquals(99, ErrorChecker.checkResult("{\"contents\":{}}"));
    }
}
