package app.core.shared.lib.withholdings;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the withholding update screen.
 */
public final class LayoutIds {
    public static final int update_withholding = R.layout.ccw_update_withholding;

    private LayoutIds() {
    }
}
