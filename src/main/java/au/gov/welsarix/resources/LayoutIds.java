package au.gov.welsarix.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the e-mail address, e-mail reminder and its terms and fax screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int FRAGMENT_CONTACT_DETAILS_EMAIL_ADDRESS = R.layout.aac_fragment_contact_details_email_address;
    public static final int FRAGMENT_CONTACT_DETAILS_EMR_SUBSCRIBE = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int FRAGMENT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS = R.layout.aac_fragment_text_next;
    public static final int FRAGMENT_CONTACT_DETAILS_FAX = R.layout.aac_fragment_contact_details_fax;
    private LayoutIds() {
    }
}
