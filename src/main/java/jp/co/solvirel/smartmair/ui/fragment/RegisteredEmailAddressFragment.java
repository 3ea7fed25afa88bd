/*
 * Screen for the registered email address. The layout is data-bound to a
 * RegisteredEmailAddressViewModel scoped to this fragment. Once the view exists, initialize loads
 * the data the binding shows. A back press is routed to the ViewModel through BackPressedListener
 * instead of being handled here.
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
import jp.co.solvirel.smartmair.databinding.RegisteredEmailAddressBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.RegisteredEmailAddressViewModel;

/**
 * 登録メールアドレス画面
 */
public class RegisteredEmailAddressFragment extends FragmentBase implements BackPressedListener {

    /**
     * Set in onCreateView, so onViewCreated and onBackPressed rely on the view having been created
     * first.
     */
    private RegisteredEmailAddressViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("RegisteredEmailAddressFragment", "----- 登録メールアドレス画面に移動しました -----");

        // Scoping the ViewModel to this fragment lets the same instance survive configuration
        // changes for as long as the fragment lives.
        mViewModel = ViewModelProviders.of(this).get(RegisteredEmailAddressViewModel.class);
        RegisteredEmailAddressBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.registered_email_address, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initialize is called only after the binding holds the ViewModel, so the data it loads
        // reaches the bound views.
        super.onViewCreated(view, savedInstanceState);
        // 表示のたびに登録アドレスとメール送信抑制の状態を取得する
        mViewModel.initialize();
    }

    @Override
    public void onBackPressed() {
        // The ViewModel decides what a back press does on this screen.
        mViewModel.onBackButtonClick();
    }
}
