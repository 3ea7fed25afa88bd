/*
 * Opens the password reset screen and passes it the address typed at login as a fragment argument.
 */
package jp.co.solvirel.smartmair.usecase.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.PasswordReminderFragment;

/**
 * パスワード再設定画面に遷移するためのUseCase
 */
public class MovePasswordReissue {

    /**
     * @param emailAddress 入力済みのメールアドレス(ログイン画面から)。空の場合は登録済みのアドレスを表示する
     */
    public void movePasswordReissue(String emailAddress) {
        Bundle bundle = new Bundle();
        // The key is the fragment's own constant, so the fragment reads the value back from
        // getArguments(); a null address is stored as null.
        bundle.putString(PasswordReminderFragment.ARG_EMAIL_ADDRESS, emailAddress);

        Fragment fragment = new PasswordReminderFragment();
        // Arguments are set before the transition, so the fragment has them when it is created.
        fragment.setArguments(bundle);
        MainActivity.instance.transitFragment(fragment);
    }
}
