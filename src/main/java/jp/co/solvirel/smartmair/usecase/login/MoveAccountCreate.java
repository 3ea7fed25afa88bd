/*
 * Opens the account-creation screen by pushing a new AccountCreationFragment through the shared
 * MainActivity.instance.
 */
package jp.co.solvirel.smartmair.usecase.login;

import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AccountCreationFragment;

/**
 * アカウント作成画面に遷移するためのUseCase
 */
public class MoveAccountCreate {

    public void moveAccountCreate() {
        // Each call makes a fresh fragment, so no field values carry over from an earlier visit.
        MainActivity.instance.transitFragment(new AccountCreationFragment());
    }
}
