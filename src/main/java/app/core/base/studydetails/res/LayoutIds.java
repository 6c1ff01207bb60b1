package app.core.base.studydetails.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the study details flow.
 */
public final class LayoutIds {
    public static final int sd_activity = R.layout.sd_activity;

    private LayoutIds() {
    }
}
