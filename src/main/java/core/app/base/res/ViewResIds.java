package core.app.base.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the review-form question widgets, under the names their code uses. */
public final class ViewResIds {
    public static final int question = R.id.question;
    public static final int error = R.id.error;
    public static final int container = R.id.container;
    public static final int yes = R.id.view_yes_field;
    public static final int no = R.id.view_no_field;

    private ViewResIds() {
    }
}
