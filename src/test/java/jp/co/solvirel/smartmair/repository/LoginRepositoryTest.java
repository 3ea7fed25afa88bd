package jp.co.solvirel.smartmair.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestMakeAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconForMovingEntity;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/** The cloud account calls social login and the settings screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private static final String ACCOUNT = "account-1";
    private final LoginRepository repository = new LoginRepository();

    @Before
    public void storeAccount() {
        AccountInformationEntity account = new AccountInformationEntity();
        account.setAccountInformationId(ACCOUNT);
        new AccountInformationRepository().insertAccountInformation(account);
    }

    private RequestSetAccount setAccount() {
        RequestSetAccount request = new RequestSetAccount();
        request.contents = request.new Contents();
        request.contents.accountId = ACCOUNT;
        request.contents.userLanguage = "en";
        return request;
    }

    @Test
    public void madeAccountKeepsItsMailAndAircons() {
        assertEquals(Integer.valueOf(1), repository.setAccount(setAccount()).getResult());

        RequestMakeAccount make = new RequestMakeAccount();
        make.contents = make.new Contents();
        make.contents.accountId = ACCOUNT;
        make.contents.mailAddress = "user@example.com";
        make.contents.userLanguage = "ja";
        assertEquals(Integer.valueOf(0), repository.makeAccount(make).getResult());
        assertEquals(Integer.valueOf(0), repository.setAccount(setAccount()).getResult());

        RequestSetAirconAccountEntity link = new RequestSetAirconAccountEntity();
        link.contents = link.new Contents();
        link.contents.airconId = "AC01";
        link.contents.airconName = "TGl2aW5n";
        link.contents.accountId = ACCOUNT;
        new AirconRepository().setAirconAccountAWS(link);

        ResponseGetAirconForMovingEntity moving = TelegramMapper.jsonToObject(
                repository.requestGetAirconForMoving(), ResponseGetAirconForMovingEntity.class);
        List<Map<String, Object>> aircons = moving.getContents();
        assertEquals(Integer.valueOf(0), moving.getResult());
        assertEquals(1, aircons.size());
        assertEquals("AC01", aircons.get(0).get("airconId"));
        assertEquals("TGl2aW5n", aircons.get(0).get("airconName"));

        assertEquals("user@example.com", new RegisteredEmailAddressRepository()
                .getAccountEmailAddress(new RequestGetAccountMailAddressEntity(ACCOUNT)).getContents().getMailAddress());
    }
}
