/*
 * Checks that ModelNoType.getModelNoType maps a model number to a shared instance whose feature
 * flags differ per model. It also checks that getTempItemType picks a temperature range from an
 * operation-mode number and a vacant-property flag. Both tests only read values, so they share no
 * state.
 */
package jp.co.solvirel.smartmair.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jp.co.solvirel.smartmair.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelNoTypeTest {

    @Test
    public void eachModelHasItsOwnFunctionsAndAnUnknownOneIsStandard() {
        // The flags asserted for model 0 are the baseline that the last assertion compares an
        // unknown number against.
        ModelNoType standard = ModelNoType.getModelNoType(0);
        assertTrue(standard.enabledWindDirectionLR());
        assertTrue(standard.enableEntrust());
        assertFalse(standard.enableVacantProperty());
        assertFalse(standard.enableHomeLeaveMode());

        // Model 1 has the home-leave, auto-heating and self-clean flags, which model 0 is not
        // shown to have.
        ModelNoType premium = ModelNoType.getModelNoType(1);
        assertTrue(premium.enableHomeLeaveMode());
        assertTrue(premium.enableAutoHeating());
        assertTrue(premium.enableSelfCleanOperation());
        assertTrue(premium.enabledAirconDeteilOutdoorTempAlwaysShow("Asia/Tokyo"));

        // Model 2 turns the picture around: vacant property is on, while left-right wind and
        // entrust are off.
        ModelNoType pac = ModelNoType.getModelNoType(2);
        assertTrue(pac.enableVacantProperty());
        assertFalse(pac.enabledWindDirectionLR());
        assertFalse(pac.enableEntrust());

        // An unlisted number such as 4711 returns the very same object as model 0, so assertSame
        // holds by identity, not just equality.
        assertSame(standard, ModelNoType.getModelNoType(4711));
    }

    @Test
    public void theTemperatureRangeFollowsModeAndVacantProperty() {
        ModelNoType type = ModelNoType.getModelNoType(1);
        assertSame(Constants.TempItemType.auto, type.getTempItemType(0, false));
        assertSame(Constants.TempItemType.hot, type.getTempItemType(2, false));
        assertSame(Constants.TempItemType.dry, type.getTempItemType(4, false));
        // Fan keeps no temperature of its own and takes the cooling range.
        assertSame(Constants.TempItemType.cool, type.getTempItemType(3, false));
        // With the vacant-property flag set, modes 2 and 1 switch from their usual ranges to the
        // vacant-property hot and cool ranges.
        assertSame(Constants.TempItemType.vacantPropertyHot, type.getTempItemType(2, true));
        assertSame(Constants.TempItemType.vacantPropertyCool, type.getTempItemType(1, true));
        // The cooling range's getAdd must be exactly 0.5, since a delta of 0.0 allows no rounding.
        assertEquals(0.5, type.getTempItemType(1, false).getAdd(), 0.0);
    }
}
