package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of income report screens. */
public final class LayoutIds {
    public static final int roadblock_hours_worked = R.layout.rei_fragment_hours_worked;

    private LayoutIds() {
    }
}
