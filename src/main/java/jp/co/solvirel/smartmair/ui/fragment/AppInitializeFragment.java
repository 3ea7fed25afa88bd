/*
 * App initialize screen that inflates app_initialize through data binding, binds it to an
 * AppInitializeViewModel scoped to this fragment, and hands the device back button to that view
 * model.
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
import jp.co.solvirel.smartmair.databinding.AppInitializeBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.AppInitializeViewModel;

/**
 * [アプリ初期化] 画面
 */
public class AppInitializeFragment extends FragmentBase implements BackPressedListener {
    /**
     * Kept in a field so onBackPressed can reach it. It is set in onCreateView, which must run
     * before any back press.
     */
    private AppInitializeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AppInitializeFragment", "----- アプリ初期化画面に移動しました -----");

        viewModel = ViewModelProviders.of(this).get(AppInitializeViewModel.class);

        AppInitializeBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_initialize, container, false);
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets LiveData in the view model update the layout while this
        // fragment's lifecycle is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        viewModel.onBack();
    }
}
