/*
 * Passes every argument straight to the framework TimePickerDialog, which hands the chosen hour
 * and minute to the listener. It adds no behaviour of its own.
 */
package jp.co.solvirel.smartmair.util;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * 時刻選択ダイアログ（Android 11 未満）
 * 週間タイマーの時刻を選ぶ。選ばれた時刻は渡されたリスナーに返す。
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    public CustomTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }
}
