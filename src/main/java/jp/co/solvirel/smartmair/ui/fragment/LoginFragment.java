/*
 * Shows the login form bound to LoginViewModel. Once the view exists, it asks the view model to
 * show the notice about a logout forced by a login on another device.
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
import jp.co.solvirel.smartmair.databinding.LoginBinding;
import jp.co.solvirel.smartmair.viewModel.LoginViewModel;

/**
 * ログイン画面
 */
public class LoginFragment extends FragmentBase {

    private LoginViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LoginFragment", "----- ログイン画面に移動しました -----");

        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        LoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.login, container, false);
        // The lifecycle owner lets LiveData bound in the layout update the form.
        binding.setLifecycleOwner(this);
        binding.setLoginViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs on every view creation, including recreation, so forceLogout is asked each
        // time.
        super.onViewCreated(view, savedInstanceState);
        // 他端末でログインされてログアウトした場合、そのお知らせを表示する
        viewModel.forceLogout();
    }
}
