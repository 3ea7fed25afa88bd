/*
 * Builds and immediately shows platform AlertDialogs for the app. Each dialog is created against
 * the static MainActivity.instance with the AlertDialogStyle theme, and only showModalDialog
 * checks that activity for null before using it. Text arrives either as string resource IDs,
 * resolved through the activity, or as ready CharSequences. An optional ErrorCodeEntity is
 * appended on its own line after the message. Most button handlers are wrapped so the caller's
 * listener runs only when canActionButtonOperation with the SHORT delay type returns true, but the
 * platform still closes the dialog after any button tap. The error-link builders add a tappable
 * span that downloads a file through OpenItemUseCase.
 */
package jp.co.solvirel.smartmair.util;

import static jp.co.solvirel.smartmair.ui.activity.MainActivity.canActionButtonOperation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;

import java.nio.file.Paths;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.OpenItemUseCase;

/**
 * [アラートダイアログ部品作成]
 */

public class AlertDialogs {

    /**
     * 汎用ダイアログを表示する。
     * 「ＯＫ」ボタン押下でダイアログを閉じる。
     *
     * @param titleRId         ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param buttonRId        ダイアログのボタンメッセージ
     */
    public static void showNormalDialog(int titleRId, int dialogMessageRId, int buttonRId) {
        // Forwards with a null error code, so the message is shown alone with nothing appended.
        showNormalDialog(titleRId, dialogMessageRId, buttonRId, null);
    }

    /**
     * 汎用ダイアログを表示する。
     * 「ＯＫ」ボタン押下でダイアログを閉じる。
     *
     * @param titleRId ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param buttonRId ダイアログのボタンメッセージ
     * @param errorCode エラーコード
     */
    public static void showNormalDialog(int titleRId, int dialogMessageRId, int buttonRId, final ErrorCodeEntity errorCode) {
        // With an error code, the suffix is a newline plus its toString text, which puts the code
        // on its own line under the message; without one, the suffix is empty.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode.toString());
        // The OK button gets an empty listener, so a tap only triggers the platform's automatic
        // dismissal. setCancelable(false) blocks back-key and outside-tap closing, leaving the
        // button as the only way out.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(MainActivity.instance.getString(titleRId))
                .setMessage(MainActivity.instance.getString(dialogMessageRId) + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(buttonRId),
                        (dialog, id) -> {
                        })
                .setCancelable(false)
                .create().show();
    }


    /**
     * 汎用ダイアログを表示する。
     * 「ＯＫ」ボタン押下でダイアログを閉じる。
     *
     * @param title         ダイアログのタイトル
     * @param dialogMessage ダイアログのメッセージ
     * @param button        ダイアログのボタンメッセージ
     */
    public static void showNormalDialog(CharSequence title, CharSequence dialogMessage, CharSequence button) {
        // Same dialog as the resource-ID version, but with caller-supplied text and no error-code
        // suffix, so a styled CharSequence message is passed to setMessage unchanged.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton(button,
                        (dialog, id) -> {
                        })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 汎用ダイアログを表示する。
     * 「ＯＫ」ボタン押下でダイアログを閉じる。
     * 「ＯＫ」ボタン押下時のイベント処理有り。
     *
     * @param title         ダイアログのタイトル
     * @param dialogMessage ダイアログのメッセージ
     * @param button        ダイアログのボタンメッセージ
     * @param okCallback    ＯＫボタン押下処理
     */
    public static void showNormalDialog(CharSequence title, CharSequence dialogMessage, CharSequence button, DialogInterface.OnClickListener okCallback) {
        // Forwards with a null error code. okCallback is attached directly, without the delay
        // check used by the Yes/No dialogs.
        showNormalDialog(title, dialogMessage, button, okCallback, null);
    }

