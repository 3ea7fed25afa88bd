/*
 * Routes the app-settings screen's buttons to their settings screens. Each fragment is pushed on
 * top of this one through `MainActivity`, behind the shared click guard. The password button
 * differs: it hands off to `MovePasswordReissue` instead of pushing a fragment itself.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AppInitializeFragment;
import jp.co.solvirel.smartmair.ui.fragment.AppVerDisplayFragment;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.ModeSwitchFragment;
import jp.co.solvirel.smartmair.ui.fragment.RegisteredEmailAddressFragment;
import jp.co.solvirel.smartmair.usecase.login.MovePasswordReissue;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * アプリ設定画面: each button opens its settings screen on top of this one.
 */
public class AppSettingsViewModel extends ViewModel {
    private static final String TAG = "AppSettingsViewModel";

    //言語・タイムゾーン設定
    public void onLangZoneSettingClick() {
        move(new LanguageTimezoneSettingFragment());
    }

    //利用モード切替
    public void onModeSwitchClick() {
        move(new ModeSwitchFragment());
    }

    //パスワード設定
    public void onPassSettingClick() {
        // This button does not go through `move`, because the reissue flow does its own
        // navigation, so it repeats the click guard here.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        Log.d(TAG, "--- pass_setting Click ---");
        new MovePasswordReissue().movePasswordReissue("");
    }

    //登録メールアドレス
    public void onRegisteredEmailAddressClick() {
        move(new RegisteredEmailAddressFragment());
    }

    //アプリ初期化
    public void onAppInitializeClick() {
        move(new AppInitializeFragment());
    }

    //バージョン表示
    public void onAppVerDispClick() {
        move(new AppVerDisplayFragment());
    }

    private void move(Fragment fragment) {
        // The fragment is built by the caller before this guard runs, so a refused click creates a
        // fragment that is simply discarded.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        Log.d(TAG, "--- move to " + fragment.getClass().getSimpleName() + " ---");
        // Every screen opened this way sits above the settings screen, which is why their back
        // buttons use `popBackStack` to return here.
        MainActivity.instance.transitFragment(fragment);
    }
}
