package app.shared.base.support.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (xml) read by the advances, income management and income estimate features.
 */
public final class NavigationLayouts {
    public static final int navigation_amount = R.xml.adv_navigation_amount;
    public static final int navigation_basic = R.xml.adv_navigation_basic;
    public static final int navigation_next_steps = R.xml.adv_navigation_next_steps;
    public static final int navigation_question = R.xml.adv_navigation_question;
    public static final int navigation_summary = R.xml.adv_navigation_summary;
    private NavigationLayouts() {
    }
}
