/*
 * Reads an air conditioner's status, writes it back with a corrected preset temperature and the
 * home/leave request flag set, and reports the result to a caller's Observer on the Android main
 * thread. Control runs doGetHomeLeaveMode → getAirconStat on a worker thread →
 * doGetAirconInfoObserver, which records the baseline timestamp → doSetAirconStat →
 * doSetAirconStatObserver, which for cloud units polls in checkUpdated until the timestamp
 * advances → doneGetHomeLeaveMode. Whether the local Wi-Fi route or the cloud route is used is
 * decided once per call and kept in mIsLocalAircon, which every get and set helper reads. A second
 * call before the first finishes overwrites mObserver, mAirconId and the baseline shared by the
 * whole chain.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import android.os.Handler;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.WifiInterfaceRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.mapper.ResponseAirconMapper;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.VersionUpException;

public class HomeLeaveModeStatusRequestUseCase {

    private static final String TAG = "HomeLeaveModeStatusRequestUseCase";

    /**
     * インターバル時間(ms)
     */
    private final long LOOP_WAIT_TIME = 1000L;

    /**
     * checkUpdated最大実行時間(ms)
     */
    private final long CHECK_UPDATED_LIMIT = 30 * 1000L;

    private AirconRepository mAirconRepository = new AirconRepository();

    private WifiInterfaceRepository mWifiInterfaceRepository = new WifiInterfaceRepository();

    /**
     * Read once at construction and sent as the operator id in every Wi-Fi and cloud request built
     * below.
     */
    private String mAccountId = new AccountInformationRepository().getAccountId();

    /**
     * エアコンID
     */
    private String mAirconId = null;

    /**
     * 更新前のエアコン最終更新日時
     */
    private long mStatReceiveDate = 0L;

    /**
     * 在宅・外出モード変更画面へ戻すためのObserver
     */
    private Observer<Aircon> mObserver = null;

    /**
     * checkUpdatedRunnableが走っているかを確認するためのフラグ
     */
    private boolean isCheckUpdatedRunning = false;

    /**
     * ローカルエアコンかどうかを示すフラグ
     */
    private boolean mIsLocalAircon;

    /**
     * 稼働モード
     */
    private final int mMode = new AppSettingRepository().getOperationMode();

    /**
     * 設定温度補正
     */
    private AirconStatChangeUseCase airconStatChangeUseCase = new AirconStatChangeUseCase();

    /**
     * 認可エラーフラグ
     */
    private boolean isUnauthorizedError = false;

    /**
     * Default constructor.
     */
    public HomeLeaveModeStatusRequestUseCase() {
    }

    /**
     * Main Handler
     */
    private final Handler handler = new Handler();

    /**
     * 実行タイムアウトRunnable.
     */
    private final Runnable checkUpdatedRunnable = new Runnable() {
        // The Handler was created with the Looper of the constructing thread, so this timeout
        // fires there while checkUpdated runs on an RxJava worker thread and sleeps between reads;
        // clearing the flag is the only way the polling loop ends without a confirmed update.
        @Override
        public void run() {
            isCheckUpdatedRunning = false;
        }
    };

    /**
     * エアコン状態を取得し、在宅・外出モードの状態を設定・確認する
     * @param observer 結果を受け取るObserver
     * @param airconId エアコンID
     */
    public void doGetHomeLeaveMode(Observer<Aircon> observer, String airconId) {
        // These fields are set before the Observable is built because the worker thread reads
        // them: getAirconStat uses mIsLocalAircon to pick the route, and mStatReceiveDate is reset
        // so nothing from an earlier call is used as the baseline.
        mObserver = observer;
        mAirconId = airconId;
        mStatReceiveDate = 0L;
        mIsLocalAircon = isLocalAircon(airconId);

        Observable.<Aircon>create(e -> {
            // A TooManyRequestsException thrown here is caught by Observable.create and delivered
            // as onError, which ends the call with that exception.
            Aircon airconInfo = getAirconStat(mAirconId);
            // Only the cloud read sets this flag, and it is checked before the null test so an
            // authorization failure reaches the caller as UnauthorizedException rather than a bare
            // Throwable; it is cleared so the next call starts false.
            if (isUnauthorizedError) {
                isUnauthorizedError = false;
                e.onError(new UnauthorizedException());
                return;
            }
            if (airconInfo == null) {
                e.onError(new Throwable());
                return;
            }

            e.onNext(airconInfo);
        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(doGetAirconInfoObserver);
    }

    /**
     * エアコン情報取得asyncTask
     */
    private Observer doGetAirconInfoObserver = new Observer<Aircon>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Aircon airconInfo) {
            if (airconInfo == null) {
                onError(new Throwable());
                return;
            }

            // Baseline for checkUpdateOnce: a later read counts as applied only if its receive
            // date is strictly later than this value.
            mStatReceiveDate = airconInfo.getStatReceiveDate();
            doSetAirconStat(doSetAirconStatObserver, airconInfo);
        }

        @Override
        public void onError(Throwable e) {
            doneGetHomeLeaveMode(null, e);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * エアコン設定反映asyncTask
     */
    private Observer doSetAirconStatObserver = new Observer<Aircon>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Aircon airconInfo) {
            if (airconInfo == null) {
                onError(new Throwable());
                return;
            }

            // ローカルエアコンは反映完了として処理する
            if (mIsLocalAircon) {
                doneGetHomeLeaveMode(airconInfo);
                return;
            }

            // 結果がエラーの場合も処理完了として終了
            if (airconInfo.getResult() != 0) {
                doneGetHomeLeaveMode(airconInfo);
                return;
            }

            // ステータスチェック
            if (checkUpdated()){
                return;
            }
            onError(new Throwable());
        }

        @Override
        public void onError(Throwable t) {
            doneGetHomeLeaveMode(null, t);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * 設定温度を補正してエアコン状態を設定する
     * @param observer 結果を受け取るObserver
     * @param aircon エアコンオブジェクト
     */
    private void doSetAirconStat(Observer<Aircon> observer, Aircon aircon) {
        Observable.<Aircon>create(e -> {
            if (aircon != null) {
                // The correction is applied in place to the Aircon taken from the first read, so
                // the adjusted temperature is what gets encoded and sent.
                aircon.setPresetTemp(airconStatChangeUseCase.adjustTemp(aircon));
            }
            Aircon airconInfo;
            if (mIsLocalAircon) {
                String jsonString = setWifiAirconStat(aircon);
                // The Wi-Fi response is checked for version-update and too-many-requests codes,
                // while the cloud branch below checks version-update and unauthorized instead; in
                // both branches the response JSON is merged with the stored DB record for this
                // aircon.
                int result = ErrorChecker.checkResult(jsonString);
                if (result == Code.APP_VERSION_UPDATE_REQUIRED) {
                    e.onError(new VersionUpException());
                    return;
                }
                if (result == Code.TOO_MANY_REQUESTS) {
                    e.onError(new TooManyRequestsException());
                    return;
                }
                airconInfo = new ResponseAirconMapper()
                        .wifiAirconInfoMapping(jsonString, mAirconRepository.getAirconInfoDB(mAirconId));
            } else {
                String jsonString = setAwsAirconStat(aircon);
                int result = ErrorChecker.checkResult(jsonString);
                if (result == Code.APP_VERSION_UPDATE_REQUIRED) {
                    e.onError(new VersionUpException());
                    return;
                }
                if (result == Code.UN_AUTHORIZED) {
                    e.onError(new UnauthorizedException());
                    return;
                }
                airconInfo = new ResponseAirconMapper()
                        .airconStatSaveMapping(jsonString, mAirconRepository.getAirconInfoDB(mAirconId));
            }
            if (airconInfo == null) {
                e.onError(new Throwable());
            } else {
                e.onNext(airconInfo);
            }
            e.onComplete();
        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    /**
     * エアコン状態の更新結果判定。
     * @return 更新成功⇒true/タイムアウト⇒false
     */
    private boolean checkUpdated() {
        // tryCount only feeds the debug log. The timer is posted before the first read, so the
        // 30,000 ms limit covers request time as well as the 1,000 ms sleeps; with instant replies
        // that allows about 30 reads, and fewer when requests are slow.
        int tryCount = 0;
        this.isCheckUpdatedRunning = true;
        this.handler.postDelayed( this.checkUpdatedRunnable, this.CHECK_UPDATED_LIMIT);
        while (true) {
            tryCount++;
            Log.d(TAG, "checkUpdated:try count:" + tryCount);
            Aircon airconInfo = null;
            try {
                // Only the Wi-Fi read throws this; swallowing it leaves airconInfo null, which
                // checkUpdateOnce treats as "not yet updated", so the loop simply tries again.
                airconInfo = getAirconStat(mAirconId);
            } catch (TooManyRequestsException e) {
                // リクエスト過多の場合は未取得として再試行する
            }
            if (checkUpdateOnce(airconInfo)) {
                // 更新が確認できたらタイマを解除して正常終了
                this.handler.removeCallbacks(this.checkUpdatedRunnable);
                // Delivering from inside the loop is why the caller just returns on true without
                // sending anything itself.
                doneGetHomeLeaveMode(airconInfo);
                Log.d(TAG, "checkUpdated:finish");
                return true;
            }

            // The flag is tested after the read, so a read made just as the timer fires can still
            // succeed before the loop gives up.
            if (!this.isCheckUpdatedRunning) {
                // エアコン更新結果確認がタイムアウト
                this.handler.removeCallbacks(this.checkUpdatedRunnable);
                Log.d(TAG, "checkUpdated:timeout");
                return false;
            }

            // An interrupt only shortens this wait; the loop keeps going until an update or the
            // timeout.
            try {
                Thread.sleep(this.LOOP_WAIT_TIME);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 取得したエアコン最終更新日時と更新前の値(mStatReceiveDate)を比較
     *
     * @param airconInfo 取得したエアコン状態
     * @return 更新したらtrue/更新エラーfalse
     */
    private boolean checkUpdateOnce(Aircon airconInfo) {
        if (airconInfo == null) {
            // 取得できなかったらfalse
            return false;
        }
        // Strict comparison: with a baseline of 1000, a read reporting 1000 returns false and
        // keeps polling, while 1005 returns true.
        return airconInfo.getStatReceiveDate() > mStatReceiveDate;
    }

    /**
     * Local Airconを判定する
     * @param airconId　エアコンID
     * @return Local Airconなら、"true"を返す
     */
    private boolean isLocalAircon(String airconId) {
        // Operation mode 1 sends every aircon over local Wi-Fi, mode 2 asks the repository per
        // aircon (any nonzero value means local), and every other mode uses the cloud.
        switch (mMode) {
            case 1: {
                return true;
            }
            case 2: {
                return mAirconRepository.isLocalAircon(airconId) != 0;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * エアコン状態をBase64エンコードで変換
     */
    private String base64AirconStat(Aircon aircon) {
        AirconStat airconStat = new AirconStat(aircon);
        // The flag is set on the encoded status, so every write from this class carries the
        // home/leave request.
        airconStat.setCanHomeLeaveModeStatusRequest(true);
        return AirconStatCoder.toBase64(airconStat, airconStat);
    }

    /**
     * Local Wi-Fi関連：エアコン状態を設定
     * @param aircon エアコンオブジェクト
     * @return 結果文字列
     */
    private String setWifiAirconStat(Aircon aircon) {
        // The unit's IP address is looked up from the local aircon registry on each write, not
        // cached.
        String ipAddress = mWifiInterfaceRepository.getLocalAircon(aircon.getAirconId()).getIpAddress();

        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity("setAirconStat", mAccountId);
        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = aircon.getAirconId();
        contents.airconStat = base64AirconStat(aircon);
        requestWifiInterfaceEntity.contents = contents;

        return mAirconRepository.updateAirconStatWifi(requestWifiInterfaceEntity, ipAddress);
    }

    /**
     * AWS関連：エアコン状態を設定
     * @param aircon エアコンオブジェクト
     * @return 結果文字列
     */
    private String setAwsAirconStat(Aircon aircon) {
        // Builds the same setAirconStat request body as the Wi-Fi path but sends it through the
        // cloud repository, so no IP address is needed.
        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity("setAirconStat", mAccountId);
        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = aircon.getAirconId();
        contents.airconStat = base64AirconStat(aircon);
        requestWifiInterfaceEntity.contents = contents;

        return mAirconRepository.updateAirconStatAws(requestWifiInterfaceEntity);
    }

    /**
     * エアコン状態を取得
     * @param airconId エアコンID
     * @return エアコンオブジェクト
     * @throws TooManyRequestsException リクエスト過多の場合
     */
    private Aircon getAirconStat(String airconId) throws TooManyRequestsException {
        // mIsLocalAircon is fixed for the whole call, so the first read, the write and every poll
        // use the same route.
        if(mIsLocalAircon) {
            return getAirconStatFromWifi(airconId);
        } else {
            return getAirconStatFromAws(airconId);
        }
    }

    /**
     * AWS関連：エアコン情報取得
     * @param airconId エアコンID
     * @return エアコンオブジェクト
     */
    private Aircon getAirconStatFromAws(String airconId) {
        RequestAirconStatEntity requestAirconStatEntity = new RequestAirconStatEntity();
        RequestAirconStatEntity.Content content = requestAirconStatEntity.new Content();
        // The cloud request takes a list of ids; here it always holds this single aircon.
        content.airconId = Arrays.asList(airconId);
        requestAirconStatEntity.apiVer = AirconApp.getInstance().getApiVer();
        requestAirconStatEntity.command = "getAirconStat";
        requestAirconStatEntity.operatorId = mAccountId;
        requestAirconStatEntity.timestamp = GetTimeStamp.getTimeStamp();
        requestAirconStatEntity.contents = content;

        String jsonString = mAirconRepository.getAirconStatAWS(requestAirconStatEntity);
        // Overwritten on every cloud read, so it reflects only the latest response;
        // doGetHomeLeaveMode checks it right after its own read, while the polling loop does not
        // read it.
        isUnauthorizedError = ErrorChecker.checkResult(jsonString) == Code.UN_AUTHORIZED ? true : false;
        AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(airconId);
        return new ResponseAirconMapper().airconInfoMapping(jsonString, airconInformationEntity);
    }

    /**
     * Local Wi-Fi関連：エアコン情報取得
     * @param airconId エアコンID
     * @return エアコンオブジェクト
     * @throws TooManyRequestsException リクエスト過多の場合
     */
    private Aircon getAirconStatFromWifi(String airconId) throws TooManyRequestsException {
        String ipAddress = mWifiInterfaceRepository.getLocalAircon(airconId).getIpAddress();

        RequestWifiInterfaceEntity requestWifiInterfaceEntity = new RequestWifiInterfaceEntity("getAirconStat", mAccountId);
        RequestWifiInterfaceEntity.Contents contents = requestWifiInterfaceEntity.new Contents();
        contents.airconId = airconId;
        requestWifiInterfaceEntity.contents = contents;

        String jsonString = mAirconRepository.getAirconListWifi(requestWifiInterfaceEntity, ipAddress);
        // Unlike the cloud read, this throws on too-many-requests, so checkUpdated can retry and
        // the first read can end as an error.
        if (ErrorChecker.checkResult(jsonString) == Code.TOO_MANY_REQUESTS) {
            // リクエスト過多の場合は例外を投げる
            throw new TooManyRequestsException();
        }

        AirconInformationEntity airconInformationEntity = mAirconRepository.getAirconInfoDB(airconId);
        return new ResponseAirconMapper().wifiAirconInfoMapping(jsonString, airconInformationEntity);
    }

    /**
     * Success path: passing no error makes the two-argument overload emit the Aircon.
     */
    private void doneGetHomeLeaveMode(final Aircon airconInfo) {
        doneGetHomeLeaveMode(airconInfo, null);
    }

    /**
     * スレッド非同期で在宅・外出モード変更画面にエアコン最新情報を返す
     * @param airconInfo エアコン情報
     * @param e エラー発生した場合、エラーのオブジェクトを返す
     */
    private void doneGetHomeLeaveMode(final Aircon airconInfo, final Throwable e) {
        // A new Observable is subscribed for each result so the caller's Observer receives it on
        // the main thread; a null Aircon always becomes onError, using the supplied error or a
        // bare Throwable, and onComplete is never emitted.
        Observable.<Aircon>create(emitter -> {
            if (airconInfo == null) {
                if (e != null) {
                    emitter.onError(e);
                } else {
                    emitter.onError(new Throwable());
                }
            } else {
                emitter.onNext(airconInfo);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(mObserver);
    }
}
