package app.core.common.features.deductions;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the deductions screens.
 */
public final class ViewIds {
    public static final int progress_container = R.id.progress_container;
    public static final int dim_overlay = R.id.dim_overlay;
    public static final int ddn_container = R.id.ddn_container;

    private ViewIds() {
    }
}
