/*
 * Shows ProgressPercentageDialogFragment over a bare AppCompatActivity and checks its progress bar
 * and percentage text. The bar stays indeterminate until the first percentage arrives, then shows
 * the whole percent as progress and as "N%" text. A percentage given before the view exists is
 * kept and applied once the view is created.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.solvirel.smartmair.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressPercentageDialogFragmentTest {

    @Test
    public void runsIndeterminateUntilTheFirstPercentageThenShowsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressPercentageDialogFragment dialog = new ProgressPercentageDialogFragment(null);
        dialog.show(activity.getSupportFragmentManager(), "progressPercentageDialog");
        // Idling the main looper runs the pending show transaction, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle();

        ProgressBar bar = dialog.requireView().findViewById(R.id.progressBar);
        TextView text = dialog.requireView().findViewById(R.id.percentage);
        assertTrue(bar.isIndeterminate());

        // The value 40.4 is shown as 40, both on the bar and in the text.
        dialog.updatePercentage(40.4);
        assertFalse(bar.isIndeterminate());
        assertEquals(40, bar.getProgress());
        assertEquals("40%", text.getText().toString());
    }

    @Test
    public void anUpdateBeforeTheViewExistsIsShownWithIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressPercentageDialogFragment dialog = new ProgressPercentageDialogFragment(0.8);
        // The dialog has no view yet, so this value has to be kept until show creates the view.
        dialog.updatePercentage(64);
        dialog.show(activity.getSupportFragmentManager(), "progressPercentageDialog");
        shadowOf(Looper.getMainLooper()).idle();

        ProgressBar bar = dialog.requireView().findViewById(R.id.progressBar);
        assertEquals(64, bar.getProgress());
    }
}