    /**
     * 汎用ダイアログを表示する。
     * 「ＯＫ」ボタン押下でダイアログを閉じる。
     * 「ＯＫ」ボタン押下時のイベント処理有り。
     *
     * @param title         ダイアログのタイトル
     * @param dialogMessage ダイアログのメッセージ
     * @param button        ダイアログのボタンメッセージ
     * @param okCallback    ＯＫボタン押下処理
     * @param errorCode     エラーコード
     */
    public static void showNormalDialog(CharSequence title, CharSequence dialogMessage, CharSequence button, DialogInterface.OnClickListener okCallback, final ErrorCodeEntity errorCode) {
        // Concatenating with the suffix turns dialogMessage into a plain String, so spans in a
        // styled CharSequence do not reach the dialog, even when errorCode is null and the suffix
        // is empty.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode.toString());
        // okCallback is attached as given; a null callback still leaves a button that just closes
        // the dialog.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage + errorCodeStr)
                .setPositiveButton(button,
                        okCallback)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Yes/Noダイアログを表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     * @return アラートダイアログ
     */
    public static AlertDialog showYesNoDialog(
            int title,
            int dialogMessageRId,
            int yesButtonRId,
            int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener) {
        // Forwards with a null error code and returns the shown dialog, so the caller can dismiss
        // it later.
        return showYesNoDialog(title, dialogMessageRId, yesButtonRId, noButtonRId, yesListener, noListener, null);
    }

    /**
     * Yes/Noダイアログを表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     * @param errorCode        エラーコード
     */
    public static AlertDialog showYesNoDialog(
            int title,
            int dialogMessageRId,
            int yesButtonRId,
            int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener, final ErrorCodeEntity errorCode) {

        // String.format applies toString to the entity itself, which gives the same
        // newline-prefixed suffix as the overloads that call toString explicitly.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode);

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                // Runs the caller's Yes handler only when the delay check passes; when the check
                // fails, the tap reaches no listener, but the dialog still closes.
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        // Mirrors the Yes wrapper for the No button; with a null noListener, the button only
        // closes the dialog.
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // The dialog stays cancelable, so back or an outside tap cancels it. That path goes
        // through the cancel listener below rather than through the gated No wrapper.
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(MainActivity.instance.getString(title))
                .setMessage(MainActivity.instance.getString(dialogMessageRId) + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(yesButtonRId), yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setOnCancelListener(dialog -> {
                    // Treats cancellation as a No answer by passing BUTTON_NEGATIVE as the button.
                    // Unlike a button tap, this call skips the delay check, so a cancel reaches
                    // noListener whenever one is given.
                    if (noListener != null) {
                        noListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                })
                .create();
        // Shown before returning, so the caller receives a dialog that is already on screen.
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Yes/Noダイアログを表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     * @param errorCode        エラーコード
     */
    public static AlertDialog showYesNoDialog(
            int title,
            String dialogMessageRId,
            int yesButtonRId,
            int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener, final ErrorCodeEntity errorCode) {

        // In this overload, dialogMessageRId already holds the message text rather than a resource
        // ID; it is concatenated directly with the suffix built here.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode);

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                // Same gate-then-forward rule as the resource-ID overload.
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // Only the message line differs from the resource-ID overload; the Yes and No labels are
        // still resolved from resource IDs.
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(MainActivity.instance.getString(title))
                .setMessage(dialogMessageRId + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(yesButtonRId), yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setOnCancelListener(dialog -> {
                    // A cancel maps to BUTTON_NEGATIVE without the delay check, as in the other
                    // overload.
                    if (noListener != null) {
                        noListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                })
                .create();
        alertDialog.show();

        // Returns the shown dialog for later dismissal.
        return alertDialog;
    }

    /**
     * Yes/Noダイアログ(モーダル)を表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     * @param errorCode        エラーコード
     */
    public static void showModalDialog(
            int title,
            int dialogMessageRId,
            int yesButtonRId,
            int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener,
            final ErrorCodeEntity errorCode) {

        // The suffix and both gated wrappers are built before the activity check, so when there is
        // no activity they are simply discarded.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode);

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // Reads the shared activity once into a local, so the null check and the later uses see
        // the same instance.
        MainActivity context = MainActivity.instance;
        if (context == null) {
            // With no activity, nothing is shown and neither listener is ever called; the caller
            // gets no signal, since the method returns void.
            return;
        }
        // Not cancelable, so the user must pick Yes or No. Unlike showYesNoDialog, there is no
        // cancel path into noListener, and no dialog is returned.
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(context.getString(title))
                .setMessage(context.getString(dialogMessageRId) + errorCodeStr)
                .setPositiveButton(context.getString(yesButtonRId), yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Yes/Noダイアログ(モーダル)を表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     * @param errorCode        エラーコード
     */
    public static AlertDialog createModalDialog(
            int title,
            int dialogMessageRId,
            int yesButtonRId,
            int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener,
            final ErrorCodeEntity errorCode) {

        // Same dialog as showModalDialog, but without the activity null check, and the shown
        // dialog is returned so the caller can keep or dismiss it.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode);

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        // The No wrapper uses the same logic as the Yes wrapper.
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // Back and outside taps are blocked, so only the two gated buttons close the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(MainActivity.instance.getString(title))
                .setMessage(MainActivity.instance.getString(dialogMessageRId) + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(yesButtonRId), yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setCancelable(false)
                .create();

        alertDialog.show();

        // Returned after show(), so the dialog is already visible.
        return alertDialog;
    }

    /**
     * Yes/Noダイアログ(モーダル)を表示する。
     * 「ＹＥＳ」ボタン、「ＮＯ」ボタン押下時のコールバック処理を受け取る。
     *
     * @param view             ダイアログのビュー
     * @param title            ダイアログのタイトル
     * @param dialogMessageRId ダイアログのメッセージ
     * @param yesButtonRId     [ＹＥＳ]ボタンのメッセージ
     * @param noButtonRId      [ＮＯ]ボタンのメッセージ
     * @param yesListener      [ＹＥＳ]ボタン押下処理
     * @param noListener       [ＮＯ]ボタン押下処理
     */
    public static AlertDialog createModalDialog(
            final View view,
            final int title,
            final String dialogMessageRId,
            final int yesButtonRId,
            final int noButtonRId,
            final DialogInterface.OnClickListener yesListener,
            final DialogInterface.OnClickListener noListener) {

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        // The same gate as the Yes wrapper applies to the No button.
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // Both the supplied view and the message text are set, so the dialog shows them together.
        // No error code is appended in this overload.
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(MainActivity.instance.getString(title))
                .setView(view)
                .setMessage(dialogMessageRId)
                .setPositiveButton(MainActivity.instance.getString(yesButtonRId), yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setCancelable(false)
                .create();

        alertDialog.show();

        // Returned already shown, for the caller to dismiss or query later.
        return alertDialog;
    }


    /**
     * 初期設定用のダイアログを表示する
     *
     * @param message                 表示メッセージ
     * @param positive_messageIntegerId Yesボタンの表示メッセージ
     * @param negative_messageIntegerId Noボタンの表示メッセージ
     * @param yesListener             Yes押下処理
     */
    public static void showInitialDialog(final int message,
                                         final int positive_messageIntegerId,
                                         final int negative_messageIntegerId,
                                         final DialogInterface.OnClickListener yesListener) {
        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                // Calls yesListener only when the delay check passes.
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };

        // The No button calls the check but ignores its result and has no caller callback, so
        // tapping it only closes the dialog.
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックのみ行う
            canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT);
        };

        // No title is set, and cancelable is left at its default, so back or an outside tap also
        // closes this dialog without calling yesListener or the check.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setMessage(MainActivity.instance.getString(message))
                .setPositiveButton(MainActivity.instance.getString(positive_messageIntegerId), yesDisableCheckDoListener)
                .setNegativeButton(negative_messageIntegerId, noDisableCheckDoListener)
                .create()
                .show();
    }

    /**
     * 汎用ダイアログを表示する
     * 初期設定で使用
     *
     * @param message         表示メッセージ
     * @param buttonMessageId ダイアログのボタンメッセージ
     * @param okCallback      ＯＫボタン押下処理
     */
    public static void showDoneInitialDialog(final int message,
                                             final int buttonMessageId,
                                             final DialogInterface.OnClickListener okCallback) {
        // Forwards with a null error code, so only the resolved message is shown.
        showDoneInitialDialog(message, buttonMessageId, okCallback, null);
    }

    /**
     * 汎用ダイアログを表示する
     * 初期設定で使用
     *
     * @param message         表示メッセージ
     * @param buttonMessageId ダイアログのボタンメッセージ
     * @param okCallback      ＯＫボタン押下処理
     * @param errorCode       エラーコード
     */
    public static void showDoneInitialDialog(final int message,
                                             final int buttonMessageId,
                                             final DialogInterface.OnClickListener okCallback, final ErrorCodeEntity errorCode) {

        // Produces a newline-prefixed error code or an empty string, which is appended to the
        // resolved message below.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode.toString());

        // No title. okCallback is attached without the delay check, and the dialog can only be
        // closed with its single button.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setMessage(MainActivity.instance.getString(message) + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(buttonMessageId),
                        okCallback)
                .setCancelable(false)
                .create().show();
    }

    /**
     * 領域外触り無効ダイアログを表示する
     *
     * @param title         タイトル
     * @param dialogMessage ダイアログメッセージ
     * @param button        ボタン
     * @param okCallback    ＯＫボタン押下処理
     */
    public static void showDisabledOutTapNormalDialog(CharSequence title, CharSequence dialogMessage,
                                                CharSequence button, DialogInterface.OnClickListener okCallback) {
        // Same shape as the CharSequence showNormalDialog with a callback, but with no error-code
        // suffix, so a styled dialogMessage keeps its spans.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton(button,
                        okCallback)
                .setCancelable(false)
                .create().show();
    }


    /**
     * 領域外触り無効ダイアログを表示する
     *
     * @param title         タイトル
     * @param dialogMessage ダイアログメッセージ
     * @param button        ボタン
     * @param okCallback    ＯＫボタン押下処理
     */
    public static void showDisabledOutTapDialog(int title, int dialogMessage,
                                                int button, DialogInterface.OnClickListener okCallback) {
        // Forwards with a null error code.
        showDisabledOutTapDialog(title, dialogMessage, button, okCallback, null);
    }

    /**
     * 領域外触り無効ダイアログを表示する
     *
     * @param title         タイトル
     * @param dialogMessage ダイアログメッセージ
     * @param button        ボタン
     * @param okCallback    ＯＫボタン押下処理
     * @param errorCode     エラーコード
     */
    public static void showDisabledOutTapDialog(int title, int dialogMessage,
                                                int button, DialogInterface.OnClickListener okCallback, final ErrorCodeEntity errorCode) {

        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode.toString());
        // The title goes through the int overload of setTitle, which resolves the resource itself.
        // The message is resolved here so that the error suffix can be appended to it.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(MainActivity.instance.getString(dialogMessage) + errorCodeStr)
                .setPositiveButton(MainActivity.instance.getString(button),
                        okCallback)
                .setCancelable(false)
                .create().show();
    }

    /**
     * EditTextを使用するダイアログを表示する
     *
     * @param title             タイトル
     * @param DialogMessage     ダイアログメッセージ
     * @param editText          エディットテキスト
     * @param yesButtonRId      YESボタンのメッセージ
     * @param noButtonRId       NOボタンのメッセージ
     * @param yesListener       YESボタン押下時の処理
     * @param noListener        NOボタン押下時の処理
     */
    public static void showEditTextDialog(int title, int DialogMessage, EditText editText,
                                          int yesButtonRId, int noButtonRId,
                                          final DialogInterface.OnClickListener yesListener,
                                          final DialogInterface.OnClickListener noListener) {

        // ボタン押下時の処理
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                // Yes is forwarded only after the delay check passes.
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };
        // The No button gets the same gate. Listeners receive only the dialog and the button
        // index, so they must read the typed text through their own reference to the EditText.
        DialogInterface.OnClickListener noDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        };

        // setView attaches the given EditText to the dialog, so it must not already have a parent
        // view. The platform throws when a view that has a parent is added again, so one EditText
        // cannot be shown in two dialogs at once.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(DialogMessage)
                .setView(editText)
                .setPositiveButton(yesButtonRId, yesDisableCheckDoListener)
                .setNegativeButton(noButtonRId, noDisableCheckDoListener)
                .setCancelable(false)
                .create().show();
    }

    /**
     * 戻るキーを受けた場合のダイアログ
     *
     * @param title             タイトル
     * @param dialogMessage     ダイアログメッセージ
     * @param yesButtonIntegerId      YESボタンのメッセージ
     * @param yesListener             YESボタン押下時の処理
     * @param backKeyListener         戻るキー押下時の処理
     */
    public static void showBackKeyDialog(final int title, final int dialogMessage,
                                         final int yesButtonIntegerId,
                                         final DialogInterface.OnClickListener yesListener,
                                         final BackPressedListener backKeyListener) {

        // ボタン押下時の処理
        DialogInterface.OnClickListener yesDisableCheckDoListener = (dialog, which) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                // Yes is forwarded only after the delay check passes.
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        };

        // ボタン押下抑止判定処理追加
        DialogInterface.OnKeyListener backKeyDisableCheckDoListener = (dialog, keyCode, event) -> {
            // Only the release of the back key is handled here; other keys and the key-down event
            // return false, so the dialog's default key handling runs.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            // When the delay check fails, the event is consumed by returning true, so nothing
            // further handles this back release.
            if (!canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return true;
            }

            if (backKeyListener != null) {
                backKeyListener.onBackPressed();
            }
            // Returns false even after calling the listener. Because the dialog is not cancelable,
            // the default back handling does not close it, so backKeyListener decides what happens
            // next.
            return false;
        };

        // A single positive button plus the key listener; the dialog is not cancelable, so back
        // never closes it on its own.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton(yesButtonIntegerId, yesDisableCheckDoListener)
                .setOnKeyListener(backKeyDisableCheckDoListener)
                .setCancelable(false);
        // Created before show() so that the back callback below can be registered on this dialog's
        // own dispatcher.
        AlertDialog alertDialog = dialogBuilder.create();

        // OnBackInvokedCallback exists only from API 33, so older versions rely on the key
        // listener alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 戻るキーの動作をする処理を追加
            OnBackInvokedCallback backInvokedCallback = () -> {
                // Applies the same delay check as the key listener before calling backKeyListener.
                if (!canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                    return;
                }

                if (backKeyListener != null) {
                    backKeyListener.onBackPressed();
                }
            };

            // Registered at default priority on the dialog's dispatcher rather than on the
            // activity's, which ties the callback to this dialog.
            alertDialog.getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backInvokedCallback);
        }

