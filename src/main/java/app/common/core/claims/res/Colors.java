package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's color resources under the names its screens use. */
public final class Colors {
    public static final int bt_elvinor_blue = R.color.bt_elvinor_blue;

    private Colors() {
    }
}
