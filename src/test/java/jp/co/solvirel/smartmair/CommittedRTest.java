/*
 * Checks that the resources Robolectric loads use the ids of the committed R class. It resolves a
 * string and a raw file by their constants and reads the raw file's content.
 */
package jp.co.solvirel.smartmair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource APK that aapt builds holds the app's resources under the ids of the committed R.java. */
@RunWith(RobolectricTestRunner.class)
public class CommittedRTest {

    @Test
    public void appResourcesResolveThroughCommittedIds() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Pins the numeric value of the committed constant. A build that gave the string a
        // different id would fail here, before the name lookup below runs.
        assertEquals(2131951805, R.string.app_name);
        assertEquals("jp.co.solvirel.smartmair:string/app_name", res.getResourceName(R.string.app_name));
        assertEquals("jp.co.solvirel.smartmair:raw/awsconfiguration_eu_west_1",
                res.getResourceName(R.raw.awsconfiguration_eu_west_1));
        // The raw configuration file must be readable through the same id and contain its region
        // text. try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = res.openRawResource(R.raw.awsconfiguration_eu_west_1)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("eu-west-1"));
        }
    }
}
