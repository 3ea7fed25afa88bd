/*
 * Reads and updates the single stored account through the account DAO, covering its login type and
 * forced-logout state. It also registers the push device token with the cloud. Each instance opens
 * the database through Database.open.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.AccountInformationDao;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * アカウント情報
 */
public class AccountInformationRepository {

  // force_logout: logged out because another device logged in, not yet shown / already shown
  private static final int FORCE_LOGOUT_NONE = 0;
  private static final int FORCE_LOGOUT_UNREAD = 1;
  private static final int FORCE_LOGOUT_READ = 2;

  private final AccountInformationDao dao;

  public AccountInformationRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).accountInformationDao();
  }

  /**
   * The stored account, or null when there is none.
   */
  public AccountInformationEntity getAccountInformation() {
    return dao.getAccountInformation();
  }

  /**
   * The stored account id, or null when there is no account.
   */
  public String getAccountId() {
    // An empty table gives null, so callers such as the discovery request can receive a null
    // account id.
    AccountInformationEntity entity = dao.getAccountInformation();
    return entity == null ? null : entity.getAccountInformationId();
  }

  /**
   * Same id as getAccountId().
   */
  public String getAccountInformationId() {
    return getAccountId();
  }

  public int count() {
    return dao.count();
  }

  public void insertAccountInformation(AccountInformationEntity entity) {
    dao.insert(entity);
  }

  public void deleteAllAccountInformation() {
    dao.deleteAll();
  }

  public void setLoginTypeToUnset(String accountId) {
    // Resets that account's login type to the EmailOrUnset id.
    dao.updateLoginType(Constants.LoginType.EmailOrUnset.getId(), accountId);
  }

  /**
   * The dialog is due only while some row holds FORCE_LOGOUT_UNREAD; setting READ or NONE ends it.
   */
  public boolean isShowForceLogoutDialog() {
    return dao.countForceLogout(FORCE_LOGOUT_UNREAD) > 0;
  }

  public void setForceLogoutUnread(String accountId) {
    dao.updateForceLogout(FORCE_LOGOUT_UNREAD, accountId);
  }

  public void setForceLogoutRead(String accountId) {
    dao.updateForceLogout(FORCE_LOGOUT_READ, accountId);
  }

  public void clearForceLogout(String accountId) {
    dao.updateForceLogout(FORCE_LOGOUT_NONE, accountId);
  }

  // プッシュ通知用デバイストークンをクラウドに登録
  public ResponseSetDeviceTokenEntity registerToken(RequestSetDeviceTokenEntity request) {
    // Goes through getAwsJson, so the sign-in token is attached and a 401 can force a logout. A
    // failed call returns the short result telegram, and that is what gets mapped into the
    // response.
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_DEVICE_TOKEN(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResponseSetDeviceTokenEntity.class);
  }
}
