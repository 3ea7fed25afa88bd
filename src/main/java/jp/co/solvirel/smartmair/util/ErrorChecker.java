/*
 * Turns a raw JSON response, or its absence, into a single int result code that callers branch on.
 */
package jp.co.solvirel.smartmair.util;

import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;

/**
 * 応答電文の結果コード判定
 */
public class ErrorChecker {

    /**
     * Reads "result" from a response telegram.
     *
     * @param json the response; null when nothing came back
     * @return the result code (0 success, 1 no data, 401 unauthorised, 429 too many requests, …);
     * Code.NETWORK_EXCEPTION (90) when there was no response, Code.ERROR (99) when it holds no result
     */
    public static int checkResult(final String json) {
        if (json == null) {
            return Code.NETWORK_EXCEPTION;
        }
        ResultCode resultCode = TelegramMapper.jsonToObject(json, ResultCode.class);
        // A null return from TelegramMapper, or a response with no result field, is reported as
        // Code.ERROR instead of throwing.
        if (resultCode == null || resultCode.getResult() == null) {
            return Code.ERROR;
        }
        return resultCode.getResult();
    }
}
