/*
 * Reads a mail suppression response whose contents carry a status code, and exposes that code as a
 * Boolean.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseGetMailSuppressionTargetEntity {
    private Integer result;
    private Contents contents;

    public Integer getResult() {
        return result;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }

    public Contents getContents() {
        return contents;
    }

    public void setContents(final Contents contents) {
        this.contents = contents;
    }

    public class Contents {
        @JsonProperty(value = "status")
        private Integer isSuppressionTarget;

        /**
         * Compares the boxed status with 1, so a status of 1 gives true and 0 or 2 gives false; a
         * null status throws NullPointerException when unboxed.
         */
        public Boolean getIsSuppressionTarget(){
            return isSuppressionTarget == 1;
        }

        public void setMailAddress(final Integer isSupressionTarget){
            this.isSuppressionTarget = isSupressionTarget;
        }
    }
}
