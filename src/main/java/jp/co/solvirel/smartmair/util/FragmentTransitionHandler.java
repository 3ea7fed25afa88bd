/*
 * Queues screen changes and applies them to MainActivity only while it is resumed. transitFragment
 * posts each request to the main looper. resume and pause, called from the activity's lifecycle,
 * open and close the gate, and runPending drains the queue in order. Each run may clear the back
 * stack, then switches the language and shows the fragment built for the requested type.
 */
package jp.co.solvirel.smartmair.util;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.Queue;

import jp.co.solvirel.smartmair.model.FragmentTransitionModel;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.StartupFragment;

/**
 * 画面遷移
 * A transition asked for while the activity is paused waits here and runs when it resumes, so no
 * fragment is committed after the activity saved its state. Transitions run on the main thread,
 * in the order asked.
 */
public class FragmentTransitionHandler {

    /**
     * 遷移先
     */
    public enum FragmentType {
        A02_STARTUP,
        A09_AIRCON_LIST,
        A21_LANGUAGE_TIMEZONE_SETTING
    }

    /**
     * 遷移方法
     */
    public enum TransitionType {
        // 表示言語を切り替えてから画面を置き換える
        REPLACE_WITH_CHANGE_LANGUAGE
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<FragmentTransitionModel> pending = new ArrayDeque<>();
    /**
     * Starts false, so requests made before the first resume wait in pending.
     */
    private boolean isResumed = false;

    public void transitFragment(final FragmentTransitionModel model) {
        // The request is posted even when the caller is already on the main thread, so the
        // transition runs after the current message and never inside the caller.
        handler.post(() -> {
            pending.add(model);
            runPending();
        });
    }

    /**
     * Called from the activity's onResume: runs what waited.
     */
    public void resume() {
        isResumed = true;
        runPending();
    }

    /**
     * Called from the activity's onPause: later transitions wait.
     */
    public void pause() {
        isResumed = false;
    }

    private void runPending() {
        // The gate is checked before each item, so a pause stops the drain and leaves the
        // remaining requests queued.
        while (isResumed && !pending.isEmpty()) {
            run(pending.poll());
        }
    }

    private void run(final FragmentTransitionModel model) {
        final MainActivity activity = MainActivity.instance;
        if (model.isClearBackStack()) {
            // popBackStack with null and INCLUSIVE removes every back-stack entry. The pop is
            // enqueued ahead of the new fragment.
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // REPLACE_WITH_CHANGE_LANGUAGE is the only case handled here; any new TransitionType needs
        // its own case, or it does nothing.
        switch (model.getTransitionType()) {
            case REPLACE_WITH_CHANGE_LANGUAGE:
                activity.changeLanguage(model.getLanguage(), createFragment(model.getFragmentType()));
                break;
        }
    }

    private static Fragment createFragment(final FragmentType fragmentType) {
        switch (fragmentType) {
            case A02_STARTUP:
                return new StartupFragment();
            case A09_AIRCON_LIST:
                return new AirconListFragment();
            // Every type other than the two above, currently A21_LANGUAGE_TIMEZONE_SETTING, goes
            // to LanguageTimezoneSettingFragment.
            default:
                return new LanguageTimezoneSettingFragment();
        }
    }
}
