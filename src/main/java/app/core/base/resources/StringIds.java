package app.core.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int n = R.string.aac_more_than_one_title_subtext;

    private StringIds() {
    }
}
