package shared.app.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class LayoutIds {
    public static final int date_question = R.layout.date_question;

    private LayoutIds() {
    }
}
