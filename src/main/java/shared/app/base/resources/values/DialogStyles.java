package shared.app.base.resources.values;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Style resource ids for dialogs.
 */
public final class DialogStyles {
    public static final int alertDialogStyle = R.style.AlertDialogStyle;

    private DialogStyles() {
    }
}
