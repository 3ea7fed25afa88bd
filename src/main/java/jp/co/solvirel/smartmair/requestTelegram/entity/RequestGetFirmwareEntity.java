/*
 * Request body posted by WifiInterfaceRepository.getFirmwareOnFirmType. Its contents carry
 * firmType and accountId, and either is left out of the output when null.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

// ファームウェア一覧を取得するためのエンティティ

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestGetFirmwareEntity {
  public Contents contents;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  public class Contents {
    public String firmType;
    public String accountId;
  }
}
