package app.core.base.resources.generated;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids read by the A drop-down {@code au.gov.welsarix.widget.ui.DhsSpinner}. */
public final class LayoutIds {
    public static final int dhsSpinner = R.layout.dhs_spinner;
    private LayoutIds() {
    }
}
