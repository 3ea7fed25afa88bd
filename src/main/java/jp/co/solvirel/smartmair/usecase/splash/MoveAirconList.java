/*
 * Opens the aircon list screen from the splash flow, but only when the entity's operation mode is
 * non-null, which the code treats as an existing user. MoveStartup handles the null case instead.
 * The transition uses REPLACE_WITH_CHANGE_LANGUAGE with the entity's display language and passes
 * true as the model's last argument.
 */
package jp.co.solvirel.smartmair.usecase.splash;

import jp.co.solvirel.smartmair.model.FragmentTransitionModel;
import jp.co.solvirel.smartmair.model.SplashViewModelEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.FragmentTransitionHandler;

/**
 * エアコン一覧画面に遷移するためのUseCase
 *
 */
public class MoveAirconList {

    private SplashViewModelEntity entity;

    public MoveAirconList(SplashViewModelEntity entity) {
        this.entity = entity;
    }

    public void moveAirconList() {
        //ユーザが存在する場合
        if (this.entity.getOperationMode() != null) {
            // 移動先のパラメーターモデル
            FragmentTransitionModel airconListModel = new FragmentTransitionModel(
                    FragmentTransitionHandler.FragmentType.A09_AIRCON_LIST,
                    FragmentTransitionHandler.TransitionType.REPLACE_WITH_CHANGE_LANGUAGE,
                    this.entity.getDisplayLanguage(),
                    true);

            // アプリに統一されたフラグメントの遷移先に移動する。
            MainActivity.instance.transitFragment(airconListModel);
        }
    }
}
