/*
 * App settings screen. It inflates app_settings through data binding with an AppSettingsViewModel
 * scoped to this fragment, then enables or greys out the registered email address entry according
 * to the stored operation mode. The back button returns to the air conditioner list.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.AppSettingsBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.AppSettingsViewModel;

/**
 * [アプリ設定] 画面
 */
public class AppSettingsFragment extends FragmentBase implements BackPressedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AppSettingsFragment", "----- アプリ設定画面に移動しました -----");

        // ViewModelProviders.of(this) ties the view model to this fragment, so it survives
        // configuration changes such as rotation.
        AppSettingsViewModel viewModel = ViewModelProviders.of(this).get(AppSettingsViewModel.class);

        AppSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_settings, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // 登録メールアドレス: only the remote mode (2) has a signed-in account whose address the
        // cloud can give, as on the app initialize screen's account delete. Read on every view, since
        // the mode switch comes back to this screen.
        Integer operationMode = new AppSettingUseCase().getOperationMode();
        // A null mode counts as not signed in. Only 2 enables the entry; any other value disables
        // it.
        boolean signedIn = operationMode != null && operationMode == 2;
        binding.registeredEmailAddress.setEnabled(signedIn);
        // The colour follows the same check: appTextColor when enabled, appTextGrayColor when
        // disabled.
        binding.registeredEmailAddress.setTextColor(ContextCompat.getColor(inflater.getContext(),
                signedIn ? R.color.appTextColor : R.color.appTextGrayColor));
        return binding.getRoot();
    }

    /**
     * 本体のBackButtonが押下されたときの処理: clears the back stack and shows the air conditioner
     * list, as the notification list does.
     */
    @Override
    public void onBackPressed() {
        // The same SHORT-delay guard as the list's buttons drops the back press when MainActivity
        // refuses it.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new AirconListFragment());
    }
}
