/*
 * Sends a JSON body by POST and returns the reply text. There are three variants, differing in
 * timeout and authorization: the wireless LAN interface (10 s, no token), cloud APIs without auth
 * (30 s), and cloud APIs with the sign-in token. All of them go through post, which turns every
 * failure into a short result telegram, so callers always parse one format.
 */
package jp.co.solvirel.smartmair.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.usecase.login.Login;
import jp.co.solvirel.smartmair.usecase.login.MoveForceLogout;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.ErrorChecker;

/**
 * 通信処理
 * Blocking JSON POST; call it on a worker thread. The reply text is returned as it is; when no
 * reply can be had, the telegram the callers check is returned instead, never null:
 * {"result":90} without a connection, {"result":<HTTP status>} for an HTTP error.
 */
public class StubHttpClient {

    private static final String TAG = "StubHttpClient";

    /** 無線LAN IF接続タイムアウト(ms) */
    private static final int WIFI_INTERFACE_TIMEOUT = 10 * 1000;

    /** API接続タイムアウト(ms) */
    private static final int API_TIMEOUT = 30 * 1000;

    /**
     * 無線LAN IFへ送信
     */
    public static String sendWifiInterface(String url, String json) {
        return post(url, json, null, WIFI_INTERFACE_TIMEOUT);
    }

    /**
     * 認証なしAPI呼び出し
     */
    public static String postNoAuthorizationApi(String url, String json) {
        return post(url, json, null, API_TIMEOUT);
    }

    /**
     * 認証ありAPI呼び出し(サインインのトークンを付ける)
     * The token is the current sign-in session's, whichever way the user signed in; without a
     * session the one the app holds is sent. A refusal (401) of a session's token in remote mode
     * means the account has logged in on another device: the app goes back to the login screen.
     * Demo mode has no sign-in: its calls ask for no session.
     */
    public static String getAwsJson(String url, String json) {
        // signedIn stays false in demo mode and whenever no session is obtained; in that case the
        // token the app already holds is sent unchanged.
        boolean signedIn = false;
        if (!Constants.isDemo()) {
            Login.CognitoResult session = new Login.CognitoResult();
            new AWSCognitoService().fetchAuthSession(session);
            signedIn = session.await();
            if (signedIn) {
                // The fresh ID token replaces the held one, so this call and later calls send it.
                AirconApp.getInstance().cognitoToken = session.idToken;
            }
        }
        String telegram = post(url, json, AirconApp.getInstance().cognitoToken, API_TIMEOUT);
        // A forced logout needs both a real session and a 401. A 401 for a held token, or any
        // reply in demo mode, is simply returned to the caller.
        if (signedIn && ErrorChecker.checkResult(telegram) == Code.UN_AUTHORIZED) {
            MoveForceLogout.moveForceLogout();
        }
        return telegram;
    }

    private static String post(String url, String json, String token, int timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Without a token the Authorization header is left out entirely.
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            // A null body is sent as an empty one.
            byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }

            // An HTTP error is handed on as its status code (401, 429, ...).
            int status = connection.getResponseCode();
            if (status != Code.OK_RESPONSE) {
                Log.d(TAG, "HTTP " + status + " from " + url);
                return result(status);
            }
            try (InputStream in = connection.getInputStream()) {
                return read(in);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.d(TAG, "no connection to " + url + ": " + e);
            // A failed connection or read and a bad URL both end here and yield the
            // NETWORK_EXCEPTION telegram.
            return result(Code.NETWORK_EXCEPTION);
        } finally {
            // The connection is released on every path: success, HTTP error and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String result(int code) {
        return "{\"result\":" + code + "}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        // The bytes are gathered whole and decoded once, so a UTF-8 character split across two
        // 4096-byte chunks still decodes intact.
        return buffer.toString("UTF-8");
    }
}
