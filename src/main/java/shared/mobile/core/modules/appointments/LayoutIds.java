package shared.mobile.core.modules.appointments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the manage-appointments step screens. */
public final class LayoutIds {
    public static final int appointmentDetails = R.layout.appointments_fragment_details;
    public static final int whatToBringItem = R.layout.appointments_what_to_bring_item;
    public static final int preBookInfo = R.layout.appointments_fragment_pre_booking_info;
    public static final int attendee = R.layout.appointments_fragment_attendee;
    public static final int timeSlot = R.layout.appointments_fragment_time_slot;
    public static final int phone = R.layout.appointments_fragment_phone;
    public static final int confirmation = R.layout.appointments_fragment_confirmation;
    public static final int receipt = R.layout.appointments_fragment_receipt;

    private LayoutIds() {
    }
}
