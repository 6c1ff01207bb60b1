package app.shared.core.modules.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's previous reports. */
public final class StringIds {
    public static final int previousReportsTitle = R.string.rei_previous_reports_title;
    public static final int reportingPeriod = R.string.rei_reporting_period;
    public static final int updateEmploymentIncome = R.string.rei_update_employment_income;
    public static final int earned = R.string.rei_earned;
    public static final int hours = R.string.rei_hours;

    private StringIds() {
    }
}
