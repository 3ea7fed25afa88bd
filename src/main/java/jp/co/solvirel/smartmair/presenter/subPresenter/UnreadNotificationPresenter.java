/*
 * Fetches the notice list in the app's language through AirconListUseCase and merges it into the
 * local unread-notice table. The counts are then reported through doneUnreadNotification. Success
 * goes through done, which reads the table back. An error leaves the table untouched but still
 * reports the counts already stored.
 */
package jp.co.solvirel.smartmair.presenter.subPresenter;

import android.util.Log;

import java.net.ConnectException;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity;
import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestNotificationEntity;
import jp.co.solvirel.smartmair.usecase.aircon.AirconListUseCase;

/**
 * 未読お知らせ確認
 * Reads the notices from the cloud, records the ones not seen before in
 * unread_notification_information (read if they are in the view history), and reports how many
 * are unread and whether any of them has not been announced yet.
 */
public class UnreadNotificationPresenter {

    private static final String TAG = "UnreadNotificationPresenter";

    public enum ErrorType {
        none,
        notConnected,
        failed
    }

    /**
     * All state lives in the table rather than in fields, so results carry over between presenter
     * instances.
     */
    private final UnreadNotificationInformationRepository repository = new UnreadNotificationInformationRepository();

    public void doUnreadNotification(final UnreadNotificationPresenterInterface listener) {
        String language = new AppSettingRepository().getLanguage();
        new AirconListUseCase().getNotificationList(new RequestNotificationEntity(language), new Observer<List<Info>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<Info> infoList) {
                for (Info info : infoList) {
                    // Only new notice numbers are inserted. Rows already present keep their stored
                    // flags, so a notice once read or announced is not reset by a later fetch.
                    if (repository.findById(info.getInformationNo()) == null) {
                        repository.insert(new UnreadNotificationInformationEntity(
                                info.getInformationNo(), false, info.isViewedFlag()));
                    }
                }
                done(listener);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "doUnreadNotification.onError " + e);
                ErrorType error = e instanceof ConnectException ? ErrorType.notConnected : ErrorType.failed;
                // The unread count still comes from the table, so the badge stays current;
                // isShowUnreadNotification is always false on this path.
                int numberOfUnread = repository.getNumberOfUnread();
                listener.doneUnreadNotification(error, false, numberOfUnread, numberOfUnread > 0);
            }

            @Override
            public void onComplete() {
                // お知らせなし
                done(listener);
            }
        });
    }

    private void done(final UnreadNotificationPresenterInterface listener) {
        // Becomes true at the first row that is neither read nor notified. Rows (read, not
        // notified) and (unread, notified) together give false.
        boolean hasNotNotified = false;
        for (UnreadNotificationInformationEntity entity : repository.getAll()) {
            if (!entity.isRead() && !entity.isNotified()) {
                hasNotNotified = true;
                break;
            }
        }
        int numberOfUnread = repository.getNumberOfUnread();
        // The badge flag is simply numberOfUnread > 0.
        listener.doneUnreadNotification(ErrorType.none, hasNotNotified, numberOfUnread, numberOfUnread > 0);
    }
}
