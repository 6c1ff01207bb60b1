package shared.app.core.feature.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Navigation bar definitions (res/xml) of the income estimate screens.
 */
public final class FieNavigationXml {
    public static final int nav_main = R.xml.fie_nav_main;
    public static final int nav_financial_year = R.xml.fie_nav_financial_year;
    public static final int nav_summary = R.xml.fie_nav_summary;
    public static final int nav_input = R.xml.fie_nav_input;
    public static final int nav_edit = R.xml.fie_nav_edit;
    public static final int nav_edit_with_import = R.xml.fie_nav_edit_with_import;
    public static final int nav_review = R.xml.fie_nav_review;
    public static final int nav_reason = R.xml.fie_nav_reason;

    private FieNavigationXml() {
    }
}
