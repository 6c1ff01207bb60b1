package app.shared.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's receipt. */
public final class StringIds {
    public static final int receiptTimestamp = R.string.rei_receipt_timestamp;
    public static final int receiptId = R.string.rei_receipt_id;
    public static final int receiptCrn = R.string.rei_receipt_crn;
    public static final int statusSuccess = R.string.rei_status_success;
    public static final int statusFailed = R.string.rei_status_failed;
    public static final int statusHandoff = R.string.rei_status_handoff;
    public static final int statusNone = R.string.rei_status_none;
    public static final int reportAgainMessage = R.string.rei_report_again_message;
    public static final int reportAgainButton = R.string.rei_report_again_button;
    public static final int workingCreditTitle = R.string.rei_working_credit_title;
    public static final int nextReportingDateTitle = R.string.rei_next_reporting_date_title;
    public static final int finishButtonLabel = R.string.rei_finish;
    public static final int familyIncomeEstimateMessage = R.string.rei_family_income_estimate_message;
    public static final int familyIncomeEstimateButton = R.string.rei_family_income_estimate_button;
    public static final int callToActionMessage = R.string.rei_call_to_action_message;
    public static final int callToActionButton = R.string.rei_call_to_action_button;

    private StringIds() {
    }
}
