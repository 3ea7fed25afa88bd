/*
 * Starts the app under Robolectric the way a device launch would. Local cloud and unit services
 * are started and shut down in a finally block, so they are stopped even when the launch fails.
 * After launch, settle drives the main looper and real time forward together, follows any restart
 * of MainActivity, and stops once the screen description repeats or the time limit passes. The
 * screen is then reported as the fragment name and its visible texts. A PNG is written only in
 * native graphics mode.
 */
package jp.co.solvirel.smartmair;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.CloudServiceStandIn;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start command (README): runs the app in its host as a device would. It starts the cloud and
 * aircon-unit stand-ins of stubs/ on 127.0.0.1 (the app's cloud address pointed at the first),
 * reports the network as Wi-Fi with internet, lets Robolectric create AirconApp and launch
 * MainActivity from the launcher, runs the main looper until the screen settles, then prints what
 * the screen shows and saves it as target/start-screen.png when Robolectric draws natively
 * (-Drobolectric.graphicsMode=NATIVE; its library is there for x86_64).
 * Not a test: surefire runs it only when asked for by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** How long the app gets to settle on a screen. */
    private static final long SETTLE_LIMIT_MILLIS = 15_000;
    /**
     * Each step both idles the looper clock and sleeps in real time for this long. Five unchanged
     * steps are about half a second.
     */
    private static final long STEP_MILLIS = 100;

    @Test
    public void start() throws Exception {
        // Both services start before the try block, so the finally block can always stop them.
        CloudServiceStandIn cloud = CloudServiceStandIn.start();
        AirconUnitStandIn unit = AirconUnitStandIn.start();
        try {
            // The app's API calls go to the local cloud service for this run.
            Constants.setApiBaseUrl(cloud.getBaseUrl());
            HostNetwork.reportWifiWithInternet();

            // This is the launcher intent a home screen would send, so the launch path matches a
            // real start.
            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
            // setup drives the activity through create, start and resume.
            Robolectric.buildActivity(MainActivity.class, launcher).setup();
            MainActivity activity = settle();

            View root = activity.getWindow().getDecorView();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            System.out.println("Screen: " + (screen == null ? "(none)" : screen.getClass().getSimpleName()));
            printTexts(root);
            saveScreenshot(root, new File("target/start-screen.png"));
        } finally {
            // The base URL override is undone in finally, so it is cleared even when the launch
            // throws.
            Constants.setApiBaseUrl(null);
            unit.stop();
            cloud.stop();
        }
    }

    /**
     * Runs the main looper, with its clock following real time so the workers' results and the
     * delayed tasks come in, until the screen has stayed the same for half a second. A language
     * change restarts MainActivity: the restart is launched as the system would.
     */
    private MainActivity settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + SETTLE_LIMIT_MILLIS;
        String last = null;
        int unchanged = 0;
        // The loop stops at the deadline or after five unchanged samples in a row, whichever comes
        // first.
        while (System.currentTimeMillis() < deadline && unchanged < 5) {
            // idleFor advances the looper's clock by one step and runs the tasks that fall due.
            // The sleep further down gives worker threads the same amount of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            MainActivity activity = MainActivity.instance;
            // getNextStartedActivity consumes the intent it returns, so each restart is handled
            // once.
            Intent restart = activity == null ? null : shadowOf(activity).getNextStartedActivity();
            if (restart != null && restart.getComponent() != null
                    && MainActivity.class.getName().equals(restart.getComponent().getClassName())) {
                // The restarted instance replaces MainActivity.instance. The count resets and the
                // sleep is skipped to move straight to the next step.
                Robolectric.buildActivity(MainActivity.class, restart).setup();
                unchanged = 0;
                continue;
            }
            String now = describe(MainActivity.instance);
            // Example: if the same description is seen five times in a row, unchanged reaches 5
            // and the loop ends.
            unchanged = now.equals(last) ? unchanged + 1 : 0;
            last = now;
            Thread.sleep(STEP_MILLIS);
        }
        // Whatever instance is current at the end is returned, which may be a restarted one.
        return MainActivity.instance;
    }

    /**
     * The fragment's class name plus every visible text. A change in either one counts as the
     * screen changing.
     */
    private static String describe(MainActivity activity) {
        if (activity == null) {
            return "";
        }
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        StringBuilder texts = new StringBuilder(screen == null ? "" : screen.getClass().getName());
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // isShown also checks the ancestors, so a hidden parent skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped, so blank labels do not show up in the printout or affect
        // the settle comparison.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('\n').append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void printTexts(View root) {
        StringBuilder texts = new StringBuilder("Texts shown:");
        collectTexts(root, texts);
        System.out.println(texts);
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        // In legacy graphics mode, drawing would produce nothing, so only a note is printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No screenshot: Robolectric draws nothing in its legacy graphics mode"
                    + " (run with -Drobolectric.graphicsMode=NATIVE where its native library exists).");
            return;
        }
        // The bitmap takes the decor view's laid-out size. createBitmap throws
        // IllegalArgumentException if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
