/*
 * Handles the terms-of-service agreement screen. Agreeing saves the agreement (flag 1, the stored
 * language and the terms version from resources), pops the back stack and opens the screen chosen
 * by getNextScreen. That choice depends on the stored operation mode, the privacy-policy state and
 * startingPointScreen, which the caller sets. Declining finishes the activity. doShowAlertReAgree
 * shows at most one notice explaining why agreement is being asked for again.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.FragmentBase;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.PersonInfoHandleAgreeFragment;
import jp.co.solvirel.smartmair.ui.fragment.StartupFragment;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * ビジネスロジック層 利用規約更新確認画面
 */

public class RuleServiceAgreementViewModel extends ViewModel {
    /**
     * Writes the agreement, while appSettingRepository supplies every stored value read here.
     */
    private AppSettingUseCase appSettingUseCase;
    //アプリ情報アクセス層呼び出し
    private final AppSettingRepository appSettingRepository;
    //遷移元画面
    private Constants.ScreenType startingPointScreen;
    //同意ボタン活性フラグ
    private MutableLiveData<Boolean> AgreeButtonIsEnabled;

    /**
     * コンストラクタ
     */
    public RuleServiceAgreementViewModel() {
        // startingPointScreen defaults to None. If the caller never sets it, getNextScreen picks
        // the language and timezone screen rather than the aircon list.
        this.appSettingUseCase = new AppSettingUseCase();
        this.appSettingRepository = new AppSettingRepository();
        this.startingPointScreen = Constants.ScreenType.None;
        this.AgreeButtonIsEnabled = new MutableLiveData<>();
        this.AgreeButtonIsEnabled.setValue(false);
    }

    /**
     * 同意ボタン押下時
     */
    public void onClickAgreeBtn() {
        // The same SHORT throttle used on other screens. A blocked tap saves nothing and does not
        // navigate.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        //利用規約の同意保存
        appSettingUseCase.updateTermsOfServiceAgreement(
                1,
                appSettingRepository.getLanguage(),
                Integer.valueOf(MainActivity.instance.getString(R.string.terms_of_service_version))
        );

        //次画面に遷移
        FragmentBase screen = getNextScreen();
        // The next screen is built before the stack is popped, so getNextScreen still sees the
        // state that was just saved.
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(screen);
    }


    /**
     * 非同意ボタン押下時
     */
    public void onClickNonAgreeBtn() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // Declining closes the app instead of navigating anywhere.
        MainActivity.instance.doFinish();
    }

    /**
     * 遷移元画面設定
     *
     * @param screenTypeValue 遷移元画面
     */
    public void setStartingPointScreen(Constants.ScreenType screenTypeValue) {
        this.startingPointScreen = screenTypeValue;
    }

    /**
     * 再同意アラート画面表示出力　動作処理
     */
    public void doShowAlertReAgree() {
        // Returns without any alert when no terms language is stored, whether it is null or empty.
        // Otherwise a language change takes priority over a version revision, so at most one
        // notice appears.
        String terms_lang = appSettingRepository.getTermsOfServiceLanguage();
        if (terms_lang == null || terms_lang.isEmpty()) {
            return;
        }

        //言語変更時の場合
        if (appSettingRepository.canReAgreeTermsOfServiceLanguage()) {
            //再同意アラート表示(言語変更時)
            showAlertReAgreeLanguageChange();
        //利用規約のバージョンによっては再同意を促す
        } else if (appSettingRepository.canReAgreeTermsOfServiceVersion()) {
            //再同意アラート表示(強制版)
            showAlertReAgreeRevision();
        }
    }

    /**
     * 再同意アラート表示出力(言語変更時)
     */
    private void showAlertReAgreeLanguageChange() {
        AlertDialogs.showNormalDialog(
                R.string.notitle,
                R.string.rule_service_agreement_re_agree_language_change,
                R.string.ok);
    }

    /**
     * 再同意アラート表示出力(強制版)
     */
    private void showAlertReAgreeRevision() {
        AlertDialogs.showNormalDialog(
                R.string.notitle,
                R.string.rule_service_agreement_re_agree_revision,
                R.string.ok);
    }

    /**
     * 利用規約同意後の次画面情報の取得
     *
     * @return 次画面
     */
    private FragmentBase getNextScreen() {
        // 利用モードの取得
        Integer operationMode = appSettingRepository.getOperationMode();
        // Operation mode decides the route. For example, null leads to StartupFragment, and 2 with
        // a pending privacy-policy re-agreement leads to the personal-information agreement
        // screen. Any other case goes to the aircon list when started from A24Splash, or else to
        // language and timezone settings.
        FragmentBase nextScreen;
        // 利用モードがnullの場合はStartupFragment遷移
        if (operationMode == null) {
            nextScreen = new StartupFragment();
        }
        // プライバシーポリシーへの同意が無い場合は個人情報取扱表明同意画面へ遷移
        else if (operationMode.intValue() == 2
                && appSettingRepository.canReAgreePrivacyPolicy()) {
            Bundle bundle = new Bundle();
            // Passes the origin screen's id along, so the privacy-policy screen receives the same
            // starting point.
            bundle.putInt("startingPointScreen", this.startingPointScreen.getId());
            nextScreen = new PersonInfoHandleAgreeFragment();
            nextScreen.setArguments(bundle);
        } else {
            if (this.startingPointScreen == Constants.ScreenType.A24Splash) {
                // エアコン選択画面
                nextScreen = new AirconListFragment();
            } else {
                // 言語・時間選択画面
                nextScreen = new LanguageTimezoneSettingFragment();
            }
        }
        return nextScreen;
    }


}
