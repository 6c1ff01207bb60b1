package app.shared.core.lib.enrolment;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the enrolment activity.
 */
public final class LayoutIds {
    public static final int activity_ccs_enrolment = R.layout.activity_ccs_enrolment;

    private LayoutIds() {
    }
}
