package au.gov.welsarix.lib.sellanor;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the child care add-child screens.
 */
public final class LayoutIds {
    public static final int fragment_introduction = R.layout.ccs_add_child_fragment_introduction;

    private LayoutIds() {
    }
}
