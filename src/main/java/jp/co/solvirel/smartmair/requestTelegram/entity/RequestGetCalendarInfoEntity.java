/*
 * Request body whose contents object, created by the constructor, carries an airconId and a
 * calendarDate string.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

public class RequestGetCalendarInfoEntity {

  public Content contents;

  public RequestGetCalendarInfoEntity() {
    contents = new Content();
  }

  public class Content {
    public String airconId;
    public String calendarDate;
  }

}
