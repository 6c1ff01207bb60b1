package mobile.app.base.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views the review-form question widgets look up. */
public final class ViewResIds {
    public static final int questionText = R.id.question;
    public static final int errorText = R.id.error;
    public static final int spinner = R.id.spinner;

    private ViewResIds() {
    }
}
