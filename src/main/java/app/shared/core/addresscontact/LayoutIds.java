package app.shared.core.addresscontact;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address, accommodation and contact details flow. */
public class LayoutIds {
    public static final int activity_address_accommodation_contact = R.layout.activity_address_accommodation_contact;
}
