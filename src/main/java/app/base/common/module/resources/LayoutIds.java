package app.base.common.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int fulltime_work = R.layout.rei_fragment_optionlist_next_cancel;
    public static final int hours_worked = R.layout.rei_fragment_hours_worked;
    public static final int employer_start_date = R.layout.rei_fragment_dates;
}
