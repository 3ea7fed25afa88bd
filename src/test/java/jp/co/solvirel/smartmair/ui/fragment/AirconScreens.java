package jp.co.solvirel.smartmair.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.HostNetwork;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.CloudServiceStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.Constants;

import org.robolectric.Robolectric;

/**
 * The aircon screens against the stand-ins: a user who has chosen an operation mode, one aircon
 * registered in the app and reachable at 127.0.0.1 through the unit stand-in, the cloud stand-in
 * as the cloud service. Tests call {@link #stop()} when done.
 */
final class AirconScreens {

    static final String AIRCON_ID = "aircon0001";
    static final String ACCOUNT_ID = "account0001";
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Real-time limit for settle, in milliseconds.
     */
    private static final long LIMIT_MILLIS = 20_000;

    final CloudServiceStandIn cloud;
    private final AirconUnitStandIn units;
    final AirconUnitStandIn.Unit unit;
    final MainActivity activity;

    /**
     * @param mode 1 home only, 2 remote
     * @param local whether the phone knows the unit on the home network
     */
    AirconScreens(int mode, boolean local) throws Exception {
        HostNetwork.reportWifiWithInternet();
        cloud = CloudServiceStandIn.start();
        Constants.setApiBaseUrl(cloud.getBaseUrl());
        units = StandIns.startUnit();
        AirconStat stat = new AirconStat();
        stat.setOperation(1);
        stat.setOperationMode(1);
        stat.setPresetTemp(25.0);
        stat.setAirFlow(2);
        stat.setWindDirectionUD(1);
        stat.setWindDirectionLR(3);
        stat.setIndoorTemp(27.5);
        stat.setOutdoorTemp(31.0);
        stat.setErrorCode("00");
        // The unit starts with the encoded status built above. The detail screen's first preset
        // reading of "25" comes from its 25.0.
        unit = units.addUnit(AIRCON_ID, MAC, AirconStatCoder.toBase64(stat, stat));
        // The account's entry on the unit depends on the mode; only mode 2 also links the aircon
        // to the account on the cloud.
        unit.accounts.put(ACCOUNT_ID, mode == 2 ? 1 : 0);
        if (mode == 2) {
            cloud.account(ACCOUNT_ID).aircons.add(AIRCON_ID);
            // The cloud holds the same encoded status string as the unit. Its receive date is the
            // current time in seconds.
            cloud.aircon(AIRCON_ID).airconStat = unit.airconStat;
            cloud.aircon(AIRCON_ID).statReceiveDate = System.currentTimeMillis() / 1000;
        }

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the language and timezone screen shows; the account and mode rows are
        // written only after it.
        settle(() -> shown() instanceof LanguageTimezoneSettingFragment);
        AccountInformationEntity account = new AccountInformationEntity();
        account.setAccountInformationId(ACCOUNT_ID);
        new AccountInformationUseCase().registerAccountInformation(account);
        new AppSettingUseCase().updateOperationMode(mode);
        AirconApp.getInstance().cognitoToken = cloud.issueToken();

        AirconInformationEntity aircon = new AirconInformationEntity();
        aircon.setAirconInformationId(AIRCON_ID);
        aircon.setAirconDisplayOrder(1);
        aircon.setAirconName("Living");
        aircon.setAutoOperationTemperature(25.0);
        aircon.setCoolOperationTemperature(25.0);
        aircon.setWarmOperationTemperature(25.0);
        aircon.setDryOperationTemperature(25.0);
        aircon.setOperationMode(1);
        aircon.setVacantPropertyOperationMode(2);
        aircon.setVacantPropertyCoolTemperature(31.0);
        aircon.setVacantPropertyHotTemperature(10.0);
        new AirconRepository().registerAirconInfoAppDb(aircon);
        // With local true, the stored interface row gives the app the unit's host and MAC
        // directly; with false, the app has no such row for the unit.
        if (local) {
            WifiInterfaceInfoEntity wifi = new WifiInterfaceInfoEntity();
            wifi.setIpAddress(AirconUnitStandIn.HOST);
            wifi.setAirconInformationId(AIRCON_ID);
            wifi.setMacAddress(MAC);
            wifi.setApMode(0);
            wifi.setHttps(false);
            new WifiInterfaceRepository().insertWifiInfoDB(wifi);
        }
    }

    void stop() {
        units.stop();
        cloud.stop();
    }

    /** Opens the unit's detail as a tap on its row in the list does, and waits for its status. */
    AirconDetailFragment openDetail() {
        AirconDetailFragment fragment = new AirconDetailFragment();
        Bundle args = new Bundle();
        // These are the same arguments a row tap passes: the aircon id, and model number 0.
        args.putString("airconId", AIRCON_ID);
        args.putInt("modelNo", 0);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "")
                .addToBackStack("airconListFragment")
                .commit();
        // Done once the preset shows the unit's 25.0 as "25" and no progress dialog remains.
        settle(() -> "25".equals(text(R.id.textViewPresetTemperature)) && !activity.isShowingProgressDialog());
        return fragment;
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    View view(int id) {
        return shown().requireView().findViewById(id);
    }

    String text(int id) {
        // Answers null instead of throwing while no fragment or view exists yet, so settle
        // conditions can poll before the screen is built.
        View view = shown() == null || shown().getView() == null ? null : view(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** Taps a view and lets the tap throttle pass. */
    void click(View view) {
        view.performClick();
        // Taps closer together than the app's throttle could be dropped. The 600 ms of looper time
        // between taps lets the throttle pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Long-presses a view and lets the tap throttle pass. */
    void longClick(View view) {
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The child at index of the row that holds the view with the id. */
    View sibling(int id, int index) {
        // Reaches a neighbour of a view with no id of its own through their shared parent.
        return ((ViewGroup) view(id).getParent()).getChildAt(index);
    }

    /**
     * Runs the main looper, its clock following real time so that the workers' results and the
     * delayed tasks come in, until the condition holds or the time is up.
     */
    static boolean settle(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + LIMIT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            // Each round advances the looper clock 100 ms and then sleeps 20 ms of real time.
            // Twenty seconds of real time therefore run far more than twenty seconds of looper
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt, the flag is restored and false is returned at once, without a last
                // check.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // After the deadline, the condition is checked once more, so a result that arrives in the
        // last round still counts.
        return done.getAsBoolean();
    }

    double unitPresetTemp() {
        return AirconStatCoder.fromBase64(new AirconStat(), unit.airconStat).getPresetTemp();
    }
}
