package app.shared.core.childcare.dashboard;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the dashboard's child details screen.
 */
public final class StringIds {
    public static final int cdb_subsidy_type_label = R.string.cdb_subsidy_type_label;
    public static final int cdb_subsidy_cap_label = R.string.cdb_subsidy_cap_label;
    public static final int cdb_absences_label = R.string.cdb_absences_label;
    public static final int cdb_subsidy_rate_label = R.string.cdb_subsidy_rate_label;
    public static final int cdb_subsidised_hours_label = R.string.cdb_subsidised_hours_label;
    public static final int cdb_immunisation_label = R.string.cdb_immunisation_label;
    public static final int cdb_schooling_label = R.string.cdb_schooling_label;

    private StringIds() {
    }
}
