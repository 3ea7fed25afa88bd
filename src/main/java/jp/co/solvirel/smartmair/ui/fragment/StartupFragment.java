/*
 * Shows the startup screen: it binds a fragment-scoped StartUpViewModel to the start_up_fragment
 * layout and logs the move. It also makes the root view focusable so back-key events reach it,
 * while its own back handler ignores them.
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
import jp.co.solvirel.smartmair.databinding.StartUpFragmentBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.viewModel.StartUpViewModel;

public class StartupFragment extends FragmentBase implements BackPressedListener {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("StartUpFragment", "----- 起動画面に移動しました -----");
        
        // view model
        StartUpViewModel viewModel = ViewModelProviders.of(this).get(StartUpViewModel.class);
        
        StartUpFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.start_up_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        
        // Backキーを受け取れるようにフォーカスを設定する
        View v = binding.getRoot();
        // Focusable-in-touch-mode is set first because requestFocus fails on a view that cannot
        // take focus in touch mode.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        
        return v;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    /**
     * The back key is swallowed here with no action.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
