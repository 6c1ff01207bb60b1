package common.app.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the add-child claim dashboard. */
public final class ViewIds {
    public static final int recycler_view = R.id.recycler_view;
    private ViewIds() {
    }
}
