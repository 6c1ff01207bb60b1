package app.common.core.claims.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The claim's style resources under the names its screens use. */
public final class IdResources {
    public static final int bt_body_large = R.style.bt_body_large;
    public static final int bt_sub_heading = R.style.bt_sub_heading;

    public static final int bt_body = R.style.bt_body;
    public static final int bt_body_bold = R.style.bt_body_bold;
    public static final int bt_subhead = R.style.bt_subhead;
    private IdResources() {
    }
}
