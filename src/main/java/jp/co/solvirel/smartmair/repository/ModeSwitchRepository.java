/*
 * Gives the mode-switch screen two reads from existing repositories: the account information id
 * and the stored operation mode, which is null until a mode is chosen.
 */
package jp.co.solvirel.smartmair.repository;

/**
 * 利用モード切替
 */
public class ModeSwitchRepository {

  private final AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
  private final AppSettingRepository appSettingRepository = new AppSettingRepository();

  public String getAccountInformationId() {
    return accountInformationRepository.getAccountInformationId();
  }

  public Integer getOperationMode() {
    return appSettingRepository.getOperationMode();
  }
}
