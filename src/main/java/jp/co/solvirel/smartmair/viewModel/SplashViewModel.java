/*
 * Decides the first screen at start-up. Load fills a shared SplashViewModelEntity from the app
 * settings, and each Move use case then reads that same entity in a fixed order. Each Move use
 * case returns false when it has handled the start-up itself, which ends the chain. Only when all
 * of them pass does the aircon list open.
 */
package jp.co.solvirel.smartmair.viewModel;

import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.model.SplashViewModelEntity;
import jp.co.solvirel.smartmair.usecase.splash.Load;
import jp.co.solvirel.smartmair.usecase.splash.MoveAirconList;
import jp.co.solvirel.smartmair.usecase.splash.MoveLanguageAndTimezoneSetting;
import jp.co.solvirel.smartmair.usecase.splash.MoveStartup;

/**
 * スプラッシュ画面
 * Reads the app settings and opens the first screen: the language and timezone setting until the
 * terms are agreed, then the start-up screen while no operation mode is chosen, else the aircon
 * list.
 */
public class SplashViewModel extends ViewModel {

    /**
     * Load must fill this entity before the Move use cases read it. A new instance is never
     * created, so all of them see the same state.
     */
    private final SplashViewModelEntity entity = new SplashViewModelEntity();

    public void load() {
        // アプリケーション設定情報の読み込み
        new Load(entity).load();

        // 利用規約に同意していない場合は言語・タイムゾーン設定画面へ
        if (!new MoveLanguageAndTimezoneSetting(entity).moveLanguageAndTimezoneSetting()) {
            // A false result means the step has already opened its screen, so load stops here.
            return;
        }
        // ユーザが存在しない場合は起動画面へ
        if (!new MoveStartup(entity).moveStartup()) {
            return;
        }
        // エアコン一覧画面へ
        new MoveAirconList(entity).moveAirconList();
    }
}
