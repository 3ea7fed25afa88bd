/*
 * Carries one integer result value that Jackson reads from and writes to the JSON key "result"; a
 * missing key leaves it at 0.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetCalendarInfoResult {

  @JsonProperty("result")
  private int result;

  /**
   * getResult method
   *
   * @return result
   */
  @JsonProperty("result")
  public int getResult() {
    return this.result;
  }

  /**
   * setResult method
   *
   * @param data
   */
  @JsonProperty("result")
  public void setResult(int data) {
    this.result = data;
  }
}
