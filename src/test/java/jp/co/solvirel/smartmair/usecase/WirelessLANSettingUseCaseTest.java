package jp.co.solvirel.smartmair.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.SplashRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.AirconRegisterOverCapacityException;

/** Wi-Fi set-up of a unit in AP mode, in remote mode (2). */
@RunWith(RobolectricTestRunner.class)
public class WirelessLANSettingUseCaseTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private static final String ID = "AC01";
    private static final String ACCOUNT = "account-1";
    private AirconUnitStandIn.Unit unit;

    @Before
    public void unitInApMode() {
        new SplashRepository().initialInsertAppSettingInformation();
        new AppSettingRepository().updateOperationMode(2);
        AccountInformationEntity account = new AccountInformationEntity();
        account.setAccountInformationId(ACCOUNT);
        new AccountInformationRepository().insertAccountInformation(account);
        unit = standIns.unit.addUnit(ID, "00:11:22:33:44:55", null);
        unit.apMode = 1;
        WifiInterfaceInfoEntity wifi = new WifiInterfaceInfoEntity();
        wifi.setAirconInformationId(ID);
        wifi.setIpAddress("127.0.0.1");
        wifi.setApMode(1);
        wifi.setHttps(false);
        new WifiInterfaceRepository().insertWifiInfoDB(wifi);
    }

    private Throwable lanSetup() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        new WirelessLANSettingUseCase().lanSetup(new Observer<Object>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(Object o) { }
            @Override public void onError(Throwable e) { error.set(e); done.set(true); }
            @Override public void onComplete() { done.set(true); }
        }, ID, "Living", "127.0.0.1", "home-ssid", "secret");
        StandIns.await(done::get);
        return error.get();
    }

    @Test
    public void unitJoinsTheNetworkRegisteredToTheAccount() {
        assertEquals(null, lanSetup());
        assertEquals(Integer.valueOf(1), unit.accounts.get(ACCOUNT));
        assertEquals("home-ssid", unit.ssid);
        assertEquals(0, unit.apMode);
        assertTrue(standIns.cloud.findAccount(ACCOUNT).aircons.contains(ID));
        assertNotNull(new AirconRepository().getAirconInfoDB(ID));
    }

    @Test
    public void fullUnitIsReportedOverCapacity() {
        unit.maxAccounts = 0;
        assertTrue(lanSetup() instanceof AirconRegisterOverCapacityException);
        assertEquals(null, unit.ssid);
    }
}
