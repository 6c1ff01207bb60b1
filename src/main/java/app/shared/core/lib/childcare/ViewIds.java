package app.shared.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the add-child session details screen. */
public final class ViewIds {
    public static final int recyclerView = R.id.recycler_view;
    private ViewIds() {
    }
}
