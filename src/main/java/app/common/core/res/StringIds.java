package app.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int over16Subtext = R.string.aac_over_16_subtext;
    private StringIds() {
    }
}
