// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, written from this app's callers: only
// getInstance() and getToken(), the push token the app registers with its cloud service. No
// messaging server can be reached here, so the token is made on this install the first time it is
// asked for and kept in the app's preferences; the task completes off the caller's thread, and its
// listeners run on the main thread as the Task library runs them.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final String PREFERENCES = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            try {
                source.setResult(installToken());
            } catch (RuntimeException e) {
                source.setException(e);
            }
        }, "fcm-stand-in");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    private static synchronized String installToken() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("No application to keep the token in.");
        }
        SharedPreferences preferences = app.getSharedPreferences(PREFERENCES, 0);
        String token = preferences.getString(KEY_TOKEN, null);
        // Once stored, this token never changes, while Firebase Cloud Messaging can replace its
        // token and reports the new one through onNewToken.
        if (token == null) {
            token = "install-" + UUID.randomUUID();
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
