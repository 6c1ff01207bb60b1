package shared.app.modules.jobseeker;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the transition-to-jobseeker screens that the fragments look up. */
public final class TransitionToJobSeekerViewIds {
    public static final int messageText = R.id.ttj_message;
    public static final int tv_message = R.id.ttj_message;

    private TransitionToJobSeekerViewIds() {
    }
}
