package common.mobile.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the extend address screens and mailing messages (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int single_select = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int mailing_messages = R.layout.aac_fragment_mailing_messages;
    public static final int employment_details = R.layout.aac_fragment_employment_details;
    private LayoutIds() {
    }
}
