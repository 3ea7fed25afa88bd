/*
 * Shows the detail screen for one air conditioner, identified by the airconId and modelNo
 * arguments, and opens the favorite, option, weekly timer, calendar, electricity and operation
 * graph screens, each pushed onto the back stack under the name airconDetailFragment. The
 * navigation handlers pass MainActivity's short operation throttle and then do nothing while the
 * view model reports a status edit in progress; the operation graph handler only makes the edit
 * check. The view model's async-done LiveData blocks window touches until its task finishes and
 * then starts its cycle update. onResume starts the Wi-Fi monitor and fetches the aircon info, and
 * onPause and onDetach stop the shared DelayTaskTimer and lift the touch block.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.AirconDetailFragmentBinding;
import jp.co.solvirel.smartmair.network.WifiNetworkMonitorController;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.viewModel.AirconDetailViewModel;

/**
 * エアコン詳細画面
 */
public class AirconDetailFragment extends FragmentBase
        implements BackPressedListener {

    private static final String TAG = "AirconDetailFragment";

    private AirconDetailViewModel mViewModel;
    private int modelNo;
    /**
     * Read once from the view model in onCreateView. Values 1 and 2 enable the favorite and option
     * screens; only 2 enables the weekly timer and calendar screens.
     */
    private int mode;
    /**
     * Stays null when no arguments are given. onResume and the Wi-Fi observer skip their fetches
     * in that case.
     */
    private String airconId;
    private WifiNetworkMonitorController wifiNetworkMonitorController;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        mViewModel = ViewModelProviders.of(this).get(AirconDetailViewModel.class);
        AirconDetailFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.aircon_detail_fragment, container, false);
        binding.setLifecycleOwner(this);

        // With no argument bundle, airconId stays null and modelNo stays 0. Bundle.getInt also
        // returns 0 when the key is absent, so a missing modelNo gives the same 0.
        Bundle args = getArguments();
        airconId = null;
        if (args != null) {
            airconId = args.getString("airconId");
        }
        mViewModel.setAirconId(airconId);
        modelNo = 0;
        if (args != null) {
            modelNo = args.getInt("modelNo");
        }
        mViewModel.setModelNo(modelNo);

        binding.setAirconDetailViewModel(mViewModel);

        // mode is taken before initViewModel and is not read again in this class. The click
        // handlers below all test this snapshot.
        mode = mViewModel.getMode();
        mViewModel.initViewModel(this);

        wifiNetworkMonitorController = WifiNetworkMonitorController.getInstance();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button buttonBack = view.findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener((View v) -> onClickBackButton());

        Button buttonFavorite3 = view.findViewById(R.id.buttonSave3);
        // Opens on long press only. Returning true consumes the press, even when it is throttled
        // or ignored; false is returned only when mode is neither 1 nor 2, which leaves the event
        // unconsumed.
        buttonFavorite3.setOnLongClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return true;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToFavorite1", "操作が無視されました");
                return true;
            }

            if (mode == 1 ||
                    mode == 2) {
                // Passes 1 as the second argument for this button; the buttonSave4 handler below
                // passes 2 and is otherwise the same.
                FavoriteFragment favoriteFragment = FavoriteFragment.getInstance(airconId, 1, mViewModel.getModelNo());
                FragmentManager fm = getFragmentManager();
                // getFragmentManager returns null when the fragment is not attached, and then no
                // transaction is committed.
                if (fm != null) {
                    fm.beginTransaction()
                            .replace(R.id.container, favoriteFragment, "")
                            .addToBackStack("airconDetailFragment")
                            .commit();
                }
                return true;
            }
            return false;
        });
        Button buttonFavorite4 = view.findViewById(R.id.buttonSave4);
        buttonFavorite4.setOnLongClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return true;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToFavorite2", "操作が無視されました");
                return true;
            }

            if (mode == 1 ||
                    mode == 2) {
                FavoriteFragment favoriteFragment = FavoriteFragment.getInstance(airconId, 2, mViewModel.getModelNo());
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction()
                            .replace(R.id.container, favoriteFragment, "")
                            .addToBackStack("airconDetailFragment")
                            .commit();
                }
                return true;
            }
            return false;
        });

        Button buttonOption = view.findViewById(R.id.move_option);
        buttonOption.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToOptionButton", "操作が無視されました");
                return;
            }

            // No navigation happens for any other mode, and there is no feedback to the user.
            if (mode == 1 ||
                    mode == 2) {
                OptionSettingFragment optionFragment
                        = new OptionSettingFragment();
                Bundle arg = new Bundle();
                arg.putString("airconInfoId", airconId);
                // モデルNOを渡す
                arg.putInt("modelNo", mViewModel.getModelNo());

                arg.putInt("updateObject", 0);
                optionFragment.setArguments(arg);

                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction()
                            .replace(R.id.container, optionFragment, "")
                            .addToBackStack("airconDetailFragment")
                            .commit();
                }
            }
        });

        Button buttonWeeklyTimer = view.findViewById(R.id.move_weekly_timer);
        buttonWeeklyTimer.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToWeeklyTimerButton", "操作が無視されました");
                return;
            }

            // This handler and the calendar handler only act in mode 2, unlike the favorite and
            // option handlers, which also accept mode 1.
            if (mode == 2) {
                WeeklyTimerFragment fragment = WeeklyTimerFragment.getInstance(mViewModel.getModelNo());
                Bundle arg = new Bundle();
                arg.putString("airconId", airconId);
                // モデルNOを渡す
                arg.putInt("modelNo", mViewModel.getModelNo());
                fragment.setArguments(arg);
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, "")
                        .addToBackStack("airconDetailFragment")
                        .commit();
            }

        });

        Button buttonCalender = view.findViewById(R.id.move_calender);
        buttonCalender.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToCalenderButton", "操作が無視されました");
                return;
            }

            if (mode == 2) {
                CalendarFragment fragment = new CalendarFragment();
                Bundle arg = new Bundle();
                arg.putString("airconId", airconId);

                fragment.setArguments(arg);

                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, "")
                        .addToBackStack("airconDetailFragment")
                        .commit();
            }
        });


        Button buttonElectric = view.findViewById(R.id.move_electric);
        buttonElectric.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d(TAG + "#moveToElectricButton", "操作が無視されました");
                return;
            }

            // This opens the electricity graph whenever the view model's enabledElectricBtn
            // LiveData holds true; mode is not tested.
            if ((mViewModel.enabledElectricBtn.getValue())) {

                UsedElectricityBillGraphFragment fragment = new UsedElectricityBillGraphFragment();
                Bundle arg = new Bundle();
                arg.putString("airconId", airconId);

                fragment.setArguments(arg);

                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction()
                            .replace(R.id.container, fragment, "")
                            .addToBackStack("airconDetailFragment")
                            .commit();
                }
            }
        });

        // 運転状態グラフボタン
        final Button move_operation_data_graph = view.findViewById(R.id.move_operation_data_graph);
        // This is guarded only by the status-edit check, and it opens the graph in every mode.
        move_operation_data_graph.setOnClickListener((View v) -> {
            if (mViewModel.hasAirconStatusEditing()) {
                // 動作状態変更中は全ての操作を無視する。
                Log.d("AirconDetailFragment#moveToElectricButton", "操作が無視されました");
                return;
            }

            OperationDataGraphFragment fragment = new OperationDataGraphFragment();
            Bundle arg = new Bundle();
            arg.putString("airconId", airconId);
            fragment.setArguments(arg);

            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction()
                    .replace(R.id.container, fragment, "")
                    .addToBackStack("airconDetailFragment")
                    .commit();
            }
        });


        // 通知エリアをタップしたときの処理
        LinearLayout notification = view.findViewById(R.id.aircon_detail_notification);
        notification.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            // Opens the error help page from a string resource in whatever app handles
            // ACTION_VIEW. resolveActivity returns null when no app can handle it, and then the
            // tap does nothing.
            Uri uri = Uri.parse(getString(R.string.url_pattern_aircon_detail_error));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
                startActivity(intent);
            }
        });

        // コールセンターへの電話
        LinearLayout callcenter = view.findViewById(R.id.aircon_detail_contact_callcenter);
        callcenter.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            // Hyphens are removed from the resource number before it is put into the tel: URI, so
            // "12-34" becomes "tel:1234".
            Uri uri = Uri.parse("tel:" +
                    getResources().getString(R.string.phone_number_to_callcenter).replace("-", ""));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
                // The dialer is only opened from the dialog's button, after the user confirms.
                // ACTION_DIAL shows the number in the dialer without placing the call.
                mViewModel.showConfirmCallCallcenterDialog((dialog, which) -> startActivity(intent));
            }
        });

        // The owner here is the fragment itself, not the view lifecycle. While the view model's
        // task is running (false), the whole activity window ignores touches. When the task
        // finishes (true), the block is lifted and periodic updating starts.
        mViewModel.getAsyncTaskDone().observe(this, (Boolean isDone) -> {
            if (isDone) {
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                mViewModel.startCycleUpdate();
            } else {
                if (getActivity() != null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });


        // On any trigger other than CONNECTED, the trigger is set back to CONNECTED first. That
        // re-notifies this observer, and the check above then ignores the repeat, so each change
        // is handled once. The Wi-Fi interface info is then refreshed, unless a progress dialog is
        // showing or the view model is in an internal status update.
        wifiNetworkMonitorController.getConnectTrigger().observe(getViewLifecycleOwner(), (WifiNetworkMonitorController.ConnectTrigger connectTrigger) -> {
            if (connectTrigger != WifiNetworkMonitorController.ConnectTrigger.CONNECTED) {
                WifiNetworkMonitorController.getInstance().setConnectTrigger(WifiNetworkMonitorController.ConnectTrigger.CONNECTED);
                if (MainActivity.instance.isShowingProgressDialog() || mViewModel.isUpdateAirconStatusFromInternal()) {
                    // 通信中は状態更新しない。
                    
                } else {
                    if (airconId != null) {
                        mViewModel.refreshWifiInterfaceInfo(airconId);
                    }
                }
            }
        });

        // Taking focus on the root view lets key events reach this fragment's view.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stop() in onPause, so the monitor only runs while this screen is in the
        // foreground.
        wifiNetworkMonitorController.start();
        mViewModel.resetReloadCounter();

        // A fetch is not started while a progress dialog is showing or an internal status update
        // is running, so it does not overlap ongoing communication.
        if (MainActivity.instance.isShowingProgressDialog() || mViewModel.isUpdateAirconStatusFromInternal()) {
            // 通信中は状態更新しない。
            
        } else {
            if (airconId != null) {
                mViewModel.getAirconInfo(airconId, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel != null) {
            // DelayTaskTimer is stopped through a static call. The mViewModel check only confirms
            // that onCreateView has run.
            DelayTaskTimer.stopDelayTask();
        }
        wifiNetworkMonitorController.stop();

        if (getActivity() != null) {
            // Clearing the flag here means that leaving the screen mid-task does not leave the
            // activity window unable to take touches.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mViewModel != null) {
            DelayTaskTimer.stopDelayTask();
        }

        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onBackPressed() {
        onClickBackButton();
    }

    /**
     * Shared by the on-screen back button and the system back key, so both follow the same
     * throttle and edit checks.
     */
    private void onClickBackButton() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        if (mViewModel.hasAirconStatusEditing()) {
            // 動作状態変更中は全ての操作を無視する。
            Log.d("AirconDetailFragment#buttonBack", "操作が無視されました");
            return;
        }
        // Pops every entry down to and including the most recent one named airconListFragment, in
        // one step. If no entry has that name, nothing is popped.
        getFragmentManager().popBackStack("airconListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
