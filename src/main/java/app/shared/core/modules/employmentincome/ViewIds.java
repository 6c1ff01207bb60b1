package app.shared.core.modules.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the income report's list screens. */
public final class ViewIds {
    public static final int recyclerView = R.id.rei_recycler_view;

    private ViewIds() {
    }
}
