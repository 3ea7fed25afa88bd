/*
 * Drives the aircon detail screen through AirconScreens, which starts a cloud and a unit and opens
 * the detail of one aircon. The constructor pairs differ by case: (1, true) for changes stored on
 * the unit, (2, false) for a change that must go through the cloud, and (2, true) for a rename
 * stored in both places. Each check waits with AirconScreens.settle, which returns whether its
 * condition came true in time. That is why every wait is wrapped in assertTrue.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.AirconRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AirconDetailFragmentTest {

    /**
     * Assigned inside each test, so tearDown checks for null in case the constructor failed first.
     */
    private AirconScreens screens;

    @After
    public void tearDown() {
        // Stopping here shuts down what AirconScreens started, even when an assertion failed.
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void raisingTheTemperatureTwoStepsIsStoredOnTheUnitAtHome() throws Exception {
        screens = new AirconScreens(1, true);
        screens.openDetail();

        // Two presses of the up button, each sent through the screen's own click path.
        screens.click(screens.view(R.id.tempUpBtn));
        screens.click(screens.view(R.id.tempUpBtn));

        // The unit must first hold a preset of 26.0, and the label must then read "26", with no
        // decimal.
        assertTrue(AirconScreens.settle(() -> screens.unitPresetTemp() == 26.0));
        assertTrue(AirconScreens.settle(() -> "26".equals(screens.text(R.id.textViewPresetTemperature))));
    }

    @Test
    public void raisingTheTemperatureTwoStepsGoesThroughTheCloudWhenAway() throws Exception {
        screens = new AirconScreens(2, false);
        screens.openDetail();

        screens.click(screens.view(R.id.tempUpBtn));
        screens.click(screens.view(R.id.tempUpBtn));

        // the cloud keeps the blob; the read-back finds it there
        assertTrue(AirconScreens.settle(() -> screens.cloud.aircon(AirconScreens.AIRCON_ID).airconStat != null
                && !screens.cloud.aircon(AirconScreens.AIRCON_ID).airconStat.equals(screens.unit.airconStat)));
        // Waiting for the progress dialog to close first ensures the label is read after the
        // read-back has finished.
        assertTrue(AirconScreens.settle(() -> !screens.activity.isShowingProgressDialog()
                && "26".equals(screens.text(R.id.textViewPresetTemperature))));
    }

    @Test
    public void aRenameIsStoredOnThePhoneAndOnTheCloud() throws Exception {
        screens = new AirconScreens(2, true);
        screens.openDetail();

        screens.longClick(screens.view(R.id.textViewAirconName));
        // The long click on the name opens a dialog, and its first EditText holds the new name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = AirconListScreen.views(dialog.getWindow().getDecorView(), EditText.class).get(0);
        name.setText("Bedroom");
        // answerYes confirms the dialog that was just filled in.
        AirconListScreen.answerYes();

        // The phone's copy is read through AirconRepository under AIRCON_ID.
        assertTrue(AirconScreens.settle(() -> "Bedroom".equals(new AirconRepository().getAirconName(AirconScreens.AIRCON_ID))));
        // The cloud keeps names per account. The value stored under ACCOUNT_ID is compared with a
        // fixed encoded literal, not the plain text.
        assertEquals("QmVkcm9vbQ==", screens.cloud.aircon(AirconScreens.AIRCON_ID).names.get(AirconScreens.ACCOUNT_ID));
        assertTrue(AirconScreens.settle(() -> "Bedroom".equals(screens.text(R.id.textViewAirconName))));
    }

    @Test
    public void aFirmwareUpdateIsAcceptedByTheUnit() throws Exception {
        screens = new AirconScreens(1, true);
        // Offers firmware on the cloud under key "1", with version 2.0.0 for both images and one
        // URL for each image.
        screens.cloud.addFirmware("1", "2.0.0", "2.0.0", java.util.Collections.singletonList("http://127.0.0.1/w.bin"), java.util.Collections.singletonList("http://127.0.0.1/m.bin"));
        // The unit's blob is rewritten with operation 0 before the detail screen opens, so the
        // screen reads a stopped unit.
        screens.unit.airconStat = stopped(screens.unit.airconStat);
        screens.openDetail();

        // The view two places from the firmware label is the one clicked to start the update,
        // which the next line confirms.
        screens.click(screens.sibling(R.id.textview_firmware, 2));
        AirconListScreen.answerYes();

        // Once the unit has counted one update request, its wireless firmware version must be the
        // 2.0.0 offered by the cloud.
        assertTrue(AirconScreens.settle(() -> screens.unit.updateFirmwareCount == 1));
        assertEquals("2.0.0", screens.unit.wirelessFirmVer);
    }

    @Test
    public void aUnitThatProhibitsOperationShowsItsDialog() throws Exception {
        screens = new AirconScreens(1, true);
        screens.openDetail();
        // Set after the screen has opened, so only the next operation is refused.
        screens.unit.operationProhibited = true;

        screens.click(screens.view(R.id.tempUpBtn));

        // The latest dialog must be showing and must carry the internal-prohibited message.
        assertTrue(AirconScreens.settle(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog(), R.string.dialog_aircon_operation_internal_prohibited)));
    }

    private static String stopped(String blob) {
        // Decodes the blob into a new AirconStat, changes only the operation and encodes it again,
        // so the unit's other status fields are kept.
        jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat stat = jp.co.solvirel.smartmair.util.AirconStatCoder
                .fromBase64(new jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat(), blob);
        stat.setOperation(0);
        return jp.co.solvirel.smartmair.util.AirconStatCoder.toBase64(stat, stat);
    }

    private static boolean shows(android.app.Dialog dialog, int messageId) {
        String message = dialog.getContext().getString(messageId);
        // A dialog counts as showing the message when any text under its decor view contains it.
        return AirconListScreen.texts(dialog.getWindow().getDecorView()).stream().anyMatch(text -> text.contains(message));
    }
}
