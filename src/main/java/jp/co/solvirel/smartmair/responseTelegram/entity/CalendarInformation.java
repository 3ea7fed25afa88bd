/*
 * Maps a response holding an integer result and a string-to-string contents map to and from JSON
 * with Jackson, writing result before contents.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;

/**
 * Null fields are left out when written, so an unset contents map is omitted, while result, a
 * primitive, is always written, as 0 if never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "result",
        "contents"
})
public class CalendarInformation {
    @JsonProperty("result")
    private int result;
    @JsonProperty("contents")
    private LinkedHashMap<String,String> contents;

    @JsonProperty("result")
    public int getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(int result) {
        this.result = result;
    }
    @JsonProperty("contents")
    public LinkedHashMap<String,String> getContents() {
        return contents;
    }

    @JsonProperty("contents")
    public void setContents(LinkedHashMap<String,String> contents) {
        this.contents = contents;
    }
}
