/*
 * Holds one account record as plain mutable fields with getters and setters: an id, mail address,
 * password, an update time kept as a String, a login type and a force-logout state. Setters store
 * values unchecked, so loginType and forceLogout accept any int, including values outside those
 * their field comments list. Code that reads forceLogout should therefore be ready for values
 * other than 0, 1 and 2.
 */
package jp.co.solvirel.smartmair.entity;

public class AccountInformationEntity {

    // account information id
    private String accountInformationId;

    // account mail address
    private String accountMailAddress;

    // account password
    private String accountPass;

    // date & time
    private String updateTime;

    // login type (Constants.LoginType id)
    private int loginType;

    // logged out by another device: 0 none, 1 not yet shown, 2 shown
    private int forceLogout;

    //region get / set

    public String getAccountInformationId() {
        return accountInformationId;
    }

    public void setAccountInformationId(String accountInformationId) {
        this.accountInformationId = accountInformationId;
    }

    public String getAccountMailAddress() {
        return accountMailAddress;
    }

    public void setAccountMailAddress(String accountMailAddress) {
        this.accountMailAddress = accountMailAddress;
    }

    public String getAccountPass() {
        return accountPass;
    }

    public void setAccountPass(String accountPass) {
        this.accountPass = accountPass;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getForceLogout() {
        return forceLogout;
    }

    public void setForceLogout(int forceLogout) {
        this.forceLogout = forceLogout;
    }

    //endregion
}
