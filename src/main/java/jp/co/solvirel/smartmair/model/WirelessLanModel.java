/*
 * One wireless LAN seen in a scan, with its SSID and signal level fixed at construction.
 */
package jp.co.solvirel.smartmair.model;

/**
 * 周辺の無線LAN (one scan result)
 */
public class WirelessLanModel {

    private final String ssid;
    // 電波強度
    private final int level;

    public WirelessLanModel(final String ssid, final int level) {
        this.ssid = ssid;
        this.level = level;
    }

    public String getSsid() {
        return ssid;
    }

    public int getLevel() {
        return level;
    }
}
