/*
 * Asks the server which app version it requires and compares that with BuildConfig.VERSION_NAME.
 * The request runs on a new thread, and its outcome comes to the main thread as one
 * VersionCheckEntity. That entity holds the server result code and whether an update is needed.
 * compareVersion and number compare dotted version strings part by part as integers.
 */
package jp.co.solvirel.smartmair.usecase;

import java.util.LinkedHashMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jp.co.solvirel.smartmair.BuildConfig;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAppVersionEntity;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * アプリバージョンチェック
 */
public class VersionCheckUseCase {

    /**
     * Sent as osType, so the server returns the version for this platform.
     */
    private static final String OS_TYPE = "android";
    /**
     * contents and version are the keys read from the response JSON map.
     */
    private static final String KEY_CONTENTS = "contents";
    private static final String KEY_VERSION = "version";

    /**
     * サーバーが求めるアプリバージョンを取得し、このアプリより新しければ更新要とする。
     * 結果はメインスレッドで通知する(結果コード 0:正常 90:通信エラー その他:サーバーの結果)。
     */
    public void doCheckVersion(Observer<VersionCheckEntity> observer) {
        Observable.<VersionCheckEntity>create(emitter -> {
            RequestGetAppVersionEntity request = new RequestGetAppVersionEntity();
            request.contents = request.new Contents();
            request.contents.osType = OS_TYPE;
            // The call is made without authorization, so it works before sign-in.
            String telegram = StubHttpClient.postNoAuthorizationApi(
                    Constants.API_GET_APP_VERSION(), TelegramMapper.entityToJson(request));

            // The result code is taken from the raw response text, separately from the map parsing
            // below.
            int result = ErrorChecker.checkResult(telegram);
            boolean shouldVersionUp = false;
            LinkedHashMap<?, ?> response = TelegramMapper.jsonToObject(telegram, LinkedHashMap.class);
            // The version is read only on success and only when contents is itself a JSON object.
            // Otherwise shouldVersionUp stays false.
            if (result == Code.SUCCESS && response.get(KEY_CONTENTS) instanceof LinkedHashMap) {
                Object version = ((LinkedHashMap<?, ?>) response.get(KEY_CONTENTS)).get(KEY_VERSION);
                // An update is needed only when the server's version is strictly newer. The same
                // version, or an older one, gives false.
                shouldVersionUp = version != null && compareVersion(version.toString(), BuildConfig.VERSION_NAME) > 0;
            }
            // Both success and server errors arrive through onNext. The observer must check the
            // result code inside the entity.
            emitter.onNext(new VersionCheckEntity(result, shouldVersionUp));
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }

    /**
     * "1.4.9" 形式のバージョンを数値として比較する
     */
    private static int compareVersion(String left, String right) {
        // split drops trailing empty strings, so "1.4." splits into the same parts as "1.4".
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        // The shorter version is padded with zeros. For example "1.4" against "1.4.0" compares
        // 1=1, 4=4 and then 0=0, so the result is 0.
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            // Compares numerically, not as text. For example "1.10" against "1.9" compares 1=1 and
            // then 10>9, so the result is 1.
            int compare = Integer.compare(number(l, i), number(r, i));
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int index) {
        // A part beyond the end of the array counts as 0.
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
