package generated.app.base.core.updatestudies.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout of the update studies yes/no question.
 */
public final class YesNoLayout {
    public static final int yesNoQuestion = R.layout.view_yes_no_question;

    private YesNoLayout() {
    }
}
