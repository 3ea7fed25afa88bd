package jp.co.solvirel.smartmair.presenter.subPresenter;

/**
 * 未読お知らせ確認の結果通知
 */
public interface UnreadNotificationPresenterInterface {

    /**
     * @param error                    エラー種別 (none: 正常)
     * @param isShowUnreadNotification 未通知の未読お知らせがあるか
     * @param numberOfUnread           未読お知らせ件数
     * @param isShowBadgeView          未読バッジを表示するか
     */
    void doneUnreadNotification(UnreadNotificationPresenter.ErrorType error,
                                boolean isShowUnreadNotification,
                                int numberOfUnread,
                                boolean isShowBadgeView);
}
