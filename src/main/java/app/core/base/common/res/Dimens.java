package app.core.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dimension ids read by the common views. */
public final class Dimens {
    public static final int DP_1_5 = R.dimen.dp_1_5;

    private Dimens() {
    }
}
