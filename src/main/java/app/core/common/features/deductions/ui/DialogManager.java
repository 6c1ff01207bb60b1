package app.core.common.features.deductions.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows and dismisses the one dialog of a deductions state at a time.
 */
public class DialogManager {

    private final FragmentActivity activity;
    private DialogFragment shown;

    public DialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void show(DialogFragment dialog, String tag) {
        dismiss();
        shown = dialog;
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Takes a dialog that was shown before (restored with its screen) as the one shown now.
     */
    public void setCurrentDialog(DialogFragment dialog) {
        shown = dialog;
    }

    public void dismiss() {
        if (shown != null) {
            shown.dismissAllowingStateLoss();
            shown = null;
        }
    }
}
