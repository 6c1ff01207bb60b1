package shared.core.lib.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int new_rent_amount_intro_header = R.string.aac_new_rent_amount_intro_header;
    private StringIds() {
    }
}
