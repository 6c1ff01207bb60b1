package app.main.common.immunisation;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids the immunisation screens look up, under the names the screens read. */
public final class ImmunisationViewIds {
    public static final int medicare_number = R.id.medicare_number;
    public static final int child_number = R.id.child_number;
    public static final int edit_text = R.id.edit_text;
    public static final int reviewInformation = R.id.reviewInformation;
    public static final int ltv_submission_details = R.id.ltv_submission_details;
    public static final int ltv_receipt_details = R.id.ltv_receipt_details;

    private ImmunisationViewIds() {
    }
}
