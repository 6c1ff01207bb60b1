package app.core.common.mobile.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids read by the advances events.
 */
public final class StringKeys {
    public static final int AdvanceSuccessful = R.string.AdvanceSuccessful;

    private StringKeys() {
    }
}
