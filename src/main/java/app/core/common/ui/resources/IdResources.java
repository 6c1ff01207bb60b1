package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids and tag keys of the date-time picker. */
public final class IdResources {
    public static final int day_of_week_tag = R.id.day_of_week_tag;
    public static final int position_tag = R.id.position_tag;
    public static final int time_text = R.id.time_text;
    public static final int selected_time_text = R.id.selected_time_text;
    public static final int selected_marker = R.id.selected_marker;
    public static final int diamond = R.id.diamond;
    public static final int loading_timeslots = R.id.loading_timeslots;
    public static final int loading_diamond = R.id.loading_diamond;
    public static final int empty_timeslots = R.id.empty_timeslots;
    public static final int empty_timeslots_text = R.id.empty_timeslots_text;

    private IdResources() {
    }
}
