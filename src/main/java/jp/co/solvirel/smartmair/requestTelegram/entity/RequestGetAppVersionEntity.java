/*
 * Request body asking for version information by osType. Unknown keys are ignored on read, and
 * null fields, including a null osType, are left out of the output.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

// バージョン情報一覧を取得するためのエンティティ

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestGetAppVersionEntity {
  public Contents contents;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public class Contents {
    public String osType;
  }
}
