package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's layout resources under the names its screens use. */
public final class LayoutIds {
    public static final int claims_fragment_declaration = R.layout.claims_fragment_declaration;
    public static final int claims_fragment_introduction = R.layout.claims_fragment_introduction;
    public static final int claims_fragment_review = R.layout.claims_fragment_review;
    public static final int claims_fragment_receipt = R.layout.claims_fragment_receipt;
    public static final int claims_fragment_single_select_option = R.layout.claims_fragment_single_select_option;
    public static final int dhs_label_text_item = R.layout.label_text_list_item;

    private LayoutIds() {
    }
}
