package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class LayoutIds {
    public static final int switchQuestion = R.layout.switch_question;

    private LayoutIds() {
    }
}
