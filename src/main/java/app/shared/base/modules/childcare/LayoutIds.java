package app.shared.base.modules.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int addChildActivity = R.layout.sellanor_add_child_activity;

    private LayoutIds() {
    }
}
