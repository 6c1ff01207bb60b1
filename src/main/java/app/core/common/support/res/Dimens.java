package app.core.common.support.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dimensions of navigation items. */
public final class Dimens {
    public static final int DP_12 = R.dimen.dp_12;
    public static final int DP_14 = R.dimen.dp_14;

    private Dimens() {
    }
}
