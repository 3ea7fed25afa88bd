package jp.co.solvirel.smartmair.responseTelegram.entity;

/**
 * Response to the option setting change; the option screen reads it as this type.
 */
public class ResponseSetOptionSettingEntity extends ResultCode {
}
