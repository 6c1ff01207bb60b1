package app.mobile.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class DimenResources {
    public static final int arrow_width = R.dimen.arrow_width;
}
