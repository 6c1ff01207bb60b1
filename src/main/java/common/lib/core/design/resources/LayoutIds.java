package common.lib.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of income report screens. */
public final class LayoutIds {
    public static final int startDate = R.layout.rei_fragment_dates;
    public static final int selectJobkeeper = R.layout.rei_fragment_select_jobkeeper;

    private LayoutIds() {
    }
}
