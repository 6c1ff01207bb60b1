package shared.app.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids of the appointments landing page.
 */
public final class ViewIds {
    public static final int unavailable = R.id.unavailable;
    public static final int appointmentProgress = R.id.appointmentProgress;
    public static final int appointmentsContainer = R.id.appointmentsContainer;
    public static final int appointmentView = R.id.appointmentView;

    private ViewIds() {
    }
}
