package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colour ids of the circumstance change claim statuses and screens, under the names they read. */
public final class ColorIds {
    public static final int neutral = R.color.ccm_neutral;
    public static final int warning = R.color.ccm_warning;
    public static final int info = R.color.ccm_info;
    public static final int success = R.color.ccm_success;
    public static final int danger = R.color.ccm_danger;
    public static final int DefaultLabel = R.color.bt_dark_grey;
    public static final int datePickerColor = R.color.ccm_info;

    public static final int claim_ready_text = R.color.ccm_success;
    public static final int calloutText = R.color.ccm_callout_text;
    public static final int deduction = R.color.ccm_danger;

    private ColorIds() {
    }
}
