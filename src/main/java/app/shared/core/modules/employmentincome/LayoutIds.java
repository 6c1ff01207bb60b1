package app.shared.core.modules.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income report's list screens. */
public final class LayoutIds {
    public static final int recyclerViewFragment = R.layout.rei_fragment_recycler_view;

    private LayoutIds() {
    }
}
