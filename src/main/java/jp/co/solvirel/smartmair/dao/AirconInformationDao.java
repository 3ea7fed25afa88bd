/*
 * Declares the operations on aircon_information: inserts, whole-row and per-field updates, deletes
 * by id or of every row, and lookups of name, count, existence and forgotten-information state by
 * id.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.AirconInformationEntity;

/**
 * Access to aircon_information, one row per registered aircon keyed by its id.
 */
public interface AirconInformationDao {
    void airconInsert(AirconInformationEntity airconInformationEntity);

    void allDelete(AirconInformationEntity entity);

    void updateAirconInfo(AirconInformationEntity airconInformationEntity);

    void initialize();

    /**
     * Parameters pair each mode's temperature with its isPresetTempAuto flag in the order auto,
     * cool, warm, dry; the vacant-property pair follows as cool then hot.
     */
    void airconStatUpdate(String airconId, String airconName, double autoOperationTemperature,
            double coolOperationTemperature, double warmOperationTemperature,
            double dryOperationTemperature, boolean isPresetTempAutoForAuto,
            boolean isPresetTempAutoForCool, boolean isPresetTempAutoForWarm,
            boolean isPresetTempAutoForDry, int operationMode, int vacantPropertyOperationMode,
            double vacantPropertyCoolTemperature, double vacantPropertyHotTemperature,
            boolean isVacantPropertyCoolPresetTempAuto, boolean isVacantPropertyHotPresetTempAuto,
            Integer updateTime);

    void deleteById(String airconInformationId);

    void setForgottenInformation(String airconInformationId, Integer forgottenInformation);

    /**
     * Takes no id, unlike setForgottenInformation, which narrows by airconInformationId.
     */
    void setForgottenInformations(Integer forgottenInformation);

    void setLastDistance(String airconInformationId, Double distance);

    List<AirconInformationEntity> getAll();

    AirconInformationEntity findById(String airconInformationId);

    int count();

    String getAirconName(String airconInformationId);

    /**
     * Returns an int rather than a boolean.
     */
    int issetAircon(String airconInformationId);

    int getForgottenInformationCount();

    /**
     * Null when the table is empty.
     */
    Integer getMaxDisplayOrder();
}
