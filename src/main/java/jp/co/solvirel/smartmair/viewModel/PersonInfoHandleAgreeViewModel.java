/*
 * Handles the privacy policy agreement screen in two flows: a social login that has to agree
 * first, and a re-agreement. The caller sets the flow through setStartingPointScreen and
 * setSocialLogin before any button is pressed. Agreeing stores the app language and the version
 * from the string resource. A social login then resumes on the login screen underneath, while a
 * re-agreement moves on to its next screen. Going back during a re-agreement ends the app.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.LoginFragment;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * ビジネスロジック層 個人情報取扱表明同意画面
 * Reached from social login (A04) or for a re-agreement (A24 splash, A21 language setting).
 */
public class PersonInfoHandleAgreeViewModel extends ViewModel {
    /**
     * The stored agreement is read from here for the alert and written here when the user agrees.
     */
    private final AppSettingRepository appSettingRepository = new AppSettingRepository();
    //遷移元画面
    private Constants.ScreenType startingPointScreen = Constants.ScreenType.None;
    //ソーシャルログインから遷移したか
    private boolean isSocialLogin = false;
    /**
     * This is handed back to LoginViewModel.socialLoginProcess, so the same provider's login
     * resumes.
     */
    private Constants.LoginType loginType = Constants.LoginType.EmailOrUnset;

    public void setStartingPointScreen(Constants.ScreenType screenType) {
        this.startingPointScreen = screenType;
    }

    public void setSocialLogin(boolean isSocialLogin, Constants.LoginType loginType) {
        this.isSocialLogin = isSocialLogin;
        this.loginType = loginType;
    }

    /**
     * 再同意アラート表示: a language change takes priority over a revised version; nothing is
     * shown when no agreement was stored before.
     */
    public void doShowAlertReAgree() {
        String lang = appSettingRepository.getPrivacyPolicyLanguage();
        // An empty stored language means no agreement was ever saved, so there is nothing to
        // re-agree to. A social login never shows this alert.
        if (isSocialLogin || lang.isEmpty()) {
            return;
        }
        // The language check comes first. When both the language and the version changed, only the
        // language message appears.
        if (!lang.equals(appSettingRepository.getLanguage())) {
            AlertDialogs.showNormalDialog(R.string.notitle, R.string.person_info_handl_agree_re_agree_language_change, R.string.ok);
        } else if (appSettingRepository.canReAgreePrivacyPolicy()) {
            AlertDialogs.showNormalDialog(R.string.notitle, R.string.person_info_handl_agree_re_agree_revision, R.string.ok);
        }
    }

    /**
     * 同意ボタン押下時: the agreement is stored, then social login resumes on the login screen, or
     * the re-agreement goes on to its next screen.
     */
    public void onClickAgreeBtn() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // The version comes from a string resource parsed as an int. A non-numeric value there
        // would throw NumberFormatException before anything is stored.
        appSettingRepository.updatePrivacyPolicyAgreement(
                appSettingRepository.getLanguage(),
                Integer.parseInt(MainActivity.instance.getString(R.string.privacy_policy_version)));

        if (isSocialLogin) {
            // ログイン画面に戻ってソーシャルログインを再開する
            FragmentManager manager = MainActivity.instance.getSupportFragmentManager();
            // The pop is only queued. executePendingTransactions runs it right away, so that
            // findFragmentById returns the fragment now uncovered in the container.
            MainActivity.instance.popBackStack();
            manager.executePendingTransactions();
            Fragment fragment = manager.findFragmentById(R.id.container);
            if (fragment instanceof LoginFragment) {
                // ViewModelProviders.of(fragment) returns that fragment's existing LoginViewModel,
                // so the login continues with that screen's state.
                ViewModelProviders.of(fragment).get(LoginViewModel.class).socialLoginProcess(loginType);
            }
            return;
        }
        Fragment nextScreen;
        // Only a re-agreement started from the splash screen goes on to the aircon list. Every
        // other starting point goes to the language and timezone setting.
        if (startingPointScreen == Constants.ScreenType.A24Splash) {
            // エアコン選択画面
            nextScreen = new AirconListFragment();
        } else {
            // 言語・時間選択画面
            nextScreen = new LanguageTimezoneSettingFragment();
        }
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(nextScreen);
    }

    /**
     * 戻るボタン押下時: from social login back to the login screen; a declined re-agreement is told
     * that remote use needs the agreement, and the app ends.
     */
    public void onClickBackBtn() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        if (isSocialLogin) {
            MainActivity.instance.popBackStack();
            return;
        }
        // A declined re-agreement can only end the app. Choosing OK calls doFinish.
        AlertDialogs.showNormalDialog(
                MainActivity.instance.getText(R.string.notitle),
                MainActivity.instance.getText(R.string.person_info_handl_agree_re_agree_rejection),
                MainActivity.instance.getText(R.string.ok),
                (dialog, which) -> MainActivity.instance.doFinish());
    }
}
