/*
 * Shows the account creation screen by binding the account_creation layout to an
 * AccountCreationViewModel scoped to this fragment. Each resume re-enables the register button
 * through the view model. The back key is handed to the view model rather than popping the back
 * stack here.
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
import jp.co.solvirel.smartmair.databinding.AccountCreationBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.AccountCreationViewModel;

/**
 * アカウント作成画面
 */
public class AccountCreationFragment extends FragmentBase
        implements BackPressedListener {

    private AccountCreationViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("StartUpFragment", "----- アカウント作成画面に移動しました -----");

        mViewModel = ViewModelProviders.of(this).get(AccountCreationViewModel.class);
        AccountCreationBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.account_creation, container, false);

        // Layout expressions that read LiveData from the view model only refresh the views once a
        // lifecycle owner is set, so this must come before the root view is shown.
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning from another screen sets the
        // register button back to true.
        mViewModel.setRegisterBtn(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        mViewModel.backButtonClick();
    }
}
