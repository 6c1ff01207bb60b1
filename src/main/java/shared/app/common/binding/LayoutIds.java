package shared.app.common.binding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the contact details and contact type selection screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_contact_detail_screen = R.layout.aac_fragment_contact_details;
    public static final int fragment_contact_type_selection = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
