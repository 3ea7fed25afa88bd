/*
 * News item with a number, a subject and a display date that are fixed at construction. The raw
 * telegram date, read state, body text and link name and URL are filled in later through setters.
 * Until then the text and link fields are null and viewedFlag is false, so an item counts as
 * unread unless it is explicitly marked as viewed.
 */
package jp.co.solvirel.smartmair.model;

/**
 * お知らせ
 */
public class Info {

    private final String informationNo;
    private final String informationSubject;
    // 表示用の公開日
    private final String releaseDate;
    // 電文の公開日 (yyyy/MM/dd)
    private String releaseDateRaw;
    // 既読かどうか
    private boolean viewedFlag;
    private String informationText;
    private String linkName;
    private String linkUrl;

    public Info(final String informationNo, final String informationSubject, final String releaseDate) {
        this.informationNo = informationNo;
        this.informationSubject = informationSubject;
        this.releaseDate = releaseDate;
    }

    public String getInformationNo() {
        return informationNo;
    }

    public String getInformationSubject() {
        return informationSubject;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDateRaw(final String releaseDateRaw) {
        this.releaseDateRaw = releaseDateRaw;
    }

    public boolean isViewedFlag() {
        return viewedFlag;
    }

    public void setViewedFlag(final boolean viewedFlag) {
        this.viewedFlag = viewedFlag;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(final String informationText) {
        this.informationText = informationText;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(final String linkName) {
        this.linkName = linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(final String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
