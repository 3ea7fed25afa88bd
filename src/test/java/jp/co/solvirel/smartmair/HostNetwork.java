/*
 * Sets the Robolectric ConnectivityManager shadow to report a connected Wi-Fi network with
 * internet access. It does this through both the older NetworkInfo API and NetworkCapabilities, so
 * code using either one sees the same network.
 */
package jp.co.solvirel.smartmair;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Makes the host report its network as a Wi-Fi connection with internet, as a phone at home would. */
public final class HostNetwork {

    /**
     * Only static helpers are offered, so there is no instance.
     */
    private HostNetwork() {
    }

    public static void reportWifiWithInternet() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This covers callers of the older getActiveNetworkInfo: a connected Wi-Fi network, with
        // the subtype 0 and the available flag set to true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // VALIDATED is added alongside INTERNET, so checks that require a validated connection
        // also pass.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The capabilities are set on the active network and on every network the manager lists. A
        // lookup by either route then finds Wi-Fi with internet.
        for (Network network : manager.getAllNetworks()) {
            shadowOf(manager).setNetworkCapabilities(network, capabilities);
        }
    }
}
