/*
 * Jackson binding of the reply with unknown keys ignored. result is a primitive int, so a reply
 * missing it reads as 0, never null.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The unit's reply to updateAccountInfo; 2 means no more accounts fit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseUpdateAccountInfoEntity {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(final int result) {
        this.result = result;
    }
}
