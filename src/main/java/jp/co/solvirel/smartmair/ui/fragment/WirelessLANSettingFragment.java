/*
 * Lets the user pick or type a Wi-Fi SSID for the aircon whose id, name and IP address arrive as
 * fragment arguments. When the view is created it checks the fine location permission, and once
 * that is granted and GPS is on, searchWifi registers mScanResultsReceiver and starts a Wi-Fi
 * scan. The receiver filters the results into ssidReceiver, shows them in the list, and then
 * unregisters itself through stopWifiDetectionService. The canSearchWifi and
 * isBroadCastReceiverRegistered flags are shared by these paths, so scanning stops after the first
 * result and the receiver is unregistered at most once per registration.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.WirelessLanSettingBinding;
import jp.co.solvirel.smartmair.model.WirelessLanModel;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.adapter.WirelessLANSettingListAdapter;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.viewModel.WirelessLANSettingViewModel;

/**
 * Forwards back presses to the view model and pairs the view model's Wi-Fi detection service with
 * onResume and onPause.
 */
public class WirelessLANSettingFragment extends FragmentBase implements jp.co.solvirel.smartmair.util.BackPressedListener {

    public static final String BUNDLE_KEY_INSTRUCTION_DATA = "instructionData";
    private ListView listView;
    private EditText ssidEditText;
    /**
     * Scan results accumulate here across rescans and are never cleared, so list positions in the
     * click listener index this list directly.
     */
    private ArrayList<WirelessLanModel> ssidReceiver = new ArrayList<>();
    private WirelessLANSettingViewModel mViewModel;
    /**
     * Guards unregisterReceiver, which throws for a receiver that is not registered, so a result
     * broadcast followed by onPause stays harmless.
     */
    private boolean isBroadCastReceiverRegistered = false;
    /**
     * Set true by the scan button and false after results arrive or the permission is denied;
     * searchWifi does nothing while it is false.
     */
    private boolean canSearchWifi = true;

    @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(WirelessLANSettingViewModel.class);
        WirelessLanSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.wireless_lan_setting, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        Bundle bundle = getArguments();
        // Assumes arguments were supplied and holds these three keys; the instruction is optional
        // and stays null when absent.
        String airconId = bundle.getString("airconId");
        String airconName = bundle.getString("airconName");
        String ipAddress = bundle.getString("ipAddress");

        Instruction instruction = null;
        if (bundle.containsKey(BUNDLE_KEY_INSTRUCTION_DATA)) {
            instruction = (Instruction) bundle.getSerializable(BUNDLE_KEY_INSTRUCTION_DATA);
        }

        // The view model must be initialised before retryCount is observed, since the observer
        // reads its LiveData.
        mViewModel.init(airconId, airconName, ipAddress, instruction);
        mViewModel.retryCount.observe(getViewLifecycleOwner(), retryCount -> {
            // The progress passed on is retryCount scaled by 0.8, so a retryCount of 10 reports
            // 8.0.
            MainActivity.instance.updateProgressPercentage(retryCount * 0.8);
        });

