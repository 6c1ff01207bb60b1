package app.core.base.data.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class FieStringConstants {
    public static final int INCOME_SUMMARY_TITLE = R.string.fie_nav_options;
    public static final int DECLARATION_TITLE = R.string.fie_declaration_title;
    public static final int OK = R.string.fie_ok;
    public static final int CONFIRM = R.string.fie_confirm;
    public static final int CANCEL = R.string.fie_cancel;
    private FieStringConstants() {
    }
}