        alertDialog.show();
    }

    /**
     * ImageViewを使用する説明ダイアログを表示する
     *
     * @param imageView         imageView
     * @param buttonMessage     ボタンメッセージ
     * @param okCallback        ＯＫボタン押下処理
     */
    public static void showInstructionDialog(View imageView,
                                             int buttonMessage,
                                             DialogInterface.OnClickListener okCallback) {
        // Forwards to showImageViewDialog with no error code.
        showImageViewDialog(imageView, buttonMessage, okCallback, null);
    }

    /**
     * ImageViewを使用する説明ダイアログを表示する
     *
     * @param imageView         imageView
     * @param buttonMessage     ボタンメッセージ
     * @param okCallback        ＯＫボタン押下処理
     */
    public static void showImageViewDialog(View imageView,
                                           int buttonMessage,
                                           DialogInterface.OnClickListener okCallback,
                                           final ErrorCodeEntity errorCode) {

        if (errorCode != null) {
            String errorCodeStr = String.format("\n%s", errorCode.toString());
        }

        // The dialog contains only the supplied view and one non-cancelable button, whose
        // okCallback is attached without the delay check.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setView(imageView)
                .setPositiveButton(MainActivity.instance.getString(buttonMessage),
                        okCallback)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Builds an error dialog with a download link and a single button by passing a null
     * negative-button ID; the no-op negative callback is therefore never attached.
     */
    public static AlertDialog createErrorLinkAlertDialog(
            final int title,
            final int dialogMessageId,
            final int buttonMessageId,
            final DialogInterface.OnClickListener okCallback,
            final ErrorCodeEntity errorCode) {
        return createErrorLinkDialog(
                title,
                dialogMessageId,
                buttonMessageId,
                null,
                okCallback,
                (d, i) -> {
                },
                errorCode);
    }

    /**
     * Two-button variant of the error-link dialog; both callbacks go through the delay check
     * inside createErrorLinkDialog.
     */
    public static AlertDialog createErrorLinkConfirmDialog(
            final int title,
            final int dialogMessageId,
            final int positiveButtonMessageId,
            final int negativeButtonMessageId,
            final DialogInterface.OnClickListener positiveCallback,
            final DialogInterface.OnClickListener negativeCallback,
            final ErrorCodeEntity errorCode) {
        return createErrorLinkDialog(
                title,
                dialogMessageId,
                positiveButtonMessageId,
                negativeButtonMessageId,
                positiveCallback,
                negativeCallback,
                errorCode);
    }

    /**
     * Formats the message, makes the link text clickable, adds gated buttons, shows the dialog,
     * enables link taps on its message view and returns it.
     */
    private static AlertDialog createErrorLinkDialog(
            final int title,
            final int dialogMessageId,
            final int positiveButtonMessageId,
            final Integer negativeButtonMessageIdOrNull,
            final DialogInterface.OnClickListener positiveCallback,
            final DialogInterface.OnClickListener negativeCallback,
            final ErrorCodeEntity errorCode) {
        // Produces a newline-prefixed error code or an empty string, which is used as a format
        // argument rather than appended.
        String errorCodeStr = errorCode == null ? "" : String.format("\n%s", errorCode.toString());

        final String linkText = MainActivity.instance.getString(R.string.dialog_unexpected_error_link_here);
        // The message resource is formatted with errorCodeStr as its first argument and linkText
        // as its second, so the resource's placeholders decide where each appears. The same
        // linkText is then searched for in the result to place the span.
        SpannableString message = getSpannableString(
                MainActivity.instance.getString(dialogMessageId, errorCodeStr, linkText),
                linkText);

        // ボタン押下抑止判定処理追加
        DialogInterface.OnClickListener unexpectedErrorDialogPositiveOnClick = (dialog, id) -> {
            // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
            if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT) &&
                    positiveCallback != null) {
                // The positive callback runs only when the check passes and a callback is given;
                // otherwise the tap just closes the dialog.
                positiveCallback.onClick(dialog, id);
            }
        };

        // The message is a SpannableString, so the clickable span reaches the dialog's text view.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(MainActivity.instance.getString(positiveButtonMessageId), unexpectedErrorDialogPositiveOnClick);
        // ネガティブボタンの指定がある場合のみ表示する
        if (negativeButtonMessageIdOrNull != null) {
            // Built only when a negative label is given, so the one-button variant shows no
            // negative button at all.
            DialogInterface.OnClickListener unexpectedErrorDialogNegativeOnClick = (dialog, id) -> {
                // 有効期限チェックしてから有効な場合にイベント処理を呼ぶ
                if (canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)
                        && negativeCallback != null) {
                    negativeCallback.onClick(dialog, id);
                }
            };
            // The Integer is unboxed for getString here; the null check above keeps a null ID from
            // reaching this call.
            builder.setNegativeButton(MainActivity.instance.getString(negativeButtonMessageIdOrNull), unexpectedErrorDialogNegativeOnClick);
        }
        // 予期しないエラーダイアログ
        AlertDialog dialog = builder.create();

        // Blocks outside taps, in addition to setCancelable(false) on the builder.
        dialog.setCanceledOnTouchOutside(false);
        // show() is called before the message view is looked up, because the dialog's content
        // views are installed only when it is first shown.
        dialog.show();

        // リンクをクリック可能に設定
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        // findViewById returns null when no such view exists; the link step is skipped then, and
        // the text stays unclickable.
        if (messageTextView != null) {
            // LinkMovementMethod routes touches on the text to the ClickableSpan; without it,
            // tapping the link text does nothing.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }

    @NonNull
    private static SpannableString getSpannableString(final String dialogMessage, final String linkText) {
        // Only the first occurrence of linkText is linked. For example, with the message "Tap here
        // to get it" and the link "here", the start is 4 and the end is 8.
        final int linkIndexOf = dialogMessage.indexOf(linkText);
        final int linkIndexOfEnd = linkIndexOf + linkText.length();
        final String linkUrl = MainActivity.instance.getString(R.string.dialog_unexpected_error_link_url);
        // The download file name is the last path segment of the link resource; for example,
        // docs/guide.pdf gives guide.pdf.
        final String downloadFileName = Paths.get(linkUrl).getFileName().toString();

        // リンク文字列の部分をクリックでファイルをダウンロードできるようにする
        SpannableString spannableString = new SpannableString(dialogMessage);
        // When the link text is missing, indexOf gives -1 and the message is returned with no
        // span, so nothing is clickable.
        if (linkIndexOf >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The link tap shares the same delay check as the buttons; a rejected tap
                    // starts no download.
                    if (!canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                        return;
                    }
                    // Starts the download with the link URL and the derived file name; nothing
                    // here closes the dialog.
                    new OpenItemUseCase().doDownloadFile(linkUrl, downloadFileName);
                }
            }, linkIndexOf, linkIndexOfEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 汎用ダイアログを表示する
     *
     * @param title           タイトル
     * @param dialogMessageId ダイアログメッセージ(ID)
     * @param buttonMessageId ダイアログのボタンメッセージ(ID)
     * @param okCallback      ＯＫボタン押下処理
     * @param boldTargets     太字にするメッセージ(ID)
     */
    public static void showBoldDialog(
            final int title,
            final int dialogMessageId,
            final int buttonMessageId,
            final DialogInterface.OnClickListener okCallback, final int... boldTargets) {
        // The message is resolved once. Bold ranges are found in this plain String and applied to
        // the SpannableString built from it, so the indexes line up.
        String dialogMessageStr = MainActivity.instance.getString(dialogMessageId);
        SpannableString dialogMessage = new SpannableString(dialogMessageStr);
        // Each target is a string resource ID; with no targets, the message is shown unstyled.
        for (int boldTarget : boldTargets) {
            String boldTargetStr = MainActivity.instance.getString(boldTarget);
            // Only the first occurrence of each target is bolded, and a target not found in the
            // message is skipped. For example, with the message "Press OK now" and the target
            // "OK", the span covers 6 to 8.
            int boldTargetStart = dialogMessageStr.indexOf(boldTargetStr);
            if (boldTargetStart >= 0) {
                int boldTargetEnd = boldTargetStart + boldTargetStr.length();
                // 対象文字列を「太字」のテキストスタイルに変更
                dialogMessage.setSpan(new StyleSpan(Typeface.BOLD), boldTargetStart, boldTargetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The title is resolved by the int overload of setTitle. okCallback is attached without
        // the delay check, and only the button closes the dialog.
        new AlertDialog.Builder(MainActivity.instance, R.style.AlertDialogStyle)
                .setTitle(title)
                .setMessage(dialogMessage)
                .setPositiveButton(MainActivity.instance.getString(buttonMessageId),
                        okCallback)
                .setCancelable(false)
                .create().show();
    }
}
