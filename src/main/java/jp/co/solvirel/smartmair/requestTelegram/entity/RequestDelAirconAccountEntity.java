/*
 * Request body whose contents carry airconId, accountId and deleteIf. Unknown keys are ignored
 * when reading, and null fields are left out when writing.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestDelAirconAccountEntity {
  public Contents contents;

  public void setContents(Contents contents) {
    this.contents = contents;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public class Contents {
    public String airconId;
    public String accountId;
    /**
     * Primitive, so it defaults to false and NON_NULL never drops it from the output.
     */
    public boolean deleteIf;
  }

}
