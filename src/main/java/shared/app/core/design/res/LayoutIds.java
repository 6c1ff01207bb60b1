package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the message box, under the names its code uses. */
public final class LayoutIds {
    public static final int message_box = R.layout.message_box;
    private LayoutIds() {
    }
}
