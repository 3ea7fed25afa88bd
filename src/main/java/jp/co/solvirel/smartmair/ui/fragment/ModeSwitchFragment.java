/*
 * Hosts the operation-mode switching screen. An optional int starting-screen code from the
 * arguments is converted to Constants.ScreenType and given to the view model before initialize,
 * and then the layout is bound. The root view takes focus once it is created. The device back key
 * is ignored while the view model's back-button visibility is FALSE; otherwise the view model
 * moves to app settings. It extends Fragment directly rather than FragmentBase.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.ModeSwitchFagmentBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.ModeSwitchViewModel;

/**
 * [操作モード切替画面] 画面
 */
public class ModeSwitchFragment extends Fragment implements BackPressedListener {
    private ModeSwitchViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AirconAppDebugLog:StartUpFragment", "----- 操作モード切替画面に移動しました -----");

        mViewModel = ViewModelProviders.of(this).get(ModeSwitchViewModel.class);

        // get argument.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("startingPointScreen")) {
                // The starting screen arrives as an int code and is converted to a ScreenType
                // before it reaches the view model.
                Constants.ScreenType screenType = Constants.ScreenType.valueOf(bundle.getInt("startingPointScreen"));
                mViewModel.setStartingPointScreen(screenType);
            }
        }
        // initialize is called after the starting screen, when one is present, has been set on the
        // view model.
        mViewModel.initialize();
        ModeSwitchFagmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.mode_switch_fagment, container, false);

        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A view must be focusable in touch mode for requestFocus to succeed on a touch device.
        view.setFocusableInTouchMode(true);
        // ルートビューにフォーカスを当てる
        view.requestFocus();
    }

    /**
     * 本体のBackButtonが押下されたときの処理
     */
    @Override
    public void onBackPressed() {
        // 非表示の場合は戻る動作を行わない
        if (Boolean.FALSE.equals(mViewModel.getIsButtonBackVisibility().getValue())) {
            // This return is reached only when the value is exactly FALSE. A null value, before
            // the LiveData has been set, lets the back action go ahead.
            return;
        }
        Log.d("AirconAppDebugLog:" + getClass(), "--- BackButton Click ---");

        // アプリ設定画面に遷移
        mViewModel.clickMoveAppSetting();
    }
}
