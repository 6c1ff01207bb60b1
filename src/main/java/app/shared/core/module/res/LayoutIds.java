package app.shared.core.module.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the enrolment flow's list items.
 */
public final class LayoutIds {
    public static final int itemSession = R.layout.cen_list_item_session;
    public static final int itemSessionGroup = R.layout.cen_session_group;

    private LayoutIds() {
    }
}
