/*
 * Runs weekly-timer fetch, update and calendar-check requests through the repository off the
 * calling thread and reports each outcome to a caller-supplied RxJava Observer. Each method builds
 * an Observable whose body makes the repository call and parses the JSON reply with
 * TelegramMapper. The body then emits one value and completes, or signals an error instead.
 * subscribeOn(Schedulers.newThread()) runs that body on a new thread, and
 * observeOn(Schedulers.newThread()) delivers observer callbacks on another new thread, never the
 * caller's. All three methods share the one repository created in the constructor.
 */
package jp.co.solvirel.smartmair.usecase.weeklyTimer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import jp.co.solvirel.smartmair.repository.WeeklyTimerRepository;
import jp.co.solvirel.smartmair.requestTelegram.mapper.RequestWeeklyTimerMapper;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.responseTelegram.entity.WeeklyTimerInformation;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.TelegramMapper;
import jp.co.solvirel.smartmair.util.UnauthorizedException;

public class WeeklyTimerUseCase {

    private WeeklyTimerRepository mWeeklyTimerRepository;

    public WeeklyTimerUseCase() {
        mWeeklyTimerRepository = new WeeklyTimerRepository();
    }

    /**
     * 週間タイマー情報 取得
     *
     * @param observer
     * @param airconId
     */
    public void getWeeklyTimerInformation(final Observer observer,
                                          final String airconId,
                                          final String operationStat) {

        Observable.create(emitter -> {

            String result = mWeeklyTimerRepository.getWeeklyTimerInformationFromAws(airconId, operationStat);

            // JSON取得結果の判定
            int errorCheckResult = ErrorChecker.checkResult(result);

            // A nonzero check result means failure; only Code.UN_AUTHORIZED becomes
            // UnauthorizedException, letting the observer tell an authentication failure from any
            // other error, which arrives as a bare Throwable.
            if (errorCheckResult != 0) {
                if (errorCheckResult != Code.UN_AUTHORIZED) {
                    emitter.onError(new Throwable()); // 予期せぬエラー
                    return;
                }
                emitter.onError(new UnauthorizedException()); // サーバー認証エラー
                return;
            }

            // Reached only when ErrorChecker returned 0, so mapping runs only on a reply judged
            // successful.
            WeeklyTimerInformation weeklyTimerInformation = TelegramMapper.jsonToObject(result, WeeklyTimerInformation.class);
            emitter.onNext(weeklyTimerInformation);
            emitter.onComplete();

        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);

    }

    /**
     * 週間タイマー情報 更新
     *
     * @param observer
     * @param json
     */
    public void updateWeeklyTimerInformation(Observer observer, String json) {

        Observable.create(emitter -> {

            String result = mWeeklyTimerRepository.updateWeeklyTimerToAws(json);

            // No ErrorChecker pass is made on this path; a null ResultCode from parsing is the
            // only failure signal.
            ResultCode resultCode = TelegramMapper.jsonToObject((result), ResultCode.class);

            if (resultCode != null) {
                emitter.onNext(resultCode);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable());
            }

        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);

    }

    /**
     * カレンダー情報の有無確認
     *
     * @param observer
     * @param airconId
     */
    public void checkCalendar(Observer observer, String airconId, String operationStat) {

        Observable.create(emitter -> {

            // The request JSON is built inside the Observable body, so mapping also runs on the
            // subscribe thread rather than the caller's.
            String json = new RequestWeeklyTimerMapper().checkCalenderMapper(airconId, operationStat);

            String result = mWeeklyTimerRepository.checkCalenderFromAws(json);

            ResultCode resultCode = TelegramMapper.jsonToObject((result), ResultCode.class);

            if (resultCode != null) {
                emitter.onNext(resultCode);
            } else {
                emitter.onError(new Throwable());
            }

            emitter.onComplete();

        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);

    }

}
