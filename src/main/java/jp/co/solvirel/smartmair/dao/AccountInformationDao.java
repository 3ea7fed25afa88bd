/*
 * Declares the replace-insert, wipe, per-id flag updates, counts and first-row read that the
 * implementation below runs against account_information.
 */
package jp.co.solvirel.smartmair.dao;

import jp.co.solvirel.smartmair.entity.AccountInformationEntity;

/**
 * Access to account_information, the app's own account.
 */
public interface AccountInformationDao {
    void insert(AccountInformationEntity entity);

    void deleteAll();

    /**
     * Changes only the row whose id matches; an unknown or null id updates nothing.
     */
    void updateLoginType(int loginType, String accountInformationId);

    void updateForceLogout(int forceLogout, String accountInformationId);

    int count();

    int countForceLogout(int forceLogout);

    AccountInformationEntity getAccountInformation();
}
