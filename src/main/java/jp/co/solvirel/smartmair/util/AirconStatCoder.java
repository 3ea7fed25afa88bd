/*
 * Packs an AirconStat into the fixed 31-byte layout described below, and back, as Base64 text.
 * toBase64 merges two states, taking settings from the command and unit reports from the last
 * received state. It returns null when any value fails the range checks in unsigned8, unsigned16,
 * temperature or errorCode. fromBase64 checks the length and the version, then reads the fields in
 * the same order they are written, so the write and read sequences must always change together.
 */
package jp.co.solvirel.smartmair.util;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;

/**
 * エアコン状態のBase64変換
 * The airconStat blob: 31 bytes, big-endian, then Base64. Temperatures are °C × 10 in a signed
 * 16-bit value (25.5 is 255); the other numbers are one unsigned byte each.
 * <pre>
 *  0     format version (1)
 *  1-2   modelNo (unsigned 16-bit)
 *  3     operation
 *  4     operationMode
 *  5-6   presetTemp
 *  7     airFlow
 *  8     windDirectionUD
 *  9     windDirectionLR
 *  10-11 indoorTemp
 *  12-13 outdoorTemp
 *  14    entrust
 *  15    coolHotJudge
 *  16    flags: bit 0 presetTempAuto, 1 vacantProperty, 2 selfCleanOperation, 3 selfCleanReset,
 *        4 autoHeating, 5 home-leave-mode status request, 6 cooling block present, 7 heating block present
 *  17-20 errorCode: up to four ASCII characters, padded with 0 ("" is four zeros)
 *  21-25 home-leave mode for cooling: tempRule (2), tempSetting (2), airFlow (1); zeros when absent
 *  26-30 home-leave mode for heating, the same
 * </pre>
 */
public class AirconStatCoder {

    private static final String TAG = AirconStatCoder.class.getSimpleName();

    private static final int VERSION = 1;
    private static final int LENGTH = 31;
    private static final int ERROR_CODE_LENGTH = 4;

