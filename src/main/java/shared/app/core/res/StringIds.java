package shared.app.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int all_that_apply_subtext = R.string.aac_all_that_apply_subtext;
    private StringIds() {
    }
}
