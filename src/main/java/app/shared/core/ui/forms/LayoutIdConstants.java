package app.shared.core.ui.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the income management organisation search; each equals the R field it names. */
public final class LayoutIdConstants {
    public static final int inm_search_hint = R.string.inm_search_hint;

    private LayoutIdConstants() {
    }
}
