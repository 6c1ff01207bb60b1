package app.common.core.base.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int helpTitle = R.string.rei_help_title;
    public static final int helpClose = R.string.rei_help_close;
    public static final int diaryTitle = R.string.rei_diary_title;
    public static final int previousReportsTitle = R.string.rei_previous_reports_title;
    public static final int incomeTitle = R.string.rei_income_title;
    public static final int HELP = R.string.rei_help;
    public static final int helpExtra = R.string.rei_help_extra;
    public static final int HELP_PNX = R.string.rei_help_pnx;
    public static final int helpPnxExtra = R.string.rei_help_pnx_extra;
}
