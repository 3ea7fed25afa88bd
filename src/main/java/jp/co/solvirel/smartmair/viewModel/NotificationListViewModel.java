/*
 * Loads the notification list for the language in the app settings and hands it to the screen over
 * the EventBus. It also derives whether the unread badge should show. The request runs through
 * AirconListUseCase with the observer field as its callback, and the progress dialog shown at the
 * start is dismissed on every end path. Every observer callback that touches the UI goes through a
 * main-looper Handler. A network failure offers a retry that restarts the whole fetch, and any
 * other failure shows a plain error.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.GetInformationListEvent;
import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestNotificationEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.aircon.AirconListUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;

/**
 * お知らせ一覧画面のViewModel
 * The list is fetched in the app's language and handed to the screen as a GetInformationListEvent.
 */
public class NotificationListViewModel extends ViewModel {

    private static final String TAG = "NotificationListVM";

    /**
     * Starts as false and changes only through showBadgeView. That method uses postValue, so it
     * may be called from a worker thread.
     */
    public MutableLiveData<Boolean> isVisibleBadgeView;

    /**
     * The observer's callbacks may arrive on a worker thread, so the dialogs and EventBus posts
     * are moved onto the main thread through this Handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NotificationListViewModel() {
        isVisibleBadgeView = new MutableLiveData<>(false);
    }

    /**
     * お知らせ一覧取得
     */
    public void getNotificationList() {
        // Every observer end path dismisses this dialog again: onNext, onError and onComplete.
        // When both onNext and onComplete arrive, it is dismissed twice.
        MainActivity.showProgressDialogStatic();
        String language = new AppSettingRepository().getLanguage();
        new AirconListUseCase().getNotificationList(new RequestNotificationEntity(language), getNotificationListObserver);
    }

    /**
     * 未読バッジの表示切替
     */
    public void showBadgeView() {
        int number = new UnreadNotificationInformationRepository().getNumberOfUnread();
        // Example: with 3 unread notifications stored, true is posted and the badge shows; with 0,
        // false is posted.
        isVisibleBadgeView.postValue(number > 0);
    }

    /**
     * The same observer instance serves every call to getNotificationList, including retries from
     * the error dialog. The Disposable is not kept.
     */
    private final Observer<List<Info>> getNotificationListObserver = new Observer<List<Info>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<Info> infoList) {
            // Posted through the main looper, so the screen has registered by the time it arrives.
            handler.post(() -> {
                MainActivity.dismissProgressDialogStatic();
                EventBus.getDefault().post(new GetInformationListEvent(infoList));
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "getNotificationList.onError " + e);
            handler.post(() -> {
                MainActivity.dismissProgressDialogStatic();
                // Only a ConnectException gets the yes/no retry dialog. Choosing yes calls
                // getNotificationList again, which shows the progress dialog and re-reads the
                // language. Any other Throwable gets a single OK button and no retry.
                if (e instanceof ConnectException) {
                    AlertDialogs.showModalDialog(R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> getNotificationList(),
                            null,
                            null);
                } else {
                    AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_unexpected_error, R.string.button_ok);
                }
            });
        }

        // onComplete with no onNext before it means the list was empty. No event is posted then,
        // so the screen receives nothing.
        @Override
        public void onComplete() {
            // お知らせなし
            handler.post(MainActivity::dismissProgressDialogStatic);
        }
    };
}
