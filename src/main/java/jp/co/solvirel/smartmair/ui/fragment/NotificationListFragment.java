/*
 * Shows the notification list. When the view is built, the view model fetches the list and shows
 * the badge. The menu button opens the menu, and tapping an item opens NotificationDetailFragment
 * with that item's information number. The fragment is subscribed to the default EventBus only
 * between onResume and onPause. GetInformationListEvent results are moved to the main thread and
 * bound only when the list is not empty. The back key pops the back stack and then shows
 * AirconListFragment.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.NotificationListBinding;
import jp.co.solvirel.smartmair.event.GetInformationListEvent;
import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.adapter.InfoListView;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.NotificationListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationListFragment extends FragmentBase implements BackPressedListener {

    /**
     * Kept as a field because onEvent sets the list on the binding after the view has been
     * created.
     */
    private NotificationListBinding binding;
    private NotificationListViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(NotificationListViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_list, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        mViewModel.getNotificationList();
        mViewModel.showBadgeView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu tap is throttled through canActionButtonOperation with the SHORT delay type
        // before the menu opens.
        ImageButton menuBtn = view.findViewById(R.id.notification_list_menu_btn);
        menuBtn.setOnClickListener(v -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            MainActivity.instance.openMenu();
        });

        // Focusable in touch mode is required for requestFocus on the root view to succeed on a
        // touch device.
        view.setFocusableInTouchMode(true);
        // ルートビューにフォーカスを当てる
        view.requestFocus();

        InfoListView notificationList = view.findViewById(R.id.notification_list);
        notificationList.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register and unregister are paired across onResume and onPause. EventBus throws if an
        // object that is already registered registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Assigned when the fragment is constructed and attached to the list in onViewCreated. A tap
     * that fails the throttle does nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener = (parent, clickedView, position, id) -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        ListView listView = (ListView) parent;
        // クリックされたアイテムを取得
        Info info = (Info) listView.getItemAtPosition(position);

        // infoNoをNotificationDetailFragmentへ渡す
        Bundle args = new Bundle();
        args.putString("infoNo", info.getInformationNo());

        // 詳細画面へ遷移
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        fragment.setArguments(args);
        // A new detail fragment is created for each tap, carrying only the information number in
        // its arguments.
        MainActivity.instance.transitFragment(fragment);
    };

    /**
     * お知らせ リスト イベント取得
     */
    @Subscribe
    public void onEvent(final GetInformationListEvent e) {
        // A @Subscribe without a threadMode is delivered on the posting thread, so the binding
        // update is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            List<Info> list = e.getInformationList();
            // An empty result leaves the list that is already bound unchanged; getInformationList
            // must not return null here.
            if (!list.isEmpty()) {
                binding.setInfoList(list);
            }
        });
    }

    /**
     * 本体のBackButtonが押下されたときの処理
     */
    @Override
    public void onBackPressed() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // The back stack is popped with a null tag before the aircon list is pushed, instead of
        // simply returning to the previous entry.
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new AirconListFragment());
    }
}
