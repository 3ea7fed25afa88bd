/*
 * Account-information use case over a single AccountInformationRepository. The local account calls
 * run synchronously on the caller's thread. Device-token registration runs on a new thread and
 * reports to an RxJava Observer on the main thread.
 */
package jp.co.solvirel.smartmair.usecase;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * アカウント情報UseCase
 */
public class AccountInformationUseCase {

    /**
     * One repository per use-case instance, shared by every method.
     */
    private final AccountInformationRepository accountInformationRepository = new AccountInformationRepository();

    public void registerAccountInformation(AccountInformationEntity entity) {
        accountInformationRepository.insertAccountInformation(entity);
    }

    public void deleteAllAccountInformation() {
        accountInformationRepository.deleteAllAccountInformation();
    }

    /**
     * The stored account, or null when there is none.
     */
    public AccountInformationEntity getAccountInformation() {
        return accountInformationRepository.getAccountInformation();
    }

    /**
     * The login type of the stored account; EmailOrUnset with no account.
     */
    public Constants.LoginType getLoginType() {
        AccountInformationEntity entity = accountInformationRepository.getAccountInformation();
        // The stored login type is turned into a LoginType through init. Only the no-account case
        // is fixed here.
        return entity == null ? Constants.LoginType.EmailOrUnset : Constants.LoginType.init(entity.getLoginType());
    }

    /**
     * デバイストークン登録。応答はメインスレッドで通知し、続けて完了を通知する。
     */
    public void registerToken(Observer observer, RequestSetDeviceTokenEntity request) {
        // Observable.create defers the work, so nothing is sent until subscribe at the end of the
        // chain. Each call starts its own new thread.
        Observable.create(emitter -> {
            ResponseSetDeviceTokenEntity response = accountInformationRepository.registerToken(request);
            // A null response becomes onError with a bare Throwable. That error carries no cause
            // or message, so the observer can only tell that the registration failed.
            if (response == null) {
                emitter.onError(new Throwable());
                return;
            }
            // On success the observer gets exactly one onNext, followed by onComplete.
            emitter.onNext(response);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }
}
