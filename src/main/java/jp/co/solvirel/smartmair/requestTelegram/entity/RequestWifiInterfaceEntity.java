/*
 * Envelope for Wi-Fi requests that carries a command name, operator ID, device ID, API version,
 * timestamp and optional Contents. Field initializers fill the API version and timestamp when each
 * instance is made, and the constructor then sets the command, operator and device ID. Class-level
 * Jackson rules drop null fields on output and skip unknown properties when reading. The same
 * NON_NULL rule on Contents, Wireless and Mcu means only the fields a command fills appear in the
 * output. Contents, like Wireless and Mcu inside it, stays null until a caller creates it from an
 * instance.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import android.content.ContentResolver;
import android.provider.Settings;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.util.GetTimeStamp;

/**
 * WI-Fi通信要求Entityクラス
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestWifiInterfaceEntity {

    /** 通知コマンド */
    public String command = null;
    /** API Version */
    public String apiVer = AirconApp.getInstance().getApiVer();
    /** 操作主体ID */
    public String operatorId = null;
    /** デバイスID */
    public String deviceId = null;
    /** タイムスタンプ */
    public Integer timestamp = GetTimeStamp.getTimeStamp();
    /** コンテンツ */
    public Contents contents = null;

    /**
     * コンストラクタ<br>
     * コンストラクタ実行時にタイムスタンプ及びデバイスIDを設定します。
     * @param command コマンド
     * @param operatorId 操作主体ID
     */
    @JsonIgnore
    public RequestWifiInterfaceEntity(String command, String operatorId) {
        // Field initializers for apiVer and timestamp have already run before these assignments,
        // so each object is stamped when it is built, not when it is sent.
        this.command = command;
        this.operatorId = operatorId;
        // デバイスIDの設定
        final ContentResolver contentResolver = AirconApp.getInstance().getContentResolver();
        // The device ID comes from Android's secure ANDROID_ID setting; if that lookup returns
        // null, NON_NULL simply leaves the key out of the output.
        this.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    /**
     * コンテンツEntityクラス
     *
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class Contents {

        /** エアコンID */
        public String airconId = null;
        /** エアコンのMACアドレス */
        public String macAddress = null;
        /** APモード */
        public Integer apMode = null;
        /** グルーピング用SSID */
        public String ssid = null;
        /** ネットワークパスワード */
        public String netPass = null;
        /** 端末のメーカー情報 */
        public String firmType = null;
        /** ワイヤレスファーム */
        public Wireless wireless = null;
        /** MCUファーム */
        public Mcu mcu = null;
        /** アカウントID */
        public String accountId = null;
        /** リモコン接続 */
        public Integer remote = null;
        /** タイムゾーン */
        public String timezone = null;
        /** エアコン状態 */
        public String airconStat = null;
        /** ログ状態 */
        public Integer logStat = null;
        /** LED状態 */
        public Integer legStat = null;
        /** 自動送風 */
        public Integer autoHeating = null;
        /** 高温下限値 */
        public Double highTemp = null;
        /** 低温上限値 */
        public Double lowTemp = null;

        /**
         * ワイヤレスファームEntityクラス
         *
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public class Wireless {

            /** ワイヤレスファームウェアのバージョン */
            public String firmVer = null;
            /** ファームのURL */
            public ArrayList<String> firmUrl = null;
            /** チェックサム */
            public ArrayList<String> cksum = null;
        }
        
        /**
         * MCUファームEntityクラス
         *
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public class Mcu {

            /** MCUファームウェアのバージョン */
            public String firmVer = null;
            /** ファームのURL */
            public ArrayList<String> firmUrl = null;
            /** チェックサム */
            public ArrayList<String> cksum = null;
        }
    }
}
