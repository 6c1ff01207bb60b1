package app.base.core.features.common;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids shared by several features. */
public final class SharedStrings {
    public static final int discard = R.string.discard;
    public static final int cancel = R.string.cancel;

    private SharedStrings() {
    }
}
