package shared.app.common.binding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the contact details, contact type selection, remove address and its mailing messages screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_contact_detail_screen = R.layout.aac_fragment_contact_details;
    public static final int fragment_contact_type_selection = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int f_remove_address = R.layout.aac_fragment_date_picker;
    public static final int fragment_address_remove_mailing_messages = R.layout.aac_fragment_mailing_messages;
    private LayoutIds() {
    }
}
