/*
 * Application-settings use case that hands each call to one AppSettingRepository on the caller's
 * thread. It covers the stored settings row, the operation mode, terms agreement, privacy policy,
 * timezone and temperature unit. It also clears account information through a separate
 * AccountInformationRepository.
 */
package jp.co.solvirel.smartmair.usecase;

import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * アプリケーション設定UseCase
 */
public class AppSettingUseCase {

    /**
     * Shared by every settings method of this instance.
     */
    private final AppSettingRepository appSettingRepository = new AppSettingRepository();

    /**
     * The settings row, or null while none is stored.
     */
    public AppSettingInformationEntity getAll() {
        // Callers must allow for null before the settings row has been inserted.
        return appSettingRepository.getAll();
    }

    public void insertAppSettingInfo(AppSettingInformationEntity entity) {
        appSettingRepository.insertAppSetting(entity);
    }

    public Integer getOperationMode() {
        return appSettingRepository.getOperationMode();
    }

    public void updateOperationMode(Integer operationMode) {
        appSettingRepository.updateOperationMode(operationMode);
    }

    /**
     * The agreement flag, language and version are passed through together to the repository,
     * which stores them in one update.
     */
    public void updateTermsOfServiceAgreement(int agreement, String language, Integer version) {
        appSettingRepository.updateTermsOfServiceAgreement(agreement, language, version);
    }

    public boolean isPrivacyPolicyAgreement() {
        return appSettingRepository.isPrivacyPolicyAgreement();
    }

    public String getTimeZone() {
        return appSettingRepository.getTimeZone();
    }

    public Constants.TempUnitType getTempUnit() {
        return appSettingRepository.getTempUnit();
    }

    /**
     * アカウント情報を全て削除
     */
    public void deleteAllAcocunt() {
        // Uses a new AccountInformationRepository made for this call, not a field. The deletion
        // goes through the same repository method that
        // AccountInformationUseCase.deleteAllAccountInformation uses.
        new AccountInformationRepository().deleteAllAccountInformation();
    }
}
