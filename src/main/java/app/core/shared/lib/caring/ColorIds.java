package app.core.shared.lib.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colours of the caring details receipt.
 */
public final class ColorIds {
    public static final int further_updates_text = R.color.ucd_further_updates_text;
    public static final int receipt_success = R.color.ucd_receipt_success;
    public static final int receipt_fail = R.color.ucd_receipt_fail;
    public static final int receipt_info = R.color.ucd_receipt_info;

    private ColorIds() {
    }
}
