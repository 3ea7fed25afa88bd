/*
 * Request body for notifications in a given user language, with an optional information number.
 * Both constructors build contents themselves, so contents is never null after construction.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

public class RequestNotificationEntity {

  public Contents contents;

  public RequestNotificationEntity(String language) {
    contents = new Contents();
    contents.userLanguage = language;
  }

  /**
   * Also sets informationNo; the one-argument form leaves it null, so it is left out of the
   * output.
   */
  public RequestNotificationEntity(String language, String informationNo) {
    contents = new Contents();
    contents.userLanguage = language;
    contents.informationNo = informationNo;
  }

  public class Contents {
    /**
     * Private fields, so serialization reads them through the getters below.
     */
    private String userLanguage;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String informationNo;

    public String getUserLanguage() {
      return userLanguage;
    }
    public String getInformationNo() {
      return informationNo;
    }
    public void setUserLanguage(String language) {
      userLanguage = language;
    }
    public void setInformationNo(String informationNo) {
      this.informationNo = informationNo;
    }
  }
}
