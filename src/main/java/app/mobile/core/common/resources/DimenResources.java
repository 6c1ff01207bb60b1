package app.mobile.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class DimenResources {
    public static final int radius = R.dimen.view_pager_indicator_radius;
    private DimenResources() {
    }
}
