/*
 * Prepares the splash screen's view-model entity and saves the app's language and timezone. load()
 * seeds the settings record when no account information exists and copies the stored settings into
 * the entity. It replaces an empty or unsupported language with the OS language and fills an empty
 * timezone from the OS. If the timezone ID is missing from the master list, it substitutes one
 * with the same whole-hour system offset. It then writes language and timezone back through
 * SplashRepository and may start GpsService; each later step reads values that earlier steps put
 * on the entity.
 */
package jp.co.solvirel.smartmair.usecase.splash;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.entity.TimezoneMasterEntity;
import jp.co.solvirel.smartmair.model.SplashViewModelEntity;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.SplashRepository;
import jp.co.solvirel.smartmair.service.GpsService;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.LocaleSupport;

/**
 * スプラッシュ画面
 */
public class Load {

    /*
     * Repository
     */
    private SplashRepository splashRepository;

    private SplashViewModelEntity entity;

    /**
     * Creates its own SplashRepository and keeps the caller's entity, which load() fills in place.
     */
    public Load(SplashViewModelEntity entity) {
        this.splashRepository = new SplashRepository();
        this.entity = entity;
    }

    /**
     * アプリケーション設定情報ID、表示言語、タイムゾーンを取得する。
     * <p>
     * 取得できなかった場合、OSの情報を参照して保存する。
     */
    public void load() {
        // ユーザ情報が空の場合
        if (this.splashRepository.isEmptyAccountInformation()) {
            // アプリケーション設定情報の初期登録を行う
            this.splashRepository.initialInsertAppSettingInformation();
        }

        // アプリケーション設定情報から設定値を取得する
        this.getAppSettingInformation();

        // 表示言語が空の場合と対応していない言語の場合の両方に対応できるよう、否定のif文と否定のメソッドを使用している
        if (this.entity.getDisplayLanguage().equals("")
                || !LocaleSupport.containAppLanguage(this.entity.getDisplayLanguage())) {
            // OSの表示言語を参照する
            this.setOsLanguage();
        }

        // タイムゾーンが空の場合
        if (this.entity.getTimeZone().equals("")) {
            // OSのタイムゾーンを参照する
            this.setOsTimezone();
        }

        // タイムゾーンリストを取得する
        this.getTimezoneList();

        // 取得したタイムゾーンリストにタイムゾーンIDと同じタイムゾーンが存在しない場合
        if (!this.checkIsExistTimezoneListByTimezoneId()) {
            // システム時刻のオフセットと同オフセットのダミーのタイムゾーンを保存する
            this.setDummyTimezone();
        }

        // アプリケーション設定情報の更新を行う
        this.updateAppSettingInformation();
        // The GPS service starts only when all three hold: the stored operation mode is 2, at
        // least one aircon record exists, and AirconApp reports forgotten-information aircon. Any
        // exception from building or starting the intent is logged and not rethrown.
        if (isRemoteOperationMode() && hasAircon() && AirconApp.getInstance().hasForgottenInformationAircon()) {
            try {
                Intent gpsServiceIntent = new Intent(AirconApp.getInstance().getApplicationContext(), GpsService.class);
                gpsServiceIntent.setAction("android.intent.action.RUN");
                // Under Android rules, a service started this way must call startForeground soon
                // after it starts.
                AirconApp.getInstance().startForegroundService(gpsServiceIntent);
            }catch (Exception e){Log.e("splash/Load",e.getMessage(),e);}
            Log.d("AirconAppDebugLog:", "### Location serveice has started ");
        }
        else Log.d("AirconAppDebugLog:", "### Location serveice does not started ");
    }

    /**
     * アプリケーション設定情報から設定を取得する
     */
    private void getAppSettingInformation() {
        // アプリケーション設定情報を1レコード取得する
        AppSettingInformationEntity entity = this.splashRepository.getAppSettingInformation();
        // エンティティに表示言語を設定する
        this.entity.setDisplayLanguage(entity.getSettingLanguage());
        // エンティティにタイムゾーンを設定する
        this.entity.setTimeZone(entity.getTimezone());
        // エンティティに運用モードを設定する
        this.entity.setOperationMode(entity.getOperationMode());
        // エンティティに利用規約同意フラグを設定する
        this.entity.setTermsOfServiceAgreementFlag(entity.getTermsOfServiceAgreement());
    }

