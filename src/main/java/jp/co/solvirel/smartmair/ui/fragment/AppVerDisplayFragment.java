/*
 * Shows the app version screen. It inflates a data-bound layout around a view model scoped to this
 * fragment and passes the Back key to that view model, so the screen's behaviour lives there.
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
import jp.co.solvirel.smartmair.databinding.AppVerDisplayBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.AppVerDisplayViewModel;

/**
 * [バージョン表示] 画面
 */
public class AppVerDisplayFragment extends FragmentBase implements BackPressedListener {
    /**
     * Assigned in onCreateView. onBackPressed dereferences it, so Back must not arrive before the
     * view has been created.
     */
    private AppVerDisplayViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AppVerDisplayFragment", "----- バージョン表示画面に移動しました -----");

        viewModel = ViewModelProviders.of(this).get(AppVerDisplayViewModel.class);

        AppVerDisplayBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_ver_display, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Back is handed off entirely; this fragment never pops the back stack itself.
        viewModel.onBackButtunClick();
    }
}
