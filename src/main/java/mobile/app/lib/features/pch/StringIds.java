package mobile.app.lib.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class StringIds {
    public static final int alertOk = R.string.pch_alert_ok;
    public static final int confirmYes = R.string.pch_confirm_yes;
    public static final int confirmNo = R.string.pch_confirm_no;
    public static final int progressLoading = R.string.pch_progress_loading;
}