        return binding.getRoot();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Steps run in order: gate flag, GPS check, activity check, dialog, then receiver registration
     * before startScan, so the result broadcast cannot arrive before anything listens for it.
     */
    private void searchWifi() {
        if (!canSearchWifi) {
            return;
        }
        // AndroidのGPSが利用できる状態にあるかチェックする
        LocationManager locationManager = (LocationManager)AirconApp.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off it only prompts for the location settings and returns without registering;
        // canSearchWifi stays true, so the next permission check tries again.
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 未だ位置サービスが有効になっていない場合は、一旦有効化を促す。
            AlertDialogs.showDoneInitialDialog(R.string.dialog_location_text, R.string.dialog_answer_yes,
                    (dialog, which) -> {
                        // 別画面(位置情報サービス設定画面)の起動
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    });
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // The scan proceeds either way; only the dialog shown differs, a Wi-Fi rationale when
        // disconnected or the progress dialog when connected.
        if(!AirconApp.getInstance().hasWifiConnected()) {
            mViewModel.showWifiConnectedRationaleDialog();
        }
        else {
            MainActivity.instance.showProgressDialog();
        }
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        getActivity().registerReceiver(mScanResultsReceiver, intentFilter);
        isBroadCastReceiverRegistered = true;

        WifiManager wifiManager = (WifiManager) AirconApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            // If the Wi-Fi service is unavailable no scan starts, and the receiver stays
            // registered until onPause unregisters it.
            wifiManager.startScan();
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the permission and scan flow as soon as the view exists, so the list can fill
        // without a button press.
        checkPermission();

        ssidEditText = view.findViewById(R.id.ssidEditText);

        listView = view.findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, clickedView, position, id) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            // The adapter is built from ssidReceiver, so the clicked position maps to the same
            // entry.
            String ssid_text = ssidReceiver.get(position).getSsid();
            ssidEditText.setText(ssid_text);
        });

        ImageButton scanNearSsidButton = view.findViewById(R.id.scan_near_by_ssids_button);
        scanNearSsidButton.setOnClickListener(v -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            // Reopens the gate that the last result or a denial closed, allowing a fresh scan.
            canSearchWifi = true;
            checkPermission();
        });
    }

    @Override public void onResume() {
        super.onResume();
        mViewModel.startWifiDetectionService();
    }

    @Override public void onPause() {
        super.onPause();
        // Dismisses the progress dialog because a scan result may never arrive once the receiver
        // is removed.
        MainActivity.instance.dismissProgressDialog();
        stopWifiDetectionService();
    }

    private void stopWifiDetectionService() {
        if (isBroadCastReceiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(mScanResultsReceiver);
            isBroadCastReceiverRegistered = false;
        }
        // Runs even when no receiver was registered, so the view model's service always stops when
        // the fragment pauses.
        mViewModel.stopWifiDetectionService();
    }

    private void checkPermission() {
        if (AirconApp.getInstance().hasSelfPermission(ACCESS_FINE_LOCATION)) {
            searchWifi();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Wi-Fiスキャン結果の取得に必要なロケーション権限を要求
        List<String> permissions = new ArrayList<>();
        permissions.add(ACCESS_FINE_LOCATION);
        // Request code 0 is the value onRequestPermissionsResult checks for.
        requestPermissions(permissions.toArray(new String[0]), 0);
    }

    /**
     * Handles one scan result, then closes the gate and unregisters, so each search fills the list
     * once.
     */
    private final BroadcastReceiver mScanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> mWifiList = null;

            WifiManager wifiManager = (WifiManager) AirconApp
                    .getInstance()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                mWifiList = wifiManager.getScanResults();
            }
            if (mWifiList != null) {
                for(ScanResult scanResult: mWifiList) {
                    // Drops empty and one-character SSIDs and anything at 2500 MHz or above,
                    // keeping only 2.4 GHz networks: 2437 MHz is kept, 5180 MHz is skipped.
                    if (scanResult.SSID.length() <= 1 || scanResult.frequency >= 2500) {
                        continue;
                    }

                    WirelessLanModel wirelessLanModel = new WirelessLanModel(scanResult.SSID, scanResult.level);
                    // The first entry seen for an SSID wins, so a weaker or stronger duplicate of
                    // the same name never replaces it.
                    boolean isDuplicateSsid = isDuplicateSsid(wirelessLanModel.getSsid());
                    if (!isDuplicateSsid) {
                        // Remove duplicate SSIDs
                        ssidReceiver.add(wirelessLanModel);
                    }
                }
            }
            //Make data list for Listview
            WirelessLANSettingListAdapter adapter = new WirelessLANSettingListAdapter(AirconApp.getInstance().getApplicationContext(), ssidReceiver);
            // A new adapter is built on every broadcast over the whole accumulated list.
            listView.setAdapter(adapter);
            // Clears any single-choice check left on the first row.
            listView.setItemChecked(0, false);
            MainActivity.instance.dismissProgressDialog();
            canSearchWifi = false;
            stopWifiDetectionService();
        }
    };

    /**
     * A linear, case-sensitive exact match against every stored SSID.
     */
    private boolean isDuplicateSsid(final String ssid) {
        for (WirelessLanModel wirelessLanModel : ssidReceiver) {
            if (wirelessLanModel.getSsid().equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    // Location Permission Rationale Dialog
    private void showLocationPermissionRationaleDialog() {
        // Settings opens this app's details page, where the user can grant location manually.
        AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_location_permission_rationale_text,
                R.string.dialog_answer_settings, R.string.dialog_answer_no,
                (dialog, which) -> {      // Callback for YES
                    // Show app settings
                    Intent appSettingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", AirconApp.getInstance().getApplicationContext().getPackageName(), null);
                    appSettingIntent.setData(uri);
                    startActivity(appSettingIntent);
                },
                (dialog, which) -> {      // Callback for NO
                    // Declining still prompts for a Wi-Fi connection, but only when the phone is
                    // not already connected.
                    if (AirconApp.getInstance().hasWifiConnected()) {
                        return;
                    }
                    mViewModel.showWifiConnectedRationaleDialog();
                },
                null);       // Callback for DISMISS
    }

    // Request Permissions Callback
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the single requested permission is examined; an empty result array, as when the
        // request is cancelled, is ignored.
        if (requestCode == 0 && grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    searchWifi();
                    break;
                case PackageManager.PERMISSION_DENIED:
                    // Denial closes the gate, so no search runs until the scan button reopens it.
                    canSearchWifi = false;
                    showLocationPermissionRationaleDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        mViewModel.onBackButtonClick();
    }
}
