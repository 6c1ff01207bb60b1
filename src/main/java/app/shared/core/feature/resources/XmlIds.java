package app.shared.core.feature.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (xml) read by the advances, income management and income estimate features.
 */
public final class XmlIds {
    public static final int advanceNavigation = R.xml.adv_navigation_advance;
    public static final int advanceWithManageNavigation = R.xml.adv_navigation_advance_manage;
    private XmlIds() {
    }
}
