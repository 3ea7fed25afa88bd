/*
 * Sends the user to the startup screen when the splash entity has no operation mode, which the
 * code treats as no existing user. It returns false after starting the transition and true
 * otherwise. Its null test is the exact opposite of MoveAirconList's, so for one entity state at
 * most one of the two navigates.
 */
package jp.co.solvirel.smartmair.usecase.splash;

import jp.co.solvirel.smartmair.model.FragmentTransitionModel;
import jp.co.solvirel.smartmair.model.SplashViewModelEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.FragmentTransitionHandler;

/**
 * スタートアップ画面に遷移するためのUseCase
 *
 */
public class MoveStartup {
  private SplashViewModelEntity entity;

  public MoveStartup(SplashViewModelEntity entity) {
    this.entity = entity;
  }

  public boolean moveStartup() {
    //ユーザが存在しない場合
    if (this.entity.getOperationMode() == null) {
      // 移動先のパラメーターモデル
      FragmentTransitionModel startupModel = new FragmentTransitionModel(
          FragmentTransitionHandler.FragmentType.A02_STARTUP,
          FragmentTransitionHandler.TransitionType.REPLACE_WITH_CHANGE_LANGUAGE,
          this.entity.getDisplayLanguage(),
          true);

      // アプリに統一されたフラグメントの遷移先に移動する。
      MainActivity.instance.transitFragment(startupModel);
      return false;
    }
    return true;
  }
}
