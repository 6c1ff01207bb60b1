package au.gov.welsarix.activitytest;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Views of the activity test layouts that the code looks up.
 */
public final class ViewIds {
    public static final int scene_root = R.id.scene_root;
    public static final int number_hours_worked = R.id.number_hours_worked;
    public static final int tiet_start_date = R.id.tiet_start_date;
    public static final int tiet_end_date = R.id.tiet_end_date;

    private ViewIds() {
    }
}
