package shared.app.paidleave.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids the Paid Parental Leave screens look up. */
public final class IdRes {
    public static final int cardContainer = R.id.pplCardContainer;
    public static final int labelValueContainer = R.id.pplLabelValueContainer;
    public static final int textInput = R.id.pplTextInput;
    public static final int receiptDetailsContainer = R.id.pplReceiptDetailsContainer;
    public static final int reviewInformation = R.id.pplReviewInformation;

    private IdRes() {
    }
}
