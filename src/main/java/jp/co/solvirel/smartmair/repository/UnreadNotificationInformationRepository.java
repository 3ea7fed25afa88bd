/*
 * Thin wrapper over UnreadNotificationInformationDao for per-notice unread state: counting unread
 * notices, marking all or one, looking up by notice id, inserting and listing. Each method is a
 * single DAO call with no added logic.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.UnreadNotificationInformationDao;
import jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 未読お知らせ情報
 */
public class UnreadNotificationInformationRepository {

  private final UnreadNotificationInformationDao dao;

  public UnreadNotificationInformationRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).unreadNotificationInformationDao();
  }

  public int getNumberOfUnread() {
    return dao.getNumberOfUnread();
  }

  public void updateAllNotified() {
    dao.updateAllNotified();
  }

  public void updateRead(String noticeId) {
    dao.updateRead(noticeId);
  }

  public UnreadNotificationInformationEntity findById(String noticeId) {
    // The notice id is passed through unchanged, so the result is whatever row findById matches
    // for it.
    return dao.findById(noticeId);
  }

  public void insert(UnreadNotificationInformationEntity entity) {
    dao.insert(entity);
  }

  public List<UnreadNotificationInformationEntity> getAll() {
    return dao.getAll();
  }
}
