/*
 * Helpers that drive MainActivity through the aircon list the way a user would, shared by several
 * screen tests. launch stores a returning user between two starts of the activity, so the second
 * start reads those settings. wifiComesUp and unitsAnnounce fire the connectivity and NSD
 * callbacks the app has registered with Robolectric's shadows, and onTheLan waits until the app
 * has stored the unit. click and answer act on views and alert dialogs, and texts, views and
 * dialogShows read the screen back. Every step ends by running the main looper, so posted work and
 * fragment transactions have run before the next step looks.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.network.AirconDiscovery;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.standin.AirconUnitStandIn;
import jp.co.solvirel.smartmair.standin.StandIns;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;

/**
 * Drives the app as a user of the aircon screens does: starts it as a returning user in a given
 * operating mode, reports the phone's Wi-Fi, lets the units of the unit stand-in announce
 * themselves to the discovery (through Robolectric's NSD manager: no packet is sent), taps views and
 * answers dialogs. The other screen tests share its steps.
 */
public final class AirconListScreen {

    /**
     * Account id that launch stores as the returning user.
     */
    static final String ACCOUNT_ID = "account-1";

    private AirconListScreen() {
    }

    /**
     * Starts once as a first launch does, stores a user of the given mode (in remote mode one who
     * has agreed to the privacy policy), and starts again.
     */
    public static MainActivity launch(int operationMode) {
        // First start, made while nothing is stored yet, so the app takes its first-launch path
        // before the records below exist.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        AccountInformationEntity account = new AccountInformationEntity();
        account.setAccountInformationId(ACCOUNT_ID);
        new AccountInformationUseCase().registerAccountInformation(account);
        AppSettingUseCase appSetting = new AppSettingUseCase();
        appSetting.updateOperationMode(operationMode);
        // The agreed version is read from the app's own resources, so it always equals the version
        // the app checks against and the terms screen is skipped.
        appSetting.updateTermsOfServiceAgreement(1, "en",
                Integer.valueOf(first.get().getString(R.string.terms_of_service_version)));
        // Only mode 2 also records the privacy policy agreement, again at the resource version.
        if (operationMode == 2) {
            new AppSettingRepository().updatePrivacyPolicyAgreement("en",
                    Integer.valueOf(first.get().getString(R.string.privacy_policy_version)));
        }
        // The first activity is taken through its whole lifecycle before the second is built, so
        // only one MainActivity is live when MainActivity.instance is read.
        first.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Returns the static instance, which is read after the second start has settled.
        return MainActivity.instance;
    }

    /** The phone's network comes up: each registered network callback hears of it. */
    static void wifiComesUp() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        // Iterates over a copy, so a callback that registers or unregisters during onAvailable
        // cannot disturb the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        settle();
    }

    /** The units announce themselves on the network; each resolves to the stand-in's address. */
    static void unitsAnnounce(AirconUnitStandIn.Unit... units) throws Exception {
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = shadowOf(nsd);
        for (AirconUnitStandIn.Unit unit : units) {
            NsdServiceInfo found = new NsdServiceInfo();
            // The announced service name is the unit's aircon id, which the app stores the unit
            // under; onTheLan looks it up by that id.
            found.setServiceName(unit.airconId);
            found.setServiceType(AirconDiscovery.SERVICE_TYPE);
            // Every discovery listener the app has registered for the aircon service type hears of
            // the unit; a type with no listeners hears nothing.
            for (NsdManager.DiscoveryListener listener : shadow.getDiscoveryListeners(AirconDiscovery.SERVICE_TYPE)) {
                listener.onServiceFound(found);
            }
            // Only resolve listeners that the shadow holds for this service info are answered.
            // These exist only if the app asked to resolve the service, for example inside
            // onServiceFound above.
            for (NsdManager.ResolveListener listener : shadow.getResolveListeners(found)) {
                NsdServiceInfo resolved = new NsdServiceInfo();
                resolved.setServiceName(unit.airconId);
                resolved.setServiceType(AirconDiscovery.SERVICE_TYPE);
                // Every unit resolves to the same AirconUnitStandIn host and port, so units are
                // told apart by service name alone.
                resolved.setHost(InetAddress.getByName(AirconUnitStandIn.HOST));
                resolved.setPort(AirconUnitStandIn.PORT);
                listener.onServiceResolved(resolved);
            }
        }
    }

    /** Wi-Fi comes up and the unit is found on it. */
    static void onTheLan(AirconUnitStandIn.Unit unit) throws Exception {
        wifiComesUp();
        unitsAnnounce(unit);
        // Polls the app's stored Wi-Fi interface records until one exists for the unit's id, which
        // means discovery and resolution have been handled.
        until(() -> new WifiInterfaceRepository().getLocalAircon(unit.airconId) != null);
    }

    /** Searches the LAN for unregistered units, sees the unit listed as one and registers it. */
    static void searchAndRegister(MainActivity activity) throws Exception {
        // Answering the negative button here starts the LAN search. The guide tests answer the
        // positive button and reach the instruction screens instead.
        click(activity.findViewById(R.id.buttonUnregisterAirConditioner));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Waits until a shown text in the list contains this fixed string, then checks that the
        // unregistered-unit label is shown before tapping register.
        until(() -> texts(list()).contains("-44-AB"));
        assertTrue(texts(list()).contains(activity.getString(R.string.air_conditioner_list_text_unregisted_aircon)));
        click(list().findViewById(R.id.aircon_register));
        answerYes();
    }

    /**
     * Looks up the list through the live MainActivity.instance, not an activity passed in.
     */
    static RecyclerView list() {
        return MainActivity.instance.findViewById(R.id.list);
    }

    static Fragment shown() {
        return MainActivity.instance.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Answers the newest alert dialog that shows with one of its buttons (a reload may have shown
     * its progress dialog since).
     */
    static void answer(int which) {
        // Keeps the last dialog, in shown order, that still shows and is an alert dialog of either
        // class. Dialogs of other classes that opened later are passed over.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && (shown instanceof android.app.AlertDialog
                    || shown instanceof androidx.appcompat.app.AlertDialog)) {
                dialog = shown;
            }
        }
        // Buttons are looked up through the class the dialog actually has, androidx or framework.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        settle();
    }

    static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** The views of the type under a view, in layout order. */
    static <T extends View> List<T> views(View view, Class<T> type) {
        // Pre-order walk that includes the root itself. For a container with a Button, and an
        // inner layout holding a second Button, the result is the first Button and then the
        // second.
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of the views under a view, shown ones only. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree: its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // The text is added as shown. Callers use contains on the list, so a match must equal
            // one whole view's text.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper for a second of its clock. */
    static void settle() {
        // Twenty steps of 50 ms advance the looper clock by 1000 ms. Delayed tasks due within that
        // second run, in order.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds, waiting for the workers (10 s at most). */
    static void until(BooleanSupplier condition) {
        // StandIns.await blocks while the workers finish; the extra second then runs what they
        // posted to the main looper.
        StandIns.await(condition);
        settle();
    }

    /** Whether the dialog on top shows the message. */
    static boolean dialogShows(String message) {
        // Only the most recently created dialog is checked, and the message must equal one whole
        // shown text in its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message);
    }
}
