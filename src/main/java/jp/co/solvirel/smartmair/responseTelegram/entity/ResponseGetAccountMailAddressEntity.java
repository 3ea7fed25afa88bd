/*
 * Wraps an account mail address response: an Integer result code and a nested contents object
 * whose mailAddress field is bound by its JSON name.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseGetAccountMailAddressEntity {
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


    /**
     * An inner, non-static class, so each instance belongs to an enclosing
     * ResponseGetAccountMailAddressEntity.
     */
    public class Contents {
        @JsonProperty(value = "mailAddress")
        private String mailAddress;

        public String getMailAddress(){
            return mailAddress;
        }

        public void setMailAddress(final String mailAddress){
            this.mailAddress = mailAddress;
        }
    }
}
