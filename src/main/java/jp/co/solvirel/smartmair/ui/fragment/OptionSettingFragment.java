/*
 * Shows the option settings of one air conditioner and carries out the view model's requests that
 * need the fragment. Those requests are asking for location permission, opening the system
 * notification settings and showing the save toast. The view model signals each request by setting
 * a Boolean LiveData to true. The observer resets it to false before acting, so each request runs
 * once. The airconInfoId, modelNo and updateObject arguments go to initialize, with null and 0
 * when absent.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.OptionSettingBinding;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel;

/**
 * オプション設定画面
 */
public class OptionSettingFragment extends FragmentBase implements BackPressedListener {

    /**
     * Assigned in onCreateView. The permission callback can only follow a launch from
     * onViewCreated, by which time this is set.
     */
    private OptionSettingViewModel mViewModel;

    /**
     * 忘れ物監視の位置情報の権限要求。許可されれば位置を取得し、拒否ならOFFのまま
     */
    private final ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                // Only fine location counts. If only coarse location is granted, the denied branch
                // runs: it switches forgotten-item monitoring back to OFF and explains why the
                // permission is needed.
                if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    mViewModel.getLocation();
                } else {
                    mViewModel.getForgottenInformation().postValue(false);
                    AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_location_permission_rationale_text, R.string.button_ok);
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(OptionSettingViewModel.class);
        OptionSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.option_setting, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        Bundle args = getArguments();
        String airconId = null;
        int modelNo = 0;
        int updateObject = 0;
        if (args != null) {
            // This screen reads the id under "airconInfoId".
            airconId = args.getString("airconInfoId");
            modelNo = args.getInt("modelNo");
            updateObject = args.getInt("updateObject");
        }
        mViewModel.initialize(airconId, updateObject, modelNo);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel.requestPermission.observe(getViewLifecycleOwner(), (Boolean request) -> {
            if (request != null && request) {
                // Reset first so the same request does not launch the permission prompt a second
                // time.
                mViewModel.requestPermission.setValue(false);
                // Fine and coarse location are requested together, but the result is judged on
                // fine location alone.
                locationPermissionLauncher.launch(new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        });
        // 通知が無効な場合は、通知の詳細設定画面へ
        mViewModel.isDoingDetailSettingsFromTempInformation.observe(getViewLifecycleOwner(), (Boolean doing) -> {
            if (doing != null && doing) {
                mViewModel.isDoingDetailSettingsFromTempInformation.setValue(false);
                // Both notification flags lead to the same settings screen.
                openNotificationSettings();
            }
        });
        mViewModel.isDoingDetailSettingsFromForgottenInformation.observe(getViewLifecycleOwner(), (Boolean doing) -> {
            if (doing != null && doing) {
                mViewModel.isDoingDetailSettingsFromForgottenInformation.setValue(false);
                openNotificationSettings();
            }
        });
        mViewModel.isSaved.observe(getViewLifecycleOwner(), (Boolean isSaved) -> {
            if (isSaved != null && isSaved) {
                mViewModel.isSaved.setValue(false);
                SingleToast.show(R.string.dialog_register_complete, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Opens this app's page in the system notification settings. When no activity can handle the
     * intent, nothing happens rather than startActivity throwing.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        mViewModel.onBackButtonClick();
    }
}
