package jp.co.solvirel.smartmair.usecase;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class WifiInterfaceUseCaseTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void firmwareUpdateSendsTheCloudsVersionToTheUnit() {
        AirconUnitStandIn.Unit unit = standIns.unit.addUnit("AC01", "00:11:22:33:44:55", null);
        WifiInterfaceInfoEntity wifi = new WifiInterfaceInfoEntity();
        wifi.setAirconInformationId("AC01");
        wifi.setIpAddress("127.0.0.1");
        wifi.setHttps(false);
        new WifiInterfaceRepository().insertWifiInfoDB(wifi);
        standIns.cloud.addFirmware("1", "2.0.0", "3.0.0",
                Collections.singletonList("http://127.0.0.1/w.bin"), Collections.singletonList("http://127.0.0.1/m.bin"));
        Aircon aircon = new Aircon();
        aircon.setAirconId("AC01");
        aircon.setFirmType("1");

        List<Integer> results = new ArrayList<>();
        new WifiInterfaceUseCase().firmwareUpdate(new Observer<Integer>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(Integer result) { results.add(result); }
            @Override public void onError(Throwable e) { results.add(-1); }
            @Override public void onComplete() { }
        }, "127.0.0.1", aircon);
        StandIns.await(() -> !results.isEmpty());

        assertEquals(Integer.valueOf(0), results.get(0));
        assertEquals("2.0.0", unit.wirelessFirmVer);
        assertEquals("3.0.0", unit.mcuFirmVer);
    }
}
