package core.shared.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int inYourNameSubtext = R.string.aac_in_your_name_subtext;

    private StringIds() {
    }
}
