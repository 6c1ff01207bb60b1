package app.core.shared.lib.caring;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Wording of the caring details receipt.
 */
public final class StringIds {
    public static final int receipt_success_message = R.string.ucd_receipt_success_message;
    public static final int further_updates_required = R.string.ucd_further_updates_required;
    public static final int update_failed_message = R.string.ucd_update_failed_message;
    public static final int ucd_success = R.string.ucd_success;
    public static final int ucd_fail = R.string.ucd_fail;
    public static final int ucd_next_steps = R.string.ucd_next_steps;

    private StringIds() {
    }
}
