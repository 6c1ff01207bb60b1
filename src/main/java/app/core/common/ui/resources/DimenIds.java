package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dimensions of the date-time picker. */
public final class DimenIds {
    public static final int diamond_half_diagonal = R.dimen.diamond_half_diagonal;

    private DimenIds() {
    }
}
