/*
 * Builds command URLs for an air conditioner's local interface, all on port 51443 under
 * /beaver/command/. Most commands choose http or https by looking up the unit's stored record by
 * IP address. getDeviceInfo has explicit variants, so the caller picks the scheme itself.
 */
package jp.co.solvirel.smartmair.util;

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;

public class MakeBeaverApi {
    private static final String API_SUFFIX = "";

    public static String getDeviceInfoApiHttps(String ipAddress) {
        return makeApiHttps(ipAddress, "getDeviceInfo");
    }

    public static String getDeviceInfoApiHttp(String ipAddress) {
        return makeApiHttp(ipAddress, "getDeviceInfo");
    }

    public static String setNetworkInfoApi(String ipAddress) {
        return makeApi(ipAddress, "setNetworkInfo");
    }

    public static String updateFirewareApi(String ipAddress) {
        return makeApi(ipAddress, "updateFirmware");
    }

    public static String updateAccountInfoApi(String ipAddress) {
        return makeApi(ipAddress, "updateAccountInfo");
    }

    public static String deleteAccountInfoApi(String ipAddress) {
        return makeApi(ipAddress, "deleteAccountInfo");
    }

    public static String getAirconStatApi(String ipAddress) {
        return makeApi(ipAddress, "getAirconStat");
    }

    public static String setAirconStatApi(String ipAddress) {
        return makeApi(ipAddress, "setAirconStat");
    }

    /**
     * Unknown addresses default to https; a known unit uses https only when canHttps() is true. A
     * new repository is created for every call.
     */
    private static String makeApi(String ipAddress, String apiType) {
        WifiInterfaceRepository wifiInterfaceRepository = new WifiInterfaceRepository();
        WifiInterfaceInfoEntity aircon = wifiInterfaceRepository.getLocalAirconByIpAddress(ipAddress);
        if (aircon == null) {
            return makeApiHttps(ipAddress, apiType);
        }
        else if (aircon.canHttps()) {
            return makeApiHttps(ipAddress, apiType);
        } else {
            return makeApiHttp(ipAddress, apiType);
        }
    }

    private static String makeApiHttps(String ipAddress, String apiType) {
        return "https://" + ipAddress + ":51443/beaver/command/" + apiType + API_SUFFIX;
    }

    private static String makeApiHttp(String ipAddress, String apiType) {
        // Same layout as makeApiHttps, including the port, differing only in scheme.
        return "http://" + ipAddress + ":51443/beaver/command/" + apiType + API_SUFFIX;
    }
}
