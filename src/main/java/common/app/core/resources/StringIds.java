package common.app.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int extremeCircumstancesSubText = R.string.aac_extreme_circumstances_subtext;

    private StringIds() {
    }
}
