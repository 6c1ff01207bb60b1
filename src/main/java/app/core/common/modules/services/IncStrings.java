package app.core.common.modules.services;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The income calculator's string ids.
 */
public final class IncStrings {
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;

    private IncStrings() {
    }
}
