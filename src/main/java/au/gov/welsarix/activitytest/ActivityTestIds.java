package au.gov.welsarix.activitytest;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the activity test screens.
 */
public final class ActivityTestIds {
    public static final int activity_test = R.layout.activity_test;
    public static final int activity_details = R.layout.activity_details;

    private ActivityTestIds() {
    }
}
