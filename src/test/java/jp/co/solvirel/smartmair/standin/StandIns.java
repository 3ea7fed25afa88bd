/*
 * Besides the rule itself, the class offers two helpers that other tests reuse: a unit start that
 * waits out a busy port, and a wait that drives the Robolectric main looper. before starts the
 * cloud before the unit, and after undoes the app setting and token before stopping the unit and
 * then the cloud.
 */
package jp.co.solvirel.smartmair.standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * Starts the cloud-service and aircon-unit stand-ins for a test and points the app at them:
 * the cloud base-address setting at the cloud's free port, and a signed-in token. Both stop, and the
 * setting and the token are put back, after the test.
 * <pre>@Rule public final StandIns standIns = new StandIns();</pre>
 */
public class StandIns extends ExternalResource {

    /**
     * Public so tests can add units, firmware and accounts, and read back what the app sent.
     */
    public CloudServiceStandIn cloud;
    public AirconUnitStandIn unit;

    @Override
    protected void before() throws Throwable {
        // The cloud comes up first because its base URL and a token from it are then written into
        // the app.
        cloud = CloudServiceStandIn.start();
        unit = startUnit();
        Constants.setApiBaseUrl(cloud.getBaseUrl());
        AirconApp.getInstance().cognitoToken = cloud.issueToken();
    }

    @Override
    protected void after() {
        // The token and base URL are cleared before the servers stop, reversing the order used in
        // before.
        AirconApp.getInstance().cognitoToken = null;
        Constants.setApiBaseUrl(null);
        unit.stop();
        cloud.stop();
    }

    /** The unit's port is fixed: another test JVM on this machine may hold it for a while. */
    public static AirconUnitStandIn startUnit() throws Exception {
        // Retries every 200 ms for up to 60 s. Only BindException is retried; other failures reach
        // the caller at once, and past the deadline the last BindException is rethrown.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return AirconUnitStandIn.start();
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Runs the main looper, its clock in steps of 100 ms, until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, while the looper's clock moves 100 ms per round
        // regardless of how long a round really takes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives other threads time to run between rounds. An
                // interrupt is turned into a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
