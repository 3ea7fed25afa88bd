/*
 * Holds integer result codes as public constants. They cover HTTP statuses such as 200, 401, 404
 * and 500, app-side success and failure codes such as 0, 97, 98 and 99, and server result values
 * for account registration, login, aircon operation and capacity, and the version-update check. No
 * logic or state lives here; callers compare a received or produced code against these names.
 */
package jp.co.solvirel.smartmair.util;

/**
 * Values are not unique. 1 is both SERVER_RESULT_EXCLUSIVE and SERVER_RESULT_NO_DATA, and 10, 11
 * and 12 each name both an app error and an aircon operation result. A comparison with one
 * constant therefore also matches its twin, and the meaning of a code depends on which call
 * produced it.
 */
public final class Code {
    // 正常応答
    public static final int OK_RESPONSE = 200;
    // 成功
    public static final int SUCCESS = 0;
    // ＳＳＬエラー
    public static final int SSL_ERROR = 97;
    // ＩＯエラー
    public static final int IO_ERROR = 98;
    // その他エラー
    public static final int ERROR = 99;
    // ネットワークエラー想定エラー
    public static final int NETWORK_EXCEPTION = 90;

    // 認証エラー
    public static final int UN_AUTHORIZED = 401;
    // 禁止
    public static final int FORBIDDEN = 403;
    // 見つからない
    public static final int NOT_FOUND = 404;
    // リクエストしすぎ
    public static final int TOO_MANY_REQUESTS = 429;
    // システムエラー
    public static final int INTERNAL_SERVER_ERROR = 500;


    /**
     * ユーザー新規登録エラー
     * サーバー結果
     */
    public static final int SERVER_RESULT_ERROR_MAKE_ACCOUNT_REGISTERED = 8;

    /**
     * サーバー側エラー
     */
    public static final int SERVER_RESULT_ERROR = 9;

    //////////////////////////////
    // ユーザー新規登録
    //////////////////////////////
    // 既に登録されている
    public static final int ERROR_MAKE_ACCOUNT_REGISTERED = 15;

    //////////////////////////////
    // 一般的なサーバーエラー
    //////////////////////////////
    // ＤＢエラー
    public static final int SERVER_RESULT_DATABASE_ERROR = 92;
    // ＤＢエラー
    public static final int SERVER_RESULT_DATABASE_INCONSISTENCY_ERROR = 93;
    // サーバーエラー
    public static final int SERVER_RESULT_SEND_WIFI_INTERFACE_ERROR = 94;
    // リクエストエラー
    public static final int SERVER_RESULT_REQUEST_ERROR = 91;

    /**
     * 排他制御中
     * サーバー結果
     */
    public static final int SERVER_RESULT_EXCLUSIVE = 1;
    /**
     * 対象エアコンデータ無し
     */
    public static final int SERVER_RESULT_NO_DATA = 1;

    // 既に他の端末でログインされているエラー
    public static final int ALREADY_LOGGED_IN_ON_OTHER_DEVICE = 3;

    // ビットIDの空きが無い
    public static final int SERVER_RESULT_AIRCON_REGISTER_OVER_CAPACITY = 2;

    /////////////////////////////
    // アプリ側エラー
    /////////////////////////////
    // アカウント作成時にエラー
    public static final int ERROR_MAKE_ACCOUNT = 10;

    // 移動対象のエアコンデータ取得エラー
    public static final int ERROR_GET_AIRCON_FOR_MOVING = 11;

    // デバイスIDの登録に失敗
    public static final int ERROR_DEVICE_ID_REGISTER = 12;

    // アカウントのセットに失敗
    public static final int ERROR_SET_ACCOUNT = 14;

    // エアコン操作ＮＧエラーコード
    // 初期化されている
    public static final int SERVER_RESULT_AIRCON_OPERATION_INTERNAL_ERROR_10 = 10;
    // 登録削除されている
    public static final int SERVER_RESULT_AIRCON_OPERATION_INTERNAL_ERROR_11 = 11;
    // 他人のエアコン操作禁止
    public static final int SERVER_RESULT_AIRCON_OPERATION_INTERNAL_PROHIBITED_12 = 12;

    ///////////////////////////
    // アプリバージョン更新
    ///////////////////////////
    public static final int APP_VERSION_UPDATE_REQUIRED = 20;

}
