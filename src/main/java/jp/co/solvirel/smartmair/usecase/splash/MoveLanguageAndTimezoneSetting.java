/*
 * Sends the user to the language and timezone setting screen when the splash entity's
 * terms-of-service agreement flag is 0. It returns false after starting that transition. For any
 * other flag value it does nothing and returns true, so a caller can tell whether navigation has
 * already begun.
 */
package jp.co.solvirel.smartmair.usecase.splash;

import jp.co.solvirel.smartmair.model.FragmentTransitionModel;
import jp.co.solvirel.smartmair.model.SplashViewModelEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.FragmentTransitionHandler;

public class MoveLanguageAndTimezoneSetting {
  private SplashViewModelEntity entity;

  public MoveLanguageAndTimezoneSetting(SplashViewModelEntity entity) {
    this.entity = entity;
  }

  public boolean moveLanguageAndTimezoneSetting() {
    //利用規約に同意していない場合
    if (this.entity.getTermsOfServiceAgreementFlag() == 0) {
      // 移動先のパラメーターモデル
      FragmentTransitionModel transitionModel = new FragmentTransitionModel(
          FragmentTransitionHandler.FragmentType.A21_LANGUAGE_TIMEZONE_SETTING,
          FragmentTransitionHandler.TransitionType.REPLACE_WITH_CHANGE_LANGUAGE,
          this.entity.getDisplayLanguage(),
          true);
      // アプリに統一されたフラグメントの遷移先に移動する。
      MainActivity.instance.transitFragment(transitionModel);
      return false;
    }
    return true;
  }
}
