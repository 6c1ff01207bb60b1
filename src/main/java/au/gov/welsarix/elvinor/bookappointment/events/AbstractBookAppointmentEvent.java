/*
 * Base for the booking-appointment events; removeSticky asks the shared event bus from EventUtils
 * to drop this exact instance from its sticky events.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

import au.gov.welsarix.elvinor.common.events.Event;

import au.gov.welsarix.elvinor.common.utils.EventUtils;

public abstract class AbstractBookAppointmentEvent extends Event {

    @Override
    public void removeSticky() {
        EventUtils.getInstance().getEventBus().removeStickyEvent(this);
    }
}
