// Part of the cloud-service stand-in (CloudServiceStandIn): reads the status blob the app sends
// (the 31-byte layout util.AirconStatCoder documents, in Base64) into the per-field "airconStat" map
// that the cloud's getAirconStat and setAirconStat answers carry.
package jp.co.solvirel.smartmair.standin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

class CloudAirconStat {

    private static final int VERSION = 1;
    private static final int LENGTH = 31;

    /** @throws IllegalArgumentException when the blob is not in the layout */
    static Map<String, Object> toMap(String base64) {
        byte[] bytes = Base64.getDecoder().decode(base64.trim());
        if (bytes.length != LENGTH || bytes[0] != VERSION) {
            throw new IllegalArgumentException("not an airconStat blob");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 1, LENGTH - 1);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("modelNo", buffer.getShort() & 0xFFFF);
        map.put("operation", buffer.get() & 0xFF);
        map.put("operationMode", buffer.get() & 0xFF);
        map.put("temperature", buffer.getShort() / 10.0);
        map.put("airFlow", buffer.get() & 0xFF);
        map.put("windDirectionUD", buffer.get() & 0xFF);
        map.put("windDirectionLR", buffer.get() & 0xFF);
        map.put("indoorTemp", buffer.getShort() / 10.0);
        map.put("outdoorTemp", buffer.getShort() / 10.0);
        map.put("entrust", buffer.get() & 0xFF);
        map.put("coolHotJudge", buffer.get() & 0xFF);
        int flags = buffer.get() & 0xFF;
        map.put("presetTempAuto", flags & 1);
        map.put("vacantProperty", flags >> 1 & 1);
        map.put("operationMode2", flags >> 2 & 1);
        byte[] errorCode = new byte[4];
        buffer.get(errorCode);
        int length = 0;
        while (length < errorCode.length && errorCode[length] != 0) {
            length++;
        }
        map.put("airconError", length == 0 ? "00" : new String(errorCode, 0, length, StandardCharsets.US_ASCII));
        Map<String, Object> homeLeaveMode = new LinkedHashMap<>();
        putHomeLeaveMode(homeLeaveMode, buffer, (flags & 1 << 6) != 0, "Cooling");
        putHomeLeaveMode(homeLeaveMode, buffer, (flags & 1 << 7) != 0, "Heating");
        if (!homeLeaveMode.isEmpty()) {
            map.put("homeLeaveMode", homeLeaveMode);
        }
        return map;
    }

    private static void putHomeLeaveMode(Map<String, Object> map, ByteBuffer buffer, boolean present, String season) {
        double tempRule = buffer.getShort() / 10.0;
        double tempSetting = buffer.getShort() / 10.0;
        int airFlow = buffer.get() & 0xFF;
        if (present) {
            map.put("determineTempRuleIn" + season, tempRule);
            map.put("setTempRuleIn" + season, tempSetting);
            map.put("fanSpeedRuleIn" + season, airFlow);
        }
    }
}
