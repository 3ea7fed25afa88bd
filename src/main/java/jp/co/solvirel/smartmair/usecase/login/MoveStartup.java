/*
 * Returns from login to the startup (mode selection) screen, popping the back stack before pushing
 * a new StartupFragment.
 */
package jp.co.solvirel.smartmair.usecase.login;

import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.StartupFragment;

/**
 * ログイン画面から起動画面(利用モード選択)に戻るためのUseCase
 */
public class MoveStartup {

    public void moveStartup() {
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new StartupFragment());
    }
}
