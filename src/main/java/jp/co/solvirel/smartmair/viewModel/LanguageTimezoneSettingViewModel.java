/*
 * Backs the screen where the user picks a language, a timezone and a temperature unit. It keeps
 * each picker's current and initial positions, and raises a dirty flag whenever a selection
 * differs from its initial position. Saving in operation mode 2 goes through a version check and
 * then a server account update; only a success result code writes the settings locally. In any
 * other mode, including null, the settings are written at once. After writing, it picks the next
 * fragment from the agreement state and hands it to MainActivity.changeLanguage. The setInitial*
 * methods must be called before the selection setters, otherwise the comparison is against the
 * default 0.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.LanguageTimezoneSettingRepository;
import jp.co.solvirel.smartmair.repository.LoginRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAccount;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AppSettingsFragment;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.PersonInfoHandleAgreeFragment;
import jp.co.solvirel.smartmair.ui.fragment.RuleServiceAgreementFragment;
import jp.co.solvirel.smartmair.usecase.LanguageTimezoneSettingUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.LocaleSupport;
import jp.co.solvirel.smartmair.util.SaveSettingsDelegate;

import org.greenrobot.eventbus.EventBus;

public class LanguageTimezoneSettingViewModel extends ViewModel {

    private static final String TAG = "LanguageTimezoneSettingViewModel";
    private LanguageTimezoneSettingRepository languageTimezoneSettingRepository = new LanguageTimezoneSettingRepository();
    /**
     * Becomes true once any selection differs from its initial position. The selection setters
     * never set it back to false; only setDirtyFlag does. onSetting reads it to skip a save, and
     * onBack reads it to ask for confirmation.
     */
    private boolean dirtyFlag = false;
    /**
     * Set to true when agreementDone is 1 and false when it is 0; for any other value it is left
     * without a value.
     */
    public MutableLiveData<Boolean> showBack = new MutableLiveData<>();
    private int selectedPosition;
    private int initialLangPosition;
    private int selectedPositionTimezone;
    private int initialTzPosition;
    private int selectedPositionTempUnit;
    private int initialTempUnitPosition;
    private SaveSettingsDelegate delegate;
    /**
     * Starts false and is re-posted on every language selection, so observers receive the new
     * value asynchronously on the main thread.
     */
    private MutableLiveData<Boolean> canTempUnitSwitching = new MutableLiveData<>(false);
    /**
     * Indexed by selectedPosition: the entry at that index is both the language that gets saved
     * and the key for the temperature-unit check.
     */
    private final String[] languages =
        AirconApp.getInstance().getResources().getStringArray(R.array.language_update_list);
    /**
     * Filled in by doUpdateLanguage and read later by updateLanguage and by the doSetAccount
     * request, so doUpdateLanguage must run before either of them.
     */
    private String language = "";
    /**
     * Read once in the constructor. Value 1 skips unchanged saves and allows re-agreement checks;
     * value 0 leads to the terms agreement screen after saving.
     */
    private int agreementDone;

    public LanguageTimezoneSettingViewModel() {
        LanguageTimezoneSettingUseCase languageTimezoneSettingUseCase = new LanguageTimezoneSettingUseCase();
        agreementDone = languageTimezoneSettingUseCase.agreementYesOrNo();
        if (agreementDone == 1) {
            showBack.setValue(true);
        } else if (agreementDone == 0) {
            showBack.setValue(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Example: initial position 2, pos 3 sets dirtyFlag; choosing 2 again afterwards leaves it
     * true. The temperature-unit availability is recomputed from the newly selected language.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        if (initialLangPosition != pos) {
            dirtyFlag = true;
        }
        canTempUnitSwitching.postValue(canTempUnitSwitching());
    }
    public int getSelectedPositionTimezone() {
        return selectedPositionTimezone;
    }
    public void setSelectedPositionTimezone(int pos) {
        selectedPositionTimezone = pos;
        if (initialTzPosition != pos) {
            dirtyFlag = true;
        }
    }

    public int getSelectedPositionTempUnit() {
        return selectedPositionTempUnit;
    }

    public void setSelectedPositionTempUnit(int selectedPositionTempUnit) {
        this.selectedPositionTempUnit = selectedPositionTempUnit;
        if (initialTempUnitPosition != selectedPositionTempUnit) {
            dirtyFlag = true;
        }
    }

    public void setDirtyFlag(boolean dirtyFlag) {
        this.dirtyFlag = dirtyFlag;
    }
    public void setInitialLangPosition(int position) {
        initialLangPosition = position;
    }
    public void setInitialTzPosition(int position) {
        initialTzPosition = position;
    }
    public void setInitialTempUnitPosition(int position) {
        initialTempUnitPosition = position;
    }

    public void setSaveSettingsDelegate(SaveSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Calls within the short button delay are ignored. When nothing changed and agreement is done
     * (1), nothing happens. Before agreement, a save runs even with unchanged values so that
     * first-time setup can move on.
     */
    public void onSetting(View widget) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        Log.d(getClass().toString(),"--- SettingButton Click ---");
        if (!dirtyFlag && agreementDone == 1) {
            return;
        }
        doUpdateLanguage();
    }

    /**
     * Every save and every retry dialog starts here. Mode 2 goes through checkAppVersion, then
     * doSetAccount, then updateLanguage. Any other mode, including null, calls updateLanguage
     * directly.
     */
    private void doUpdateLanguage() {
        language = languages[selectedPosition];
        AppSettingRepository appSettingRepository = new AppSettingRepository();
        Integer operationMode = appSettingRepository.getOperationMode();
        if (operationMode != null && operationMode == 2) {
            checkAppVersion();
        } else {
            updateLanguage();
        }
    }

    private void updateLanguage() {
        // The language is written first and then read back; the stored value from confirmDb is
        // what gets passed to changeLanguage at the end.
        languageTimezoneSettingRepository.settingUpdate(language);
        String updatedLang = languageTimezoneSettingRepository.confirmDb();
        // The timezone_ids array must line up index for index with the timezone picker positions.
        String timezoneId = AirconApp.getInstance().getResources().getStringArray(R.array.timezone_ids)[selectedPositionTimezone];
        languageTimezoneSettingRepository.settingUpdateTimezone(timezoneId);
        // If the selected language does not allow switching units, Celsius is stored whatever the
        // user picked, and the field is overwritten too.
        if (!canTempUnitSwitching()) {
            selectedPositionTempUnit = Constants.TempUnitType.Celsius.rawValue();
        }
        languageTimezoneSettingRepository.updateTempUnit(selectedPositionTempUnit);
        // The delegate is told only after all three values are written, and before any navigation.
        if (delegate != null) delegate.doneSaveSettings();
        Fragment nextFragment;
        // Case 0 goes to the terms agreement screen. Case 1 goes to terms re-agreement first;
        // failing that, privacy-policy re-agreement, but only in mode 2; otherwise this screen is
        // reopened. Any other value gives null.
        switch (agreementDone) {
            case 0: {
                nextFragment = new RuleServiceAgreementFragment();
                break;
            }
            case 1: {
                AppSettingRepository appSettingRepository = new AppSettingRepository();
                if (appSettingRepository.canReAgreeTermsOfService()) {
                    nextFragment = new RuleServiceAgreementFragment();
                    // Tells the agreement screen which screen it was opened from.
                    nextFragment.setArguments(getBundleParam());
                } else if(appSettingRepository.getOperationMode() != null && appSettingRepository.getOperationMode() == 2
                        && appSettingRepository.canReAgreePrivacyPolicy()) {
                    nextFragment = new PersonInfoHandleAgreeFragment();
                    nextFragment.setArguments(getBundleParam());
                } else {
                    nextFragment = new LanguageTimezoneSettingFragment();
                }
                break;
            }
            default: {
                nextFragment = null;
                break;
            }
        }
        // The back stack is cleared before the language change shows nextFragment.
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.changeLanguage(updatedLang, nextFragment);
    }


    /**
     * When dirty, a confirmation dialog pops one entry on yes. When clean, it pops one entry if
     * there is more than one; otherwise it clears the stack and shows AppSettingsFragment.
     */
    public void onBack(View widget) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        Log.d(getClass().toString(),"--- backButton Click ---");
        if (dirtyFlag) {
            AlertDialogs.showInitialDialog(
                R.string.dialog_reset_edit,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> {
                    MainActivity.instance.getSupportFragmentManager().popBackStack();
                }
            );
        } else {
            if (MainActivity.instance.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                MainActivity.instance.popBackStack();
            } else {
                MainActivity.instance.popBackStackWithTag(null);
                MainActivity.instance.transitFragment(new AppSettingsFragment());
            }
        }
    }

    public MutableLiveData<Boolean> getCanTempUnitSwitching() {
        return canTempUnitSwitching;
    }

    /**
     * Uses the currently selected language, not the saved one.
     */
    private boolean canTempUnitSwitching() {
        return LocaleSupport.canTempUnitSwitching(languages[selectedPosition]);
    }

    /**
     * ユーザ設定のユーザID、ユーザ言語を設定する。
     */
    public void doSetAccount(){
        // The server call runs on a new thread and its result is handled on the main thread. If
        // the account lookup throws, the error reaches onError, which dismisses the progress
        // dialog and shows an error dialog.
        Observable.create(emitter -> {
            // 情報取得
            RequestSetAccount params = new RequestSetAccount();
            // Contents is an inner class, so it needs the enclosing params instance to be created.
            RequestSetAccount.Contents contents = params.new Contents();
            contents.accountId = new AccountInformationRepository().getAccountInformation().getAccountInformationId();
            contents.userLanguage = language;
            params.contents = contents;

            emitter.onNext(new LoginRepository().setAccount(params));
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(doSetAccountObserver);
    }

    /**
     * doSetAccountの結果をハンドルするObserver。
     */
    private final Observer<Object> doSetAccountObserver = new Observer<Object>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull Object object) {
            int accountCode;
            MainActivity.instance.dismissProgressDialog();

            // The result is cast to ResultCode; 0 means success.
            accountCode = ((ResultCode)object).getResult();

            switch (accountCode) {
                case 0:
                    // This is the only branch in this observer that writes the settings locally
                    // and navigates.
                    updateLanguage();
                    return;
                case Code.NETWORK_EXCEPTION:
                    AlertDialogs.showModalDialog(
                            R.string.language_timezone_setting_title,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> {
                                // The retry starts from doUpdateLanguage, so in mode 2 the version
                                // check runs again before the account call.
                                doUpdateLanguage();
                            },
                            (dialog, which) -> {}, getErrorCode()
                    );
                    break;
                // No dialog is shown here; the progress dialog was already dismissed above.
                case Code.UN_AUTHORIZED:
                    return;
                default:
                    AlertDialogs.createErrorLinkAlertDialog(
                            R.string.notitle,
                            R.string.dialog_unexpected_error_link,
                            R.string.button_ok,
                            (dialog, which) -> {
                            }, getErrorCode()
                    );
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Logs an empty string when the throwable carries no message.
            Log.e(TAG, e.getMessage() != null ? e.getMessage() : "", e);
            MainActivity.instance.dismissProgressDialog();
            AlertDialogs.createErrorLinkAlertDialog(
                    R.string.notitle,
                    R.string.dialog_unexpected_error_link,
                    R.string.button_ok,
                    (dialog, which) -> {
                    }, getErrorCode()
            );
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * ユーザ設定時にバージョン情報が公開されているか判定する。
     */
    private void checkAppVersion() {
        Log.d(TAG, "###### App Version Check ######");
        // The progress dialog stays up across the version check and the account call. It is
        // dismissed in doShowVersionUpObserver's error paths, or in doSetAccountObserver once the
        // account call finishes.
        MainActivity.instance.showProgressDialog();
        VersionCheckUseCase versionCheckUseCase = new VersionCheckUseCase();
        versionCheckUseCase.doCheckVersion(doShowVersionUpObserver);
    }

    /**
     * バージョン情報確認をハンドルするObserver。
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull VersionCheckEntity object) {
            // A null entity is treated as an unexpected error and goes to the server-error retry
            // dialog.
            if (object == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                onError(new Throwable());
                return;
            }
            int result = (object).getResultCode();
            switch (result) {
                case 0:
                    // When an update is required, only the AppVersionUpEvent is posted: no account
                    // call is made and nothing is saved.
                    if(object.isShouldVersionUp()) {
                        EventBus.getDefault().post(new AppVersionUpEvent(object.isShouldVersionUp()));
                    } else {
                        // No update is needed, so the flow goes on to the server account update
                        // with the progress dialog still shown.
                        doSetAccount();
                    }
                    break;
                case Code.NETWORK_EXCEPTION:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    AlertDialogs.showModalDialog(
                            R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> {
                                doUpdateLanguage();
                            },
                            (dialog, which) -> {}, getErrorCode()
                    );
                    MainActivity.instance.dismissProgressDialog();
                    break;
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    // Any result code other than 0 or NETWORK_EXCEPTION is handled the same way as
                    // an exception.
                    onError(new Throwable());
                    break;
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // 予期せぬエラーのダイアログ表示
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, e != null ? e.getMessage() : "", e);
            AlertDialogs.showModalDialog(
                    R.string.notitle,
                    R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> {
                        // Yes restarts the whole save from doUpdateLanguage.
                        doUpdateLanguage();
                    },
                    (dialog, which) -> {}, getErrorCode()
            );
            MainActivity.instance.dismissProgressDialog();
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Takes the app-wide error entity, or a new one when none is set, and tags it with this
     * screen's view type before it goes to a dialog. The shared entity itself is changed.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCodeEntity = AirconApp.getInstance().getErrorCode();
        if (errorCodeEntity == null) {
            errorCodeEntity = new ErrorCodeEntity();
        }
        errorCodeEntity.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A21LanguageTimezoneSetting);
        return errorCodeEntity;
    }
    /**
     * Records this screen as the starting point for the agreement screen that is opened next.
     */
    private Bundle getBundleParam() {
        Bundle bundle = new Bundle();
        bundle.putInt("startingPointScreen", Constants.ScreenType.A21LanguageTimezoneSetting.getId());
        return bundle;
    }
}
