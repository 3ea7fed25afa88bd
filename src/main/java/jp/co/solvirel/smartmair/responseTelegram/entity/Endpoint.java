/*
 * Holds an endpoint string read from JSON and picks a configuration resource id by checking which
 * region text the endpoint contains.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jp.co.solvirel.smartmair.R;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Endpoint {
    @JsonProperty("endpoint")
    private String endpoint;

    @JsonProperty("endpoint")
    public String getEndpoint() {
        return endpoint;
    }

    @JsonProperty("endpoint")
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Checks eu-west-1 first, then ap-northeast-1, and returns null when neither matches. For
     * example, an endpoint containing "ap-northeast-1.amazonaws" gives
     * R.raw.awsconfiguration_ap_northeast_1. The endpoint must be set first, since contains on a
     * null endpoint throws NullPointerException.
     */
    public Integer getAWSConfigId() {
        if (endpoint.contains("eu-west-1.amazon")) {
            return R.raw.awsconfiguration_eu_west_1;
        }

        if (endpoint.contains("ap-northeast-1.amazon")) {
            return R.raw.awsconfiguration_ap_northeast_1;
        }

        return null;
    }

    /**
     * Uses the same region matching and order as getAWSConfigId, but returns the social variant of
     * each R.raw value.
     */
    public Integer getAWSConfigIdWithSocialLogin() {
        if (endpoint.contains("eu-west-1.amazon")) {
            return R.raw.awsconfiguration_social_eu_west_1;
        }

        if (endpoint.contains("ap-northeast-1.amazon")) {
            return R.raw.awsconfiguration_social_ap_northeast_1;
        }

        return null;
    }
}
