package shared.app.paidleave.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the Paid Parental Leave screens and rows, under the names the screens read. */
public final class LayoutRes {
    public static final int dashboard = R.layout.ppl_dashboard;
    public static final int declaration = R.layout.ppl_declaration;
    public static final int grantDays = R.layout.ppl_grant_days;
    public static final int receipt = R.layout.ppl_receipt;
    public static final int review = R.layout.ppl_review;
    public static final int labelledValue = R.layout.ppl_labelled_value;
    public static final int labelled_value = labelledValue;

    private LayoutRes() {
    }
}
