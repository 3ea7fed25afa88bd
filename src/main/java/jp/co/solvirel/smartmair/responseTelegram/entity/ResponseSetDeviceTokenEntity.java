/*
 * Parsed with unknown keys ignored. result is a primitive int, so a reply lacking it reads as 0
 * rather than null, unlike ResultCode.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response to the device token registration; only the result is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseSetDeviceTokenEntity {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(final int result) {
        this.result = result;
    }
}
