/*
 * Shows the air conditioner list in a RecyclerView, as a single column or as a grid depending on
 * the column-count argument. The adapter is rebuilt each time a GetAirconListEvent arrives through
 * EventBus. onResume starts Wi-Fi detection, registers for events and then takes one start-up
 * action: show a pending error dialog, search for unregistered units for an instruction root, or
 * reload the list. onPause undoes all of this. The search button is shown only outside demo mode
 * with Wi-Fi detected, and the view model's refreshSearchButtonStatus LiveData acts as a request
 * and acknowledge flag for checking that again. The host context must implement
 * OnListFragmentInteractionListener, which is given to every adapter.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.GetAirconListEvent;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.adapter.AirconListRecyclerViewAdapter;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.viewModel.AirconListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * エアコン一覧画面です。
 */
public class AirconListFragment extends FragmentBase
        implements BackPressedListener {

    private static final String TAG = "AirconListFragment";

    public static final String BUNDLE_KEY_IS_INSTRUCTION_ROOT = "instructionRoot";

    public static final String BUNDLE_KEY_ERROR_MESSAGE = "errorMessage";
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 1, which gives a vertical linear list; any value of 1 or less does the same in
     * setAdapter.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    /**
     * Read from the arguments and used once, on the first qualifying onResume, then cleared.
     */
    private String instructionRoot = null;

    private AirconListViewModel airconListViewModel;
    /**
     * Kept as a boxed Integer so that null can mean no error message. It is cleared after the
     * dialog has been shown once.
     */
    private Integer errorMessageId = null;

    private WifiDetectionService wifiDetectionService;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments are supplied through newInstance instead.
     */
    public AirconListFragment() {
    }

    public static AirconListFragment newInstance(int columnCount) {
        AirconListFragment fragment = new AirconListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every argument key is optional. The containsKey guards matter because getInt would
        // return 0 for a missing key, and that 0 would be taken as a column count or an error
        // message id.
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_COLUMN_COUNT)) {
                mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            }
            if (getArguments().containsKey(BUNDLE_KEY_IS_INSTRUCTION_ROOT)) {
                instructionRoot = getArguments().getString(BUNDLE_KEY_IS_INSTRUCTION_ROOT);
            }
            if (getArguments().containsKey(BUNDLE_KEY_ERROR_MESSAGE)) {
                errorMessageId = getArguments().getInt(BUNDLE_KEY_ERROR_MESSAGE);
            }
        }

        wifiDetectionService = WifiDetectionService.getInstance();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airconlist_list, container, false);

        airconListViewModel = ViewModelProviders.of(this).get(AirconListViewModel.class);

        // タッチイベントを消費する
        view.setOnTouchListener((View v, MotionEvent e) -> true);

        ImageButton reloadButton = view.findViewById(R.id.imageButtonReload);
        // メニューボタン
        ImageButton menuButton = view.findViewById(R.id.menuButton);
        menuButton.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            MainActivity.instance.openMenu();
            DelayTaskTimer.stopDelayTask();
        });


        final Button searchButton = view.findViewById(R.id.buttonUnregisterAirConditioner);
        searchButton.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }

            airconListViewModel.searchBtnClick();
        });

        reloadButton.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            // The reload goes through the restart LiveData. postValue delivers the value on the
            // main thread to the observer below.
            airconListViewModel.restart.postValue(true);
        });

        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // 再読み込みボタン押下時の処理
        airconListViewModel.restart.observe(getViewLifecycleOwner(), (Boolean bool) -> {
            if (bool) {
                wifiDetectionService.restart();
                airconListViewModel.restart.postValue(false);
                airconListViewModel.getAirconList();
            }
        });

        airconListViewModel.getAsyncTaskDone().observe(getViewLifecycleOwner(), (Boolean isDone) -> {
            if (isDone) {
                airconListViewModel.startCycleUpdate();
            }
        });

        final ImageView badgeView = view.findViewById(R.id.badge_view);
        // The badge starts hidden and becomes visible only when the view model's badgeView
        // LiveData emits true.
        if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
        airconListViewModel.badgeView.observe(getViewLifecycleOwner(), (Boolean enabledNotification) -> {
            if (badgeView != null) {
                if (enabledNotification) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
            }
        });

        // 検索ボタンの表示/非表示
        airconListViewModel.refreshSearchButtonStatus.observe(getViewLifecycleOwner(), (AirconListViewModel.RefreshSearchButtonStatus status) -> {
            // REFRESHED is the acknowledgement that refreshSearchButtonVisibility posts itself.
            // Returning here keeps that post from starting the refresh again, which would loop
            // without end.
            if (status == AirconListViewModel.RefreshSearchButtonStatus.REFRESHED) {
                return;
            }

            refreshSearchButtonVisibility();
        });

        // エラーメッセージ指定がない場合は初期一覧を表示する
        if (errorMessageId == null) {
            List<AirconList> airconLists = airconListViewModel.getDefaultAirconList();
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
            setAdapter(recyclerView,
                    new AirconListRecyclerViewAdapter(airconLists, airconListViewModel, mListener));
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        wifiDetectionService.start();

        refreshSearchButtonVisibility();

        // Registration here is paired with unregister in onPause. EventBus throws if the same
        // subscriber is registered twice, so the pairing must be kept.
        EventBus.getDefault().register(this);
        airconListViewModel.resetReloadCounter();

        // The branches are ordered so that only one start-up action runs per resume: a pending
        // error dialog comes first, then the instruction search, then a normal list reload.
        if (airconListViewModel.isShowInitialErrorDialog()) {
            // 初期エラーダイアログ表示中は何もしない。
        } else {
            if (errorMessageId != null) {
                airconListViewModel.showInitialErrorDialog(errorMessageId);
                // 初回しか表示しないためクリアしておく。
                errorMessageId = null;
            } else if (instructionRoot != null) {
                airconListViewModel.doSearchNonRegisteredAircon(instructionRoot);
                instructionRoot = null;
            } else {
                airconListViewModel.searchBtnReset();
                // A reload is skipped while a progress dialog is showing or the search-complete
                // dialog is open.
                if (MainActivity.instance.isShowingProgressDialog() ||
                        airconListViewModel.isShowSearchAirconCompleteDialog()) {
                    // 通信中またはエアコン登録が完了した場合は更新処理しない。
                } else {
                    airconListViewModel.getAirconList();
                    if (AirconApp.getInstance().getMode() != null && AirconApp.getInstance().getMode() != 0) {
                        airconListViewModel.setCanDoUnreadNotification(true);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        wifiDetectionService.stop();
        EventBus.getDefault().unregister(this);
        DelayTaskTimer.stopDelayTask();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        DelayTaskTimer.stopDelayTask();
    }

    @Subscribe
    public void onEvent(final GetAirconListEvent event) {
        // EventBus delivers a plain @Subscribe event on the thread that posted it, so the view
        // work is moved to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // The view may already be destroyed by the time the posted runnable runs, so in that
            // case the event is dropped.
            if (getView() == null) {
                Log.d(TAG, "AirconListFragment#onEvent/getView is null.");
                return;
            }
            View view = getView();

            refreshSearchButtonVisibility();

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
            setAdapter(recyclerView,
                    new AirconListRecyclerViewAdapter(event.getAirconLists(), airconListViewModel, mListener));
        });
    }

    /**
     * A new layout manager and adapter are installed on every call, so each event replaces the
     * whole list rather than updating items in place.
     */
    private void setAdapter(final RecyclerView recyclerView, final AirconListRecyclerViewAdapter airconListRecyclerViewAdapter) {
        // Set the adapter
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        }
        recyclerView.setAdapter(airconListRecyclerViewAdapter);
    }

    @Override
    public void onBackPressed() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // The delay task is stopped before the activity is finished, so no delayed work runs after
        // leaving the app's main list.
        DelayTaskTimer.stopDelayTask();
        MainActivity.instance.doFinish();
    }

    private void refreshSearchButtonVisibility() {
        View view = getView();
        if (view == null) {
            Log.d(TAG, "refreshSearchButtonVisibility getView() == null");
            return;
        }
        // デモ時またはWiFi未接続時は検索ボタンを非表示にする。
        final Button searchButton = view.findViewById(R.id.buttonUnregisterAirConditioner);
        // Demo mode or an undetected Wi-Fi connection makes the search button INVISIBLE, which
        // keeps its layout space.
        if (Constants.isDemo() || !wifiDetectionService.isWifiFlag()) {
            searchButton.setVisibility(View.INVISIBLE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
        }
        // Posts the acknowledgement that the refreshSearchButtonStatus observer checks for, so a
        // later non-REFRESHED value triggers one re-check.
        airconListViewModel.refreshSearchButtonStatus.postValue(AirconListViewModel.RefreshSearchButtonStatus.REFRESHED);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Called with the tapped list item and the listener for the positive button of a dialog
         * the host may show.
         */
        void onListFragmentInteraction(AirconList item, DialogInterface.OnClickListener positiveListener);
    }
}
