/*
 * Fetches the sign-in endpoint for social login. It posts an empty map, serialised by
 * TelegramMapper, to the getEndpoint URL through postNoAuthorizationApi, and returns the reply
 * text as received.
 */
package jp.co.solvirel.smartmair.util;

import java.util.LinkedHashMap;

import jp.co.solvirel.smartmair.network.StubHttpClient;

/**
 * サインインサービスの接続先取得
 */
public class Cognito {

    /**
     * ソーシャルログイン用の接続先を取得する。
     * 応答電文(result と endpoint)をそのまま返す。
     */
    public static String getAwsConfigIdForSocialLogin() {
        String json = TelegramMapper.entityToJson(new LinkedHashMap<String, Object>());
        return StubHttpClient.postNoAuthorizationApi(Constants.API_GET_ENDPOINT(), json);
    }
}
