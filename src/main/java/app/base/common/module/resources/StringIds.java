package app.base.common.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int fulltime_work_label = R.string.rei_fulltime_work_label;
    public static final int next = R.string.next;
    public static final int hours_worked_label = R.string.rei_hours_worked_label;
    public static final int employer_start_date_label = R.string.rei_employer_start_date_label;
}
