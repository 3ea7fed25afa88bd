/*
 * Exercises the repositories and use cases that read and write the app-setting and account tables,
 * on the database prepared at app start. Each test writes through one layer (repository, use case
 * or DAO) and reads back through another, so the layers must share one store. Order inside a test
 * matters: the settings row is inserted before any update or read of it.
 */
package jp.co.solvirel.smartmair.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;

/** The local repositories on the database AirconApp.onCreate prepares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AirconApp.class)
public class LocalRepositoryTest {

    /**
     * Used only to read the settings row that the tests write through other classes.
     */
    private final AppSettingRepository appSetting = new AppSettingRepository();

    @Test
    public void firstLaunchWritesTheInitialSettingsRow() {
        SplashRepository splash = new SplashRepository();
        // Before any account is registered the account table is empty, as on a first launch.
        assertTrue(splash.isEmptyAccountInformation());
        splash.initialInsertAppSettingInformation();
        // The offset goes in as the string "9". The resulting timezone id is stored and must later
        // appear in getTimezoneList.
        splash.updateAppSettingInformation("en", splash.getTimezoneFromOffset("9").getTimezoneId());

        AppSettingInformationEntity entity = splash.getAppSettingInformation();
        assertEquals("en", entity.getSettingLanguage());
        assertTrue(splash.getTimezoneList().contains(entity.getTimezone()));
        assertEquals(0, entity.getTermsOfServiceAgreement());
        // A fresh row leaves the operation mode null and the privacy-policy language blank rather
        // than filled with defaults.
        assertNull(appSetting.getOperationMode());
        assertEquals("", appSetting.getPrivacyPolicyLanguage());
    }

    @Test
    public void termsAndPrivacyReAgreementFollowLanguageAndVersion() {
        // Without this initial insert there is no row for the later updates to change.
        new SplashRepository().initialInsertAppSettingInformation();
        LanguageTimezoneSettingRepository languageSetting = new LanguageTimezoneSettingRepository();
        languageSetting.settingUpdate("en");
        // Records agreement to the terms in "en" at version 1, matching the language just set, so
        // the terms need no re-agreement.
        new AppSettingUseCase().updateTermsOfServiceAgreement(1, "en", 1);
        assertFalse(appSetting.canReAgreeTermsOfService());
        // never agreed: blank language and version 0
        assertTrue(appSetting.canReAgreePrivacyPolicy());

        // Agreement to the privacy policy goes straight through the DAO with language "en" and
        // version 1. While the setting language stays "en", no re-agreement is due.
        Database.open(AirconApp.getInstance()).appSettingInformationDao()
                .updatePrivacyPolicyAgreement("en", 1, true, null, 1);
        assertFalse(appSetting.canReAgreePrivacyPolicy());

        // Switching the setting language to "ja" makes both agreements stale by language, while
        // the terms' version check stays false. Language and version are therefore checked
        // separately.
        languageSetting.settingUpdate("ja");
        assertTrue(appSetting.canReAgreeTermsOfServiceLanguage());
        assertFalse(appSetting.canReAgreeTermsOfServiceVersion());
        assertTrue(appSetting.canReAgreePrivacyPolicy());

        // Agreeing in "ja" with version 0 clears the language mismatch, yet
        // canReAgreeTermsOfService stays true, so the version check alone still asks for
        // re-agreement.
        new AppSettingUseCase().updateTermsOfServiceAgreement(1, "ja", 0);
        assertFalse(appSetting.canReAgreeTermsOfServiceLanguage());
        assertTrue(appSetting.canReAgreeTermsOfService());
    }

    @Test
    public void accountLoginTypeAndForceLogout() {
        AccountInformationUseCase useCase = new AccountInformationUseCase();
        AccountInformationRepository repository = new AccountInformationRepository();
        assertNull(repository.getAccountId());
        AccountInformationEntity entity = new AccountInformationEntity();
        entity.setAccountInformationId("acc");
        entity.setLoginType(Constants.LoginType.Google.getId());
        // Registering through the use case also sets the app's account id, which the next line
        // reads from AirconApp.
        useCase.registerAccountInformation(entity);
        assertEquals("acc", AirconApp.getInstance().getAccountId());
        assertEquals(Constants.LoginType.Google, useCase.getLoginType());

        // setLoginTypeToUnset is given the id read back from the repository. Afterwards the use
        // case reports EmailOrUnset instead of Google.
        repository.setLoginTypeToUnset(repository.getAccountInformationId());
        assertEquals(Constants.LoginType.EmailOrUnset, useCase.getLoginType());

        // A force-logout value of 1 written through the DAO makes the dialog due until
        // setForceLogoutRead marks it read for the same account "acc".
        Database.open(AirconApp.getInstance()).accountInformationDao().updateForceLogout(1, "acc");
        assertTrue(repository.isShowForceLogoutDialog());
        repository.setForceLogoutRead("acc");
        assertFalse(repository.isShowForceLogoutDialog());

        // deleteAllAcocunt empties the account table, so count drops to 0.
        new AppSettingUseCase().deleteAllAcocunt();
        assertEquals(0, repository.count());
    }
}
