package generated.app.base.core.updatestudies.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views of the update studies yes/no question; each equals its R field.
 */
public final class YesNoViewIds {
    public static final int question = R.id.question;
    public static final int error = R.id.error;
    public static final int yes = R.id.view_yes;
    public static final int no = R.id.view_no;

    private YesNoViewIds() {
    }
}
