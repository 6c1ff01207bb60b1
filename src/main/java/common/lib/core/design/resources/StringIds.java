package common.lib.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of income report screens. */
public final class StringIds {
    public static final int startDateLabel = R.string.rei_full_time_start_date_label;
    public static final int selectJobkeeperEmployerListLabel = R.string.rei_select_jobkeeper_employer_list_label;
    public static final int saveButtonLabel = R.string.rei_save;
    public static final int cancelButtonLabel = R.string.cancel;

    private StringIds() {
    }
}
