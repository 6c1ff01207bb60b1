package app.core.common.features.deductions;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the deductions screens.
 */
public final class LayoutIds {
    public static final int activity_deductions_main = R.layout.activity_deductions_main;

    private LayoutIds() {
    }
}
