/*
 * Response holding a result code and a list of loosely typed maps, one per entry. Map values are
 * whatever the JSON parser produced, so callers must cast each one. Unknown top-level keys are
 * skipped instead of failing the parse.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * The aircons registered to the account on the cloud, each a map with airconId, airconName and
 * forgottenInformation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseGetAirconForMovingEntity {
    private Integer result;
    private List<Map<String, Object>> contents;

    public Integer getResult() {
        return result;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }

    public List<Map<String, Object>> getContents() {
        return contents;
    }

    public void setContents(final List<Map<String, Object>> contents) {
        this.contents = contents;
    }
}
