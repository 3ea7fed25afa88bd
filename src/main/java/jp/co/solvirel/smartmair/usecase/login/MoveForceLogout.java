/*
 * When the cloud refuses a remote-mode session, this marks the force-logout notice unread for the
 * stored account. Then, on the main thread, it closes any progress dialog, pops the back stack and
 * shows the login screen. It does nothing without a stored account, outside remote mode, or when
 * the repository's force-logout dialog flag is already set.
 */
package jp.co.solvirel.smartmair.usecase.login;

import android.os.Handler;
import android.os.Looper;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.LoginFragment;

/**
 * 他端末でログインされたためクラウドに認証を拒否された(連携モード)場合、お知らせを未読にして
 * ログイン画面に戻すためのUseCase。サインアウトとお知らせの表示はログイン画面が行う。
 */
public class MoveForceLogout {

    /**
     * The mode value for remote (linked) use; any other mode, or a null mode, returns early.
     */
    private static final int MODE_REMOTE = 2;

    /**
     * Synchronized on the class, so concurrent refusals run the flag check and the unread marking
     * one at a time.
     */
    public static synchronized void moveForceLogout() {
        AccountInformationRepository repository = new AccountInformationRepository();
        String accountId = repository.getAccountId();
        Integer mode = AirconApp.getInstance().getMode();
        // Several calls can be refused at once: the first one moves.
        if (accountId == null || mode == null || mode != MODE_REMOTE || repository.isShowForceLogoutDialog()) {
            return;
        }
        repository.setForceLogoutUnread(accountId);
        // The method can be called from any thread, so the fragment work is posted to the main
        // looper and runs after this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            MainActivity.instance.dismissProgressDialog();
            MainActivity.instance.popBackStackWithTag(null);
            MainActivity.instance.transitFragment(new LoginFragment());
        });
    }
}
