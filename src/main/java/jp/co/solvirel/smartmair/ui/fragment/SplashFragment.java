/*
 * Splash screen, data-bound to a SplashViewModel. onCreateView builds the binding, and
 * onViewCreated calls load, which carries out the start-up work the class comment describes.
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
import jp.co.solvirel.smartmair.databinding.SplashBinding;
import jp.co.solvirel.smartmair.viewModel.SplashViewModel;

/**
 * Splash screen: the first screen of every start. Once its view exists it loads the settings and
 * moves on to the first real screen.
 */
public class SplashFragment extends FragmentBase {

    /**
     * Assigned in onCreateView and used in onViewCreated, which the fragment lifecycle always
     * calls afterwards.
     */
    private SplashViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("SplashFragment", "----- スプラッシュ画面に移動しました -----");

        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);

        SplashBinding binding = DataBindingUtil.inflate(inflater, R.layout.splash, container, false);
        // Lets LiveData exposed by the ViewModel update the splash layout.
        binding.setLifecycleOwner(this);
        binding.setSplashViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // load runs after the binding is wired, so any state it publishes is shown, and again each
        // time the view is re-created.
        viewModel.load();
    }
}
