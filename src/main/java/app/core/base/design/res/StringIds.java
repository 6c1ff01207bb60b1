package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int hours_worked_label = R.string.rei_hours_worked_label;
    public static final int started_work_title = R.string.rei_started_work_title;
    public static final int started_work_question = R.string.rei_started_work_question;
    public static final int willYouBeStartingInfoMessage = R.string.rei_will_you_start_info;
    public static final int willYouBeStartingSelectTitle = R.string.rei_will_you_start_title;

    private StringIds() {
    }
}
