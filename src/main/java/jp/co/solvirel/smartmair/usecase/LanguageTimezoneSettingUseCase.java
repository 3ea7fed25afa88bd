/*
 * Reads the language, timezone and temperature unit from the settings row with id
 * AppSettingRepository.SETTING_ID. They are read into fields once, and the getters then serve
 * them. gettingFromDB must be called before the getters return stored values. The terms agreement
 * flag is read straight from the DAO on every call.
 */
package jp.co.solvirel.smartmair.usecase;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 言語・タイムゾーン設定UseCase
 */
public class LanguageTimezoneSettingUseCase {

    /**
     * Fetched once in the constructor and reused for every read.
     */
    private final AppSettingInformationDao dao;

    /**
     * language and timezone are null, and tempUnit is 0, until gettingFromDB finds a row.
     */
    private String language;
    private String timezone;
    private int tempUnit;

    public LanguageTimezoneSettingUseCase() {
        dao = Database.open(AirconApp.getInstance().getApplicationContext()).appSettingInformationDao();
    }

    /**
     * Reads the stored language, timezone and temperature unit for the getters below.
     */
    public void gettingFromDB() {
        AppSettingInformationEntity entity = dao.getAppSetting(AppSettingRepository.SETTING_ID);
        // With no settings row the fields keep whatever they held before: their defaults, or the
        // values from an earlier successful read.
        if (entity == null) {
            return;
        }
        language = entity.getSettingLanguage();
        timezone = entity.getTimezone();
        tempUnit = entity.getTemperatureUnit();
    }

    public String getLanguage() {
        return language;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    /**
     * 利用規約同意済みか (1: agreed, 0: not yet)
     */
    public int agreementYesOrNo() {
        // Not cached, so each call reflects the current database state.
        return dao.getAgreementJudge(AppSettingRepository.SETTING_ID);
    }
}
