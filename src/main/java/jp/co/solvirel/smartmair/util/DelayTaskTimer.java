/*
 * Runs one delayed task at a time on the main looper; a new start cancels the task still waiting.
 * delayTask is static and shared by every caller. Both methods, and the task's own check, lock on
 * the class.
 */
package jp.co.solvirel.smartmair.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 遅延タスクタイマー
 * Holds one task at a time for the whole app; it runs on the main thread.
 */
public class DelayTaskTimer {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable delayTask;

    /**
     * Schedules the task after delayMillis, replacing one still waiting.
     */
    public static synchronized void startDelayTask(final Runnable task, final int delayMillis) {
        stopDelayTask();
        // The wrapper clears delayTask only while it is still the current task, so a task that
        // fires after a newer start does not wipe the newer reference.
        delayTask = new Runnable() {
            @Override
            public void run() {
                synchronized (DelayTaskTimer.class) {
                    if (delayTask == this) {
                        delayTask = null;
                    }
                }
                // The task runs outside the lock, so threads calling start or stop are not blocked
                // while it runs.
                task.run();
            }
        };
        handler.postDelayed(delayTask, delayMillis);
    }

    /**
     * Drops the waiting task, if any.
     */
    public static synchronized void stopDelayTask() {
        if (delayTask != null) {
            handler.removeCallbacks(delayTask);
            delayTask = null;
        }
    }
}
