package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.UnreadNotificationInformationDao;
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
}
