/*
 * Shows an indeterminate progress view as a frameless dialog fragment. It is built from the
 * progress_dialog layout and styled with NoDimDialogFragmentStyle, and it holds no state of its
 * own.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import jp.co.solvirel.smartmair.R;

/**
 * Indeterminate progress shown over the screen while MainActivity waits for a result.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the fragment builds its dialog, or the frameless
        // style is not applied.
        setStyle(STYLE_NO_FRAME, R.style.NoDimDialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.progress_dialog, container, false);
    }
}
