package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of income report screens. */
public final class LayoutIds {
    public static final int roadblock_hours_worked = R.layout.rei_fragment_hours_worked;
    public static final int roadblock_confirm_employment_started_work = R.layout.rei_fragment_roadblock_started_work;
    public static final int roadBlockWillYouBeStarting = R.layout.rei_fragment_roadblock_will_you_start;

    private LayoutIds() {
    }
}
