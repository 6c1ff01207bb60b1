package au.gov.welsarix.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the e-mail address screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int FRAGMENT_CONTACT_DETAILS_EMAIL_ADDRESS = R.layout.aac_fragment_contact_details_email_address;
    private LayoutIds() {
    }
}
