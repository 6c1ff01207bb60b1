package shared.app.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class LayoutIds {
    public static final int LAYOUT_OPTIONS_QUESTION = R.layout.options_question;
    public static final int maintenance_dialog = R.layout.maintenance_dialog;

    private LayoutIds() {
    }
}
