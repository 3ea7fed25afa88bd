/*
 * Shows an hour picker and a minute picker in an AlertDialog and reports the pair to a listener
 * when OK is pressed. The start values and the listener come only through the three-argument
 * constructor and are kept in plain fields. A fragment rebuilt by the system through the empty
 * constructor therefore starts at 00:00 with no listener. Cancel just closes the dialog.
 */
package jp.co.solvirel.smartmair.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import jp.co.solvirel.smartmair.R;

/**
 * 時刻選択ダイアログ（Android 11 以降）
 * 時と分のピッカーで時刻を選び、決定でリスナーに返す。
 */
public class CustomTimePickerDialogFragment extends DialogFragment {

    // 時刻決定リスナー
    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    private int hour;
    private int minute;
    private OnTimeSetListener listener;

    // 再生成用
    public CustomTimePickerDialogFragment() {
    }

    public CustomTimePickerDialogFragment(int hour, int minute, OnTimeSetListener listener) {
        this.hour = hour;
        this.minute = minute;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_custom_timepicker_dialog, null);

        NumberPicker hours = view.findViewById(R.id.numpicker_hours);
        hours.setMinValue(0);
        hours.setMaxValue(23);
        // The formatter pads each value to two digits, so 7 shows as 07. Locale.US keeps the
        // digits ASCII.
        hours.setFormatter(value -> String.format(Locale.US, "%02d", value));
        // The range is set before the value, so the start hour is placed within 0–23.
        hours.setValue(hour);

        NumberPicker minutes = view.findViewById(R.id.numpicker_minutes);
        minutes.setMinValue(0);
        minutes.setMaxValue(59);
        minutes.setFormatter(value -> String.format(Locale.US, "%02d", value));
        minutes.setValue(minute);

        return new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setPositiveButton(R.string.button_ok, (dialog, which) -> {
                    // 再生成後はリスナーがないので返さない
                    if (listener != null) {
                        // The pickers are read at the moment OK is pressed; the hour and minute
                        // fields only seed the start position.
                        listener.onTimeSet(hours.getValue(), minutes.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
