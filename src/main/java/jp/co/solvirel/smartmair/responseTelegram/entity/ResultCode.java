/*
 * Base type for replies read for their code. result is an Integer, so it stays null when the reply
 * lacks it, and subclasses inherit the ignore-unknown setting.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response that is read for its result code alone: {"result":N}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultCode {
    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }
}
