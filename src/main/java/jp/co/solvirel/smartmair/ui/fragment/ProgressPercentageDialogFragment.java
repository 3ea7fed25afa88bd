/*
 * Shows a frameless progress dialog with a bar and a percent label. The value can come from the
 * constructor or from updatePercentage at any time. It is kept in a field and drawn by
 * showPercentage, and only once onCreateView has found the widgets. A null value switches the bar
 * to indeterminate and blanks the label.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import jp.co.solvirel.smartmair.R;

/**
 * Progress in percent (0 to 100) shown over the screen; with no percentage yet it runs as an
 * indeterminate bar.
 */
public class ProgressPercentageDialogFragment extends DialogFragment {

    /**
     * Null means no percentage yet, so the bar stays indeterminate. The value is kept even while
     * there is no view, so it can be drawn later.
     */
    private Double percentage;
    /**
     * Null until onCreateView runs, and showPercentage uses that null to skip drawing.
     */
    private ProgressBar progressBar;
    private TextView percentageText;

    /** The FragmentManager re-creates a dialog through this one. */
    public ProgressPercentageDialogFragment() {
        // A dialog re-created this way starts with a null percentage and shows the indeterminate
        // bar until the next updatePercentage.
        this(null);
    }

    /**
     * @param defaultPercentage パーセントの初期値（null で不確実）
     */
    public ProgressPercentageDialogFragment(Double defaultPercentage) {
        this.percentage = defaultPercentage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.NoDimDialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_percentage_dialog, container, false);
        // The widgets must be found before showPercentage is called, because it draws through
        // these fields.
        progressBar = view.findViewById(R.id.progressBar);
        percentageText = view.findViewById(R.id.percentage);
        // Draws any value stored before the view existed, whether from the constructor or an
        // earlier update.
        showPercentage();
        return view;
    }

    /**
     * An update that comes before the view exists is shown once it is created.
     */
    public void updatePercentage(double percentage) {
        // Stored first, so the value survives when showPercentage returns early because the view
        // is not built yet.
        this.percentage = percentage;
        showPercentage();
    }

    private void showPercentage() {
        // Before onCreateView there are no widgets to draw on.
        if (progressBar == null) {
            return;
        }
        // Switching back to indeterminate also clears the label, so no stale number is left
        // showing.
        if (percentage == null) {
            progressBar.setIndeterminate(true);
            percentageText.setText("");
            return;
        }
        // Indeterminate mode has to be turned off, or the progress value set on the next line
        // would not be shown.
        progressBar.setIndeterminate(false);
        // Rounds to the nearest whole number. For example 42.5 becomes 43, which sets the bar to
        // 43 and the label to "43%".
        progressBar.setProgress((int) Math.round(percentage));
        // Locale.US keeps the digits ASCII whatever the device locale is. "%%" prints a literal
        // percent sign.
        percentageText.setText(String.format(Locale.US, "%d%%", Math.round(percentage)));
    }
}
