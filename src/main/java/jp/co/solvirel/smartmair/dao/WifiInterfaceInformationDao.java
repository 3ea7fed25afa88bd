package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;

/**
 * Access to stored Wi-Fi interface records, addressed either by id or by IP address.
 */
public interface WifiInterfaceInformationDao {
    void initialize();

    List<WifiInterfaceInfoEntity> getAll();

    WifiInterfaceInfoEntity getById(String id);

    void insert(WifiInterfaceInfoEntity info);

    void deleteWifiDataById(String id);

    void deleteWifiData();

    /**
     * Returns an int instead of a boolean; the meaning of its value depends on the query bound to
     * it.
     */
    int issetAircon(String id);

    int count();

    /**
     * Stores a new IP address on the records of the given aircon id.
     */
    void updateIpAddress(String ipAddress, String airconId);

    WifiInterfaceInfoEntity getByIpAddress(final String ipAddress);
}
