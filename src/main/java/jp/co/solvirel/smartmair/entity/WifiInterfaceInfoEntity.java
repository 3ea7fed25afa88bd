/*
 * Describes how to reach one air conditioner's network interface: its MAC address, id, AP mode,
 * whether HTTPS is available, and an IP address. When no address is stored, getIpAddress builds a
 * host name from the aircon id. HTTPS support is stored as an Integer code, and setHttps and
 * canHttps translate between that code and a boolean.
 */
package jp.co.solvirel.smartmair.entity;

import java.util.Objects;

public class WifiInterfaceInfoEntity {

    /**
     * The codes kept in httpsConnections: HTTPS maps to 0 and HTTP maps to 1, which matches the
     * field comment's 0 = yes and 1 = no.
     */
    private static int PROTOCOL_HTTP = 1;
    private static int PROTOCOL_HTTPS = 0;

    // Mac address
    private String macAddress;

    // Aircon Information ID
    private String airconInformationId;

    // AP mode
    private Integer apMode;

    // HTTPS connections
    // 0 : Yes
    // 1 : No
    private Integer httpsConnections;

    // updated time
    private Integer updateTime;

    // ip address
    // falls back to "<airconInformationId>.local" when not set
    private String ipAddress;

    //region get / set

    public String getIpAddress() {
        // Both null and "" count as unset; for example, an id of "abc" with no address yields
        // "abc.local".
        if (Objects.isNull(ipAddress) || ipAddress.isEmpty())
            return airconInformationId +".local";
        else
            return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAirconInformationId() {
        return airconInformationId;
    }

    public void setAirconInformationId(String airconInformationId) {
        this.airconInformationId = airconInformationId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Integer getApMode() {
        return apMode;
    }

    public void setApMode(Integer apMode) {
        this.apMode = apMode;
    }

    public Integer getHttpsConnections() {
        return httpsConnections;
    }

    public void setHttpsConnections(Integer httpsConnections) {
        this.httpsConnections = httpsConnections;
    }

    public void setHttps(boolean canHttp) {
        // true stores PROTOCOL_HTTPS (0) and false stores PROTOCOL_HTTP (1), whatever the
        // parameter name suggests.
        setHttpsConnections(canHttp ? PROTOCOL_HTTPS : PROTOCOL_HTTP);
    }
    public boolean canHttps() {
        // Only the code 1 reads as no HTTPS; 0 or any other stored value gives true.
        return httpsConnections != PROTOCOL_HTTP;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    //endregion
}
