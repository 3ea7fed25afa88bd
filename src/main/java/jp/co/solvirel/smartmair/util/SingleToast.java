/*
 * Shows custom-layout toasts so that at most one from this class is on screen: each show cancels
 * the previous toast before displaying a new one.
 */
package jp.co.solvirel.smartmair.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;

public class SingleToast {
    /**
     * Toast表示
     */
    private static Toast mToast = null;

    /**
     * 単一トーストを表示する
     * @param string Toastに表示する文字列
     * @param length 表示する時間(Toastを参照)
     */
    public static void show(String string, int length) {
        if(mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        // Requires MainActivity.instance to be set; the layout is inflated with no parent, and the
        // toast itself is built on the application context.
        LayoutInflater inflater = MainActivity.instance.getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(string);

        mToast = new Toast(AirconApp.getInstance().getApplicationContext());
        mToast.setView(view);
        mToast.setDuration(length);
        mToast.show();
    }

    /**
     * Resolves the string resource through MainActivity, then takes the text path.
     */
    public static void show(int messageId, int length) {
        MainActivity mainActivity = MainActivity.instance;
        show(mainActivity.getString(messageId), length);
    }
}
