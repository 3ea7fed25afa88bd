/*
 * Operations on stored per-notice records: insert and delete, setting notified and read flags,
 * lookup by notice id, listing all records, and counting unread notices.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity;

public interface UnreadNotificationInformationDao {
    void insert(UnreadNotificationInformationEntity item);

    void delete(UnreadNotificationInformationEntity item);

    void deleteAll();

    void updateAllNotified();

    void updateNotified(String noticeId);

    void updateRead(String noticeId);

    List<UnreadNotificationInformationEntity> getAll();

    UnreadNotificationInformationEntity findById(String noticeId);

    int getNumberOfUnread();

    boolean getNotified(String noticeId);
}
