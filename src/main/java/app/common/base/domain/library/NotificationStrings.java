package app.common.base.domain.library;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids for profile status texts.
 */
public final class NotificationStrings {
    public static final int dhs_complete = R.string.dhs_complete;
    public static final int dhs_in_progress = R.string.dhs_in_progress;

    private NotificationStrings() {
    }
}
