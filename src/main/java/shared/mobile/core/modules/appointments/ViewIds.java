package shared.mobile.core.modules.appointments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views the manage-appointments screens look up. */
public final class ViewIds {
    public static final int whatToBring = R.id.appointments_what_to_bring;
    public static final int datesList = R.id.appointments_dates_list;
    public static final int timeSlotsList = R.id.appointments_time_slots_list;
    public static final int tietTextField = R.id.appointments_other_phone;

    private ViewIds() {
    }
}
