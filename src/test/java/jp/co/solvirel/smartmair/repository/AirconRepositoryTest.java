package jp.co.solvirel.smartmair.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetOptionSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconSettingEntity;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseAirconMapper;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.util.AirconStatCoder;

/** Status and settings round trips with the unit and the cloud, as the aircon use cases make them. */
@RunWith(RobolectricTestRunner.class)
public class AirconRepositoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    private static final String ID = "AC01";
    private static final String ACCOUNT = "account-1";
    private final AirconRepository repository = new AirconRepository();
    private AirconInformationEntity dbAircon;

    @Before
    public void registerAircon() {
        dbAircon = new AirconInformationEntity();
        dbAircon.setAirconInformationId(ID);
        dbAircon.setAirconName("Living");
        dbAircon.setAirconDisplayOrder(repository.getMaxDisplayOrder() + 1);
        dbAircon.setOperationMode(0);
        dbAircon.setVacantPropertyOperationMode(2);
        repository.registerAirconInfoAppDb(dbAircon);
    }

    private static String status(int operation, int mode, double temperature) {
        AirconStat stat = new AirconStat();
        stat.setModelNo(1);
        stat.setOperation(operation);
        stat.setOperationMode(mode);
        stat.setPresetTemp(temperature);
        stat.setAirFlow(2);
        stat.setIndoorTemp(24.5);
        stat.setErrorCode("00");
        return AirconStatCoder.toBase64(stat, stat);
    }

    private static RequestWifiInterfaceEntity request(String command, String airconStat) {
        RequestWifiInterfaceEntity request = new RequestWifiInterfaceEntity(command, ACCOUNT);
        request.contents = request.new Contents();
        request.contents.airconId = ID;
        request.contents.airconStat = airconStat;
        return request;
    }

    @Test
    public void unitKeepsTheStatusItIsSent() {
        standIns.unit.addUnit(ID, "00:11:22:33:44:55", status(0, 0, 25.0));
        WifiInterfaceInfoEntity wifi = new WifiInterfaceInfoEntity();
        wifi.setAirconInformationId(ID);
        wifi.setIpAddress("127.0.0.1");
        wifi.setHttps(false);
        new WifiInterfaceRepository().insertWifiInfoDB(wifi);

        Aircon saved = new ResponseAirconMapper().wifiAirconInfoMapping(
                repository.updateAirconStatWifi(request("setAirconStat", status(1, 1, 26.5)), "127.0.0.1"), dbAircon);
        assertEquals(Integer.valueOf(0), saved.getResult());

        AirconList read = new ResponseAirconMapper().wifiAirconListMapping(
                repository.getAirconListWifi(request("getAirconStat", null), "127.0.0.1"), ID, "Living", dbAircon);
        assertTrue(read.getOperation());
        assertEquals(26.5, read.getPresetTemp(), 0.01);
        assertEquals(2, read.getAirFlow());
    }

    @Test
    public void cloudKeepsTheStatusOfTheAirconsOfTheAccount() {
        RequestSetAirconAccountEntity link = new RequestSetAirconAccountEntity();
        link.contents = link.new Contents();
        link.contents.airconId = ID;
        link.contents.accountId = ACCOUNT;
        link.contents.airconName = "Living";
        assertEquals(Integer.valueOf(0), repository.setAirconAccountAWS(link).getResult());

        Aircon saved = new ResponseAirconMapper().airconStatSaveMapping(
                repository.updateAirconStatAws(request("setAirconStat", status(1, 2, 22.0))), dbAircon);
        assertEquals(Integer.valueOf(0), saved.getResult());

        RequestAirconStatEntity get = new RequestAirconStatEntity();
        get.command = "getAirconStat";
        get.operatorId = ACCOUNT;
        get.contents = get.new Content();
        get.contents.setAirconId(Collections.singletonList(ID));
        Aircon read = new ResponseAirconMapper().airconInfoMapping(repository.getAirconStatAWS(get), dbAircon);
        assertEquals(1, read.getOperation());
        assertEquals(2, read.getOperationMode());
        assertEquals(22.0, read.getPresetTemp(), 0.01);
        assertTrue(read.getStatReceiveDate() >= saved.getStatReceiveDate());
    }

    @Test
    public void cloudKeepsTheOptionSettings() {
        standIns.cloud.aircon(ID);
        RequestSetOptionSettingEntity set = new RequestSetOptionSettingEntity(AirconApp.getInstance().getDeviceIdString());
        RequestSetOptionSettingEntity.Contents contents = new RequestSetOptionSettingEntity.Contents();
        contents.setAirconId(ID);
        contents.setAccountId(ACCOUNT);
        contents.setLedStat(1);
        contents.setHighTemp(30);
        contents.setLowTemp(12);
        set.setContents(contents);
        assertEquals(Integer.valueOf(0), repository.setOptionSetting(set).getResult());

        RequestGetAirconSettingEntity get = new RequestGetAirconSettingEntity();
        RequestGetAirconSettingEntity.Contents getContents = get.new Contents();
        getContents.setAccountId(ACCOUNT);
        getContents.setAirconId(ID);
        get.setContents(getContents);
        ResponseGetAirconSettingEntity settings = repository.getAirconSetting(get);
        assertEquals(Integer.valueOf(0), settings.getResult());
        assertEquals(1, settings.getContents().getLedStat());
        assertEquals(Integer.valueOf(30), settings.getContents().getHighTemp());
    }
}
