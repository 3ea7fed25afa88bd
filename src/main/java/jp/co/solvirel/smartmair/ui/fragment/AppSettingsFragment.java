package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.AppSettingsBinding;
import jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel;

/**
 * [アプリ設定] 画面
 */
public class AppSettingsFragment extends FragmentBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AppSettingsFragment", "----- アプリ設定画面に移動しました -----");

        AppSettingsViewModel viewModel = ViewModelProviders.of(this).get(AppSettingsViewModel.class);

        AppSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_settings, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
