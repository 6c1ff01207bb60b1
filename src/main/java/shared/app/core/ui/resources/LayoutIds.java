package shared.app.core.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the appointments landing page.
 */
public final class LayoutIds {
    public static final int landingPage = R.layout.appointments_fragment_landing_page;
    public static final int appointmentItem = R.layout.appointments_landing_page_appointment_item;

    private LayoutIds() {
    }
}
