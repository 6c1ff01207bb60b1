package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's id resources under the names its screens use. */
public final class ClaimsViewIds {
    public static final int ues_fragment_review_information_view = R.id.ues_fragment_review_information_view;
    public static final int ues_fragment_receipt_details_items = R.id.ues_fragment_receipt_details_items;

    private ClaimsViewIds() {
    }
}
