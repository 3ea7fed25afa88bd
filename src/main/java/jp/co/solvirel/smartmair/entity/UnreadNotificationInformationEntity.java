/*
 * Records the state of one notice: whether it has been notified and whether it has been read, plus
 * an update timestamp. The three-argument constructor stamps the time itself, while the no-arg one
 * leaves everything at defaults for setters to fill.
 */
package jp.co.solvirel.smartmair.entity;

import jp.co.solvirel.smartmair.util.GetTimeStamp;

public class UnreadNotificationInformationEntity {

    // NoticeId
    private String noticeId;

    // Already send notification or not
    private boolean isNotified;

    // Already read or not
    private boolean isRead;

    // Timestamp
    private Integer updateTime;


    //<editor-fold desc="constractor">
    /**
     * コンストラクタ(デフォルトコンストラクタ)
     */
    public UnreadNotificationInformationEntity() {
    }

    /**
     * コンストラクタ
     * @param noticeId
     * @param isNotifiedFlag
     * @param isReadFlag
     */
    public UnreadNotificationInformationEntity(String noticeId, boolean isNotifiedFlag, boolean isReadFlag) {
        this.noticeId = noticeId;
        this.isNotified = isNotifiedFlag;
        this.isRead = isReadFlag;
        // Takes the current time from GetTimeStamp. The no-arg constructor skips this, so
        // updateTime stays null and both flags stay false there.
        this.updateTime = GetTimeStamp.getTimeStamp();
    }
    //</editor-fold>


    //<editor-fold desc="get/set">
    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Accessor names follow the boolean bean pattern, isNotified and setNotified, even though the
     * field itself is also named isNotified.
     */
    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        this.isNotified = notified;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }
    //</editor-fold>

}
