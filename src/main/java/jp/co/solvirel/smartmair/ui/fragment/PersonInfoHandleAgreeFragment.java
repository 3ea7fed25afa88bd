/*
 * Shows the personal information agreement screen. It passes the screen the user came from and any
 * social login details to the view model, asks for the re-agreement alert, and hands the Back key
 * to the view model.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.PersonInfoHandleAgreeBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.PersonInfoHandleAgreeViewModel;

/**
 * 個人情報取扱表明同意画面. Arguments: "startingPointScreen" (ScreenType id), "isSocialLogin" and
 * "loginType" (LoginType id) when social login sent the user here.
 */
public class PersonInfoHandleAgreeFragment extends FragmentBase implements BackPressedListener {
    private PersonInfoHandleAgreeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("PersonInfoHandleAgree", "----- 個人情報取扱表明同意画面に移動しました -----");

        viewModel = ViewModelProviders.of(this).get(PersonInfoHandleAgreeViewModel.class);

        PersonInfoHandleAgreeBinding binding = DataBindingUtil.inflate(inflater, R.layout.person_info_handle_agree, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // 引数受取
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, and that 0 is still handed to valueOf.
            viewModel.setStartingPointScreen(Constants.ScreenType.valueOf(arguments.getInt("startingPointScreen")));
            // isSocialLogin defaults to false. A missing loginType reaches init as 0.
            viewModel.setSocialLogin(arguments.getBoolean("isSocialLogin", false),
                    Constants.LoginType.init(arguments.getInt("loginType")));
        }

        // 再同意のアラートを表示する
        viewModel.doShowAlertReAgree();

        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Back goes entirely to the view model.
        viewModel.onClickBackBtn();
    }
}
