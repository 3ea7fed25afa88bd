package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.util.AirconStatCoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    private AirconScreens screens;

    @After
    public void tearDown() {
        // screens stays null when the constructor threw, and then there are no servers to stop.
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void aFavouriteSavedOnItsTabIsAppliedToTheUnitFromTheDetail() throws Exception {
        // Mode 1, with the unit known on the home network.
        screens = new AirconScreens(1, true);
        screens.openDetail();

        // edit favourite 1: heating at 27 degrees
        screens.longClick(screens.view(R.id.buttonSave3));
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof FavoriteFragment && screens.shown().getView() != null));
        screens.click(screens.view(R.id.changeModeToForthBtn));
        screens.click(screens.view(R.id.changeModeToForthBtn));
        for (int i = 0; i < 4; i++) {
            screens.click(screens.view(R.id.tempUpBtn));
        }
        // Four taps up must end on 27.0, the value then checked on the unit.
        assertTrue(AirconScreens.settle(() -> "27.0".equals(screens.text(R.id.temperatureTxt))));
        screens.click(screens.view(R.id.registerBtn));
        screens.click(screens.view(R.id.backBtn));
        // Waits until the detail has reloaded the unit's unchanged preset of 25, so the favourite
        // is not yet applied.
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof AirconDetailFragment
                && "25".equals(screens.text(R.id.textViewPresetTemperature))
                && !screens.activity.isShowingProgressDialog()));

        screens.click(screens.view(R.id.buttonSave3));

        // Polls the unit's decoded preset until the app's write arrives, then checks the mode and
        // operation sent with it.
        assertTrue(AirconScreens.settle(() -> screens.unitPresetTemp() == 27.0));
        AirconStat stat = AirconStatCoder.fromBase64(new AirconStat(), screens.unit.airconStat);
        assertEquals(2, stat.getOperationMode());
        assertEquals(1, stat.getOperation());
    }
}
