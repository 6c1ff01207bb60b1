package app.shared.core.ui.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the income management organisation search; each equals the R field it names. */
public final class ViewIdConstants {
    public static final int inm_search_term = R.id.inm_search_term;

    private ViewIdConstants() {
    }
}
