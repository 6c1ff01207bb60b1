package app.modules.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Navigation bar definitions (res/xml) of the employment-status (res) screens.
 */
public final class NavigationXmlIds {
    public static final int top_navigation = R.xml.res_top_navigation;
    public static final int bottom_navigation = R.xml.res_bottom_navigation;
    public static final int receipt_navigation = R.xml.res_receipt_navigation;

    private NavigationXmlIds() {
    }
}
