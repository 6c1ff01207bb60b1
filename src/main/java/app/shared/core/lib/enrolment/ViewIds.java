package app.shared.core.lib.enrolment;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the enrolment activity.
 */
public final class ViewIds {
    public static final int scene_root = R.id.scene_root;

    private ViewIds() {
    }
}
