/*
 * Bound with unknown keys ignored. Because result is a primitive int, an absent result reads as 0,
 * which is neither busy nor a failure code.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The unit's reply to updateFirmware; 1 means busy (wait and retry), 91 to 93 are failures.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseUpdateFirmwareEntity {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(final int result) {
        this.result = result;
    }
}
