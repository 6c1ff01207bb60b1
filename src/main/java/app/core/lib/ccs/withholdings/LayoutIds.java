package app.core.lib.ccs.withholdings;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care withholdings screens.
 */
public final class LayoutIds {
    public static final int activity_ccs_withholdings = R.layout.activity_ccs_withholdings;

    private LayoutIds() {
    }
}
