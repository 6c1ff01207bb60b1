package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's style resources under the names its screens use. */
public final class IdResources {
    public static final int bt_body_large = R.style.bt_body_large;
    public static final int bt_sub_heading = R.style.bt_sub_heading;

    private IdResources() {
    }
}
