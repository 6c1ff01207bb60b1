package lib.app.core.ui.views;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids of the income management choreographer; each equals the R field it names. */
public final class StringIdConstants {
    public static final int confirmDone = R.string.inm_confirm_done;
    public static final int confirmBack = R.string.inm_confirm_back;
    public static final int alertButton = R.string.inm_alert_button;

    private StringIdConstants() {
    }
}
