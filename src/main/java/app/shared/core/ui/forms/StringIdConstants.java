package app.shared.core.ui.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids of the income management payee fields; each equals the R field it names. */
public final class StringIdConstants {
    public static final int inm_customer_reference_hint = R.string.inm_customer_reference_hint;
    public static final int inm_org_search_filter_hint = R.string.inm_org_search_filter_hint;
    public static final int inm_name = R.string.inm_name;
    public static final int inm_crn = R.string.inm_crn;
    public static final int inm_abn = R.string.inm_abn;

    private StringIdConstants() {
    }
}
