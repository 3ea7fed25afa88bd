/*
 * Round-trips AirconStat through AirconStatCoder's Base64 form. toBase64 takes the state to send
 * and a second AirconStat whose readings are sent with it; fromBase64 fills a fresh AirconStat
 * from a blob. The tests check that every field survives, that an Aircon's vacant-property preset
 * replaces its normal one, and that malformed blobs throw IllegalArgumentException. They also
 * check that values which do not fit make toBase64 return null.
 */
package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Base64;

import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;
import jp.co.solvirel.smartmair.model.VacantPropertyEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirconStatCoderTest {

    @Test
    public void everyFieldComesBackAsItWasEncoded() {
        AirconStat sent = new AirconStat();
        sent.setModelNo(513);
        sent.setOperation(1);
        sent.setOperationMode(2);
        sent.setPresetTemp(22.5);
        sent.setPresetTempAuto(true);
        sent.setAirFlow(3);
        sent.setWindDirectionUD(4);
        sent.setWindDirectionLR(7);
        sent.setIndoorTemp(-3.5);
        sent.setOutdoorTemp(35.2);
        sent.setEntrust(1);
        sent.setCoolHotJudge(2);
        sent.setVacantProperty(true);
        sent.setSelfCleanOperation(true);
        sent.setSelfCleanReset(true);
        sent.setAutoHeating(true);
        sent.setCanHomeLeaveModeStatusRequest(true);
        sent.setErrorCode("E5");
        sent.setHomeLeaveModeForCooling(homeLeaveMode(30.0, 27.0, 2));
        sent.setHomeLeaveModeForHeating(homeLeaveMode(10.0, 16.5, 4));

        // The same object is passed as both arguments, so readings such as the indoor temperature
        // and error code also come from sent.
        AirconStat got = AirconStatCoder.fromBase64(new AirconStat(), AirconStatCoder.toBase64(sent, sent));

        assertEquals(513, got.getModelNo());
        assertEquals(1, got.getOperation());
        assertEquals(2, got.getOperationMode());
        // A delta of 0.0 requires exact values, so half-degree and one-decimal temperatures,
        // including the negative -3.5, must decode without loss.
        assertEquals(22.5, got.getPresetTemp(), 0.0);
        assertTrue(got.isPresetTempAuto());
        assertEquals(3, got.getAirFlow());
        assertEquals(4, got.getWindDirectionUD());
        assertEquals(7, got.getWindDirectionLR());
        assertEquals(-3.5, got.getIndoorTemp(), 0.0);
        assertEquals(35.2, got.getOutdoorTemp(), 0.0);
        assertEquals(1, got.getEntrust());
        assertEquals(2, got.getCoolHotJudge());
        assertTrue(got.isVacantProperty());
        assertTrue(got.isSelfCleanOperation());
        assertTrue(got.isSelfCleanReset());
        assertTrue(got.isAutoHeating());
        assertTrue(got.canHomeLeaveModeStatusRequest());
        assertEquals("E5", got.getErrorCode());
        assertEquals(30.0, got.getHomeLeaveModeForCooling().getTempRule(), 0.0);
        assertEquals(27.0, got.getHomeLeaveModeForCooling().getTempSetting(), 0.0);
        assertEquals(2, got.getHomeLeaveModeForCooling().getAirFlow());
        assertEquals(10.0, got.getHomeLeaveModeForHeating().getTempRule(), 0.0);
        assertEquals(16.5, got.getHomeLeaveModeForHeating().getTempSetting(), 0.0);
        assertEquals(4, got.getHomeLeaveModeForHeating().getAirFlow());
    }

    @Test
    public void anAirconIsSentWithItsPresetModeAndTheReadingsOfTheLastStateReceived() {
        // With vacant property on, the mode 1 and preset 31.0 given here are the ones the test
        // expects to be sent.
        VacantPropertyEntity vacant = new VacantPropertyEntity(true, 1, 31.0, false, 10.0, false, 25.0, false, 25.0, false);
        // The Aircon's own mode and presets differ from the vacant ones, so the assertions show
        // which set was chosen.
        Aircon aircon = new Aircon("a1", "Living", 1, 2, 24.0, 26.0, 21.0, 25.0,
                false, false, false, false, 2, 1, 0, 23.0, 5.0, 0, 1, false, vacant);
        AirconStat received = new AirconStat();
        received.setModelNo(1);
        received.setIndoorTemp(28.5);
        received.setErrorCode("00");

        // The Aircon supplies the settings and received supplies the readings: the indoor
        // temperature 28.5 and error "00" come only from received.
        AirconStat got = AirconStatCoder.fromBase64(new AirconStat(),
                AirconStatCoder.toBase64(new AirconStat(aircon), received));

        // Vacant property: the vacant cooling preset is sent, not the normal heating one.
        assertTrue(got.isVacantProperty());
        assertEquals(1, got.getOperationMode());
        assertEquals(31.0, got.getPresetTemp(), 0.0);
        assertEquals(28.5, got.getIndoorTemp(), 0.0);
        assertEquals("00", got.getErrorCode());
        // Neither input sets a home-leave mode for cooling, so none decodes.
        assertNull(got.getHomeLeaveModeForCooling());
    }

    @Test
    public void aBadBlobIsRefusedAndAValueThatDoesNotFitIsNotEncoded() {
        // An all-default stat with no readings still encodes, and its bytes are the base for the
        // corrupted copy below.
        String good = AirconStatCoder.toBase64(new AirconStat(), null);
        assertNotNull(good);
        byte[] bytes = Base64.getDecoder().decode(good);
        // Changing the first byte leaves valid Base64 of the right length that must still be
        // refused.
        bytes[0] = 9;
        // Four bad inputs: text that is not Base64, a five-byte blob, the altered blob and null.
        // Each must throw IllegalArgumentException rather than return a partly filled stat.
        for (String bad : new String[] {"not base64!", Base64.getEncoder().encodeToString(new byte[5]),
                Base64.getEncoder().encodeToString(bytes), null}) {
            try {
                AirconStatCoder.fromBase64(new AirconStat(), bad);
                fail("decoded " + bad);
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }

        AirconStat tooLong = new AirconStat();
        tooLong.setErrorCode("E1234");
        // An error code too long for its field makes toBase64 return null instead of cutting it
        // short.
        assertNull(AirconStatCoder.toBase64(tooLong, tooLong));
        AirconStat negative = new AirconStat();
        negative.setAirFlow(-1);
        // A negative air flow does not fit either and is refused the same way.
        assertNull(AirconStatCoder.toBase64(negative, negative));
    }

    private static HomeLeaveModeEntity homeLeaveMode(final double tempRule, final double tempSetting, final int airFlow) {
        HomeLeaveModeEntity entity = new HomeLeaveModeEntity();
        entity.setTempRule(tempRule);
        entity.setTempSetting(tempSetting);
        entity.setAirFlow(airFlow);
        return entity;
    }
}
