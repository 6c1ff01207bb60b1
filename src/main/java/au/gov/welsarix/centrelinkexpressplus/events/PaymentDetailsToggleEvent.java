/*
 * Event carrying one boolean, read back through isDetailsView, that tells listeners which of two
 * payment displays to show.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class PaymentDetailsToggleEvent extends Event {
    private final boolean detailsView;

    public PaymentDetailsToggleEvent(boolean detailsView) {
        this.detailsView = detailsView;
    }

    public boolean isDetailsView() {
        return detailsView;
    }
}
