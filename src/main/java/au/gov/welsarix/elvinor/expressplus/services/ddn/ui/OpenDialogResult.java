/*
 * Pairs the dialog fragment opened for a state, which may be null, with a flag saying whether a
 * finish is required. DdnUiState.openDialog returns empty() unless a subclass overrides it.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Result of OpenDialog
 */
public class OpenDialogResult {
    public final DialogFragment dialogFragment;
    public final boolean finishRequired;

    public OpenDialogResult(DialogFragment dialogFragment, boolean finishRequired) {
        this.dialogFragment = dialogFragment;
        this.finishRequired = finishRequired;
    }

    public static OpenDialogResult empty() {
        return new OpenDialogResult(null, false);
    }

    /**
     * Like empty(), this holds no dialog, but the finish flag is true.
     */
    public static OpenDialogResult dismissed() {
        return new OpenDialogResult(null, true);
    }

    /**
     * Any dialog passed in, including null, is paired with a true finish flag.
     */
    public static OpenDialogResult of(DialogFragment dialog) {
        return new OpenDialogResult(dialog, true);
    }

    public DialogFragment getDialog() {
        return dialogFragment;
    }

    public boolean isFinishRequired() {
        return finishRequired;
    }
}
