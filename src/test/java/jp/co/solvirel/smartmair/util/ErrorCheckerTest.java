/*
 * Checks that ErrorChecker.checkResult returns 90 for a null response, and 99 for HTML or for JSON
 * whose contents object is empty.
 */
package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCheckerTest {

    @Test
    public void noResponseIsANetworkErrorAndAnUnreadableOneAnError() {
        assertEquals(90, ErrorChecker.checkResult(null));
        assertEquals(99, ErrorChecker.checkResult("<html>Bad gateway</html>"));
        assertEquals(99, ErrorChecker.checkResult("{\"contents\":{}}"));
    }
}