    /**
     * OSから現在の表示言語を取得しアプリケーション全体の表示言語として保存する。
     */
    private void setOsLanguage() {
        // OSの表示言語をApp表示言語へ変換する
        Locale locale = Locale.getDefault();
        // convertIntoAppLanguage maps the OS Locale to an app language code, and getAppLanguage
        // turns that code into the display-language value. load() calls this only when the stored
        // language is empty or unsupported.
        String appLanguage = LocaleSupport.convertIntoAppLanguage(locale);
        // App表示言語から表示言語へ変換する
        String displayLanguage = LocaleSupport.getAppLanguage(appLanguage);
        // エンティティに表示言語を設定する
        this.entity.setDisplayLanguage(displayLanguage);
    }

    /**
     * OSから現在のタイムゾーンを取得しアプリケーション全体のタイムゾーンとして保存する。
     */
    private void setOsTimezone() {
        // タイムゾーンとオフセットの保存
        String tz = TimeZone.getDefault().getID();

        // getRawOffset ignores daylight saving, and TimeUnit.HOURS.convert truncates toward zero.
        // So 19,800,000 ms (5.5 hours) becomes "5", and -12,600,000 ms (-3.5 hours) becomes "-3".
        // This is the only path that sets the GMT offset on the entity.
        int tzOffsetTime = TimeZone.getDefault().getRawOffset();

        // エンティティにタイムゾーンを設定する
        this.entity.setTimeZone(tz);
        // エンティティにGMTオフセットを設定する
        this.entity.setGmtOffset(String.valueOf(TimeUnit.HOURS.convert(tzOffsetTime, TimeUnit.MILLISECONDS)));
    }

    /**
     * タイムゾーンリストを取得する
     */
    private void getTimezoneList() {
        // タイムゾーンとオフセットテーブルからデータを取得する
        ArrayList<String> timezoneList = this.splashRepository.getTimezoneList();
        // エンティティにタイムゾーンリストを設定する
        this.entity.setTimeZoneList(timezoneList);
    }

    /**
     * 取得したタイムゾーンリストにアプリケーション設定情報に保存されたタイムゾーンと同じタイムゾーンが存在するかを判断する。
     *
     * @return 同じタイムゾーンが存在する場合はtrue、しない場合はfalse
     */
    private boolean checkIsExistTimezoneListByTimezoneId() {
        // 保存されたタイムゾーンがタイムゾーンリストに存在するかを確認する
        return this.entity.getTimeZoneList().contains(this.entity.getTimeZone());
    }

    /**
     * システム時刻と同オフセットのタイムゾーンをタイムゾーンとオフセットテーブルから取得し、アプリケーション内部に保存する。
     */
    private void setDummyTimezone() {
        // システム時刻からオフセットを取得する
        int rawOffsetTime = TimeZone.getDefault().getRawOffset();

        // タイムゾーンとオフセットテーブルから指定オフセットのタイムゾーンを取得する
        TimezoneMasterEntity offsetTimeZone = this.splashRepository.getTimezoneFromOffset(
                String.valueOf(TimeUnit.HOURS.convert(rawOffsetTime, TimeUnit.MILLISECONDS)));

        // エンティティにタイムゾーンを設定する
        this.entity.setTimeZone(offsetTimeZone.getTimezoneId());
    }

    /**
     * アプリケーション設定情報を更新する。
     */
    private void updateAppSettingInformation() {
        // アプリケーション設定情報に表示言語とタイムゾーンを保存する
        this.splashRepository.updateAppSettingInformation(
                this.entity.getDisplayLanguage(), this.entity.getTimeZone());
    }

    private boolean isRemoteOperationMode(){
        // Checking for null before comparing with 2 avoids unboxing a null Integer.
        Integer mode = new AppSettingRepository().getOperationMode();
        return mode != null && mode == 2;
    }

    private boolean hasAircon(){
        // Counts aircon information rows through the DAO; any nonzero count means at least one
        // aircon is registered.
        return Database.open(AirconApp.getInstance().getApplicationContext()).airconInformationDao().count() != 0;
    }
}
