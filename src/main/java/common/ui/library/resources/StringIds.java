package common.ui.library.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int same_for_partner_subtext = R.string.aac_same_for_partner_subtext;

    private StringIds() {
    }
}
