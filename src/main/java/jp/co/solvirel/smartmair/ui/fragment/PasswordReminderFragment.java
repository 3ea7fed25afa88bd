/*
 * Shows the password reset screen, prefilled with the mail address passed from the login screen,
 * and hands the Back key to its view model.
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
import jp.co.solvirel.smartmair.databinding.PasswordReminderBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel;

/**
 * パスワード再設定画面
 */
public class PasswordReminderFragment extends FragmentBase implements BackPressedListener {

    /** ログイン画面で入力されたメールアドレス */
    public static final String ARG_EMAIL_ADDRESS = "emailAddress";

    /**
     * Assigned in onCreateView and used by onBackPressed, so Back relies on the view having been
     * created.
     */
    private PasswordReminderViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("PasswordReminderFragment", "----- パスワード再設定画面に移動しました -----");

        mViewModel = ViewModelProviders.of(this).get(PasswordReminderViewModel.class);
        PasswordReminderBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.password_reminder, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        // 画面を再生成したときは入力中の内容を残す
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            // A missing bundle or key gives an empty string, so initialize never receives null
            // from here.
            mViewModel.initialize(bundle == null ? "" : bundle.getString(ARG_EMAIL_ADDRESS, ""));
        }
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Back is handed off entirely; the fragment does not pop the back stack itself.
        mViewModel.onBackButtonClick();
    }
}