    /**
     * Encodes a state. The settings (operation, mode, temperature, airflow, louvres, entrust and
     * the flags and home-leave blocks) come from command; what the unit reports (model, room and
     * outdoor temperature, cool/hot judgement, error code) from receive, the last state read.
     *
     * @param command the state to set
     * @param receive the state last received; null takes those values from command too
     * @return the Base64 blob; null when a value does not fit the layout
     */
    public static String toBase64(final AirconStat command, final AirconStat receive) {
        // With no received state, reported fields such as indoor temperature come from command as
        // well; command itself is dereferenced and must not be null.
        final AirconStat reported = receive == null ? command : receive;
        try {
            // ByteBuffer is big-endian by default, which matches the layout. The puts below fill
            // exactly 31 bytes, so adding a field also means changing LENGTH.
            ByteBuffer buffer = ByteBuffer.allocate(LENGTH);
            buffer.put((byte) VERSION);
            buffer.putShort(unsigned16(reported.getModelNo()));
            buffer.put(unsigned8(command.getOperation()));
            buffer.put(unsigned8(command.getOperationMode()));
            buffer.putShort(temperature(command.getPresetTemp()));
            buffer.put(unsigned8(command.getAirFlow()));
            buffer.put(unsigned8(command.getWindDirectionUD()));
            buffer.put(unsigned8(command.getWindDirectionLR()));
            buffer.putShort(temperature(reported.getIndoorTemp()));
            buffer.putShort(temperature(reported.getOutdoorTemp()));
            buffer.put(unsigned8(command.getEntrust()));
            buffer.put(unsigned8(reported.getCoolHotJudge()));
            // Each boolean sets one bit; for example, presetTempAuto and autoHeating together give
            // 1 | 16 = 17 (0x11).
            int flags = 0;
            flags |= command.isPresetTempAuto() ? 1 : 0;
            flags |= command.isVacantProperty() ? 1 << 1 : 0;
            flags |= command.isSelfCleanOperation() ? 1 << 2 : 0;
            flags |= command.isSelfCleanReset() ? 1 << 3 : 0;
            flags |= command.isAutoHeating() ? 1 << 4 : 0;
            flags |= command.canHomeLeaveModeStatusRequest() ? 1 << 5 : 0;
            // Bits 6 and 7 mark which home-leave blocks are present, because an absent block is
            // written as five zeros, which a reader could not tell apart from a block whose values
            // are all zero.
            flags |= command.getHomeLeaveModeForCooling() != null ? 1 << 6 : 0;
            flags |= command.getHomeLeaveModeForHeating() != null ? 1 << 7 : 0;
            buffer.put((byte) flags);
            buffer.put(errorCode(reported.getErrorCode()));
            putHomeLeaveMode(buffer, command.getHomeLeaveModeForCooling());
            putHomeLeaveMode(buffer, command.getHomeLeaveModeForHeating());
            return Base64.getEncoder().encodeToString(buffer.array());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "toBase64: " + e.getMessage());
            return null;
        }
    }

    /**
     * Decodes a blob into target.
     *
     * @return target, filled from the blob
     * @throws IllegalArgumentException when the blob is not Base64, not 31 bytes or of another version
     */
    public static AirconStat fromBase64(final AirconStat target, final String base64) {
        if (base64 == null) {
            throw new IllegalArgumentException("no airconStat");
        }
        // Base64.getDecoder() throws IllegalArgumentException for text that is not Base64; trim()
        // first drops surrounding whitespace and line breaks.
        final byte[] bytes = Base64.getDecoder().decode(base64.trim());
        if (bytes.length != LENGTH) {
            throw new IllegalArgumentException("airconStat is " + bytes.length + " bytes, not " + LENGTH);
        }
        if (bytes[0] != VERSION) {
            throw new IllegalArgumentException("airconStat version " + bytes[0]);
        }
        // Reading starts after the version byte. The masks with 0xFF and 0xFFFF undo Java's sign
        // extension, so byte 0xC8 reads as 200, not -56.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 1, LENGTH - 1);
        target.setModelNo(buffer.getShort() & 0xFFFF);
        target.setOperation(buffer.get() & 0xFF);
        target.setOperationMode(buffer.get() & 0xFF);
        // Temperatures are signed tenths, so 0xFFCE (-50) becomes -5.0 and 0x00FF (255) becomes
        // 25.5.
        target.setPresetTemp(buffer.getShort() / 10.0);
        target.setAirFlow(buffer.get() & 0xFF);
        target.setWindDirectionUD(buffer.get() & 0xFF);
        target.setWindDirectionLR(buffer.get() & 0xFF);
        target.setIndoorTemp(buffer.getShort() / 10.0);
        target.setOutdoorTemp(buffer.getShort() / 10.0);
        target.setEntrust(buffer.get() & 0xFF);
        target.setCoolHotJudge(buffer.get() & 0xFF);
        final int flags = buffer.get() & 0xFF;
        target.setPresetTempAuto((flags & 1) != 0);
        // Shift binds tighter than &, so this tests bit 1 alone.
        target.setVacantProperty((flags & 1 << 1) != 0);
        target.setSelfCleanOperation((flags & 1 << 2) != 0);
        target.setSelfCleanReset((flags & 1 << 3) != 0);
        target.setAutoHeating((flags & 1 << 4) != 0);
        target.setCanHomeLeaveModeStatusRequest((flags & 1 << 5) != 0);
        byte[] errorCode = new byte[ERROR_CODE_LENGTH];
        buffer.get(errorCode);
        int errorCodeLength = 0;
        // The error code ends at the first zero byte; 'E', '1', 0, 0 gives "E1", and four non-zero
        // bytes give all four.
        while (errorCodeLength < ERROR_CODE_LENGTH && errorCode[errorCodeLength] != 0) {
            errorCodeLength++;
        }
        target.setErrorCode(new String(errorCode, 0, errorCodeLength, StandardCharsets.US_ASCII));
        // Both blocks are always read, even when their flag is clear, so the buffer position stays
        // in step.
        target.setHomeLeaveModeForCooling(getHomeLeaveMode(buffer, (flags & 1 << 6) != 0));
        target.setHomeLeaveModeForHeating(getHomeLeaveMode(buffer, (flags & 1 << 7) != 0));
        return target;
    }

    /**
     * Writes exactly five bytes either way, so the heating block always starts at offset 26.
     */
    private static void putHomeLeaveMode(final ByteBuffer buffer, final HomeLeaveModeEntity homeLeaveMode) {
        if (homeLeaveMode == null) {
            buffer.put(new byte[5]);
            return;
        }
        buffer.putShort(temperature(homeLeaveMode.getTempRule()));
        buffer.putShort(temperature(homeLeaveMode.getTempSetting()));
        buffer.put(unsigned8(homeLeaveMode.getAirFlow()));
    }

    private static HomeLeaveModeEntity getHomeLeaveMode(final ByteBuffer buffer, final boolean isPresent) {
        final double tempRule = buffer.getShort() / 10.0;
        final double tempSetting = buffer.getShort() / 10.0;
        final int airFlow = buffer.get() & 0xFF;
        // The five bytes are consumed before this check, so an absent block still moves the buffer
        // past it.
        if (!isPresent) {
            return null;
        }
        HomeLeaveModeEntity homeLeaveMode = new HomeLeaveModeEntity();
        homeLeaveMode.setTempRule(tempRule);
        homeLeaveMode.setTempSetting(tempSetting);
        homeLeaveMode.setAirFlow(airFlow);
        return homeLeaveMode;
    }

    /**
     * Rejects values one unsigned byte cannot hold, such as 256 or -1, instead of letting the cast
     * wrap 256 to 0.
     */
    private static byte unsigned8(final int value) {
        if (value < 0 || value > 0xFF) {
            throw new IllegalArgumentException("byte value out of range: " + value);
        }
        return (byte) value;
    }

    /**
     * The same check for 16 bits: 65535 is written as 0xFFFF and reads back as 65535 through the
     * mask.
     */
    private static short unsigned16(final int value) {
        if (value < 0 || value > 0xFFFF) {
            throw new IllegalArgumentException("16-bit value out of range: " + value);
        }
        return (short) value;
    }

    /**
     * Rounds to the nearest tenth; 25.46 gives 255 and -5.0 gives -50. Values beyond ±3276.7 °C
     * throw.
     */
    private static short temperature(final double celsius) {
        final long tenths = Math.round(celsius * 10);
        if (tenths < Short.MIN_VALUE || tenths > Short.MAX_VALUE) {
            throw new IllegalArgumentException("temperature out of range: " + celsius);
        }
        return (short) tenths;
    }

    private static byte[] errorCode(final String errorCode) {
        // A null code is written as four zeros, the same as "".
        final String code = errorCode == null ? "" : errorCode;
        final byte[] bytes = new byte[ERROR_CODE_LENGTH];
        if (code.length() > ERROR_CODE_LENGTH) {
            throw new IllegalArgumentException("error code longer than " + ERROR_CODE_LENGTH + ": " + code);
        }
        for (int i = 0; i < code.length(); i++) {
            final char c = code.charAt(i);
            // A zero char is refused because the reader treats zero as the end of the code;
            // anything above 0x7F is not ASCII.
            if (c == 0 || c > 0x7F) {
                throw new IllegalArgumentException("error code is not ASCII: " + code);
            }
            bytes[i] = (byte) c;
        }
        return bytes;
    }
}
