package common.app.base.resources.binding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Rows of the appointment date and time slot lists. */
public final class LayoutIds {
    public static final int dateItem = R.layout.appointments_date_item;
    public static final int searchItem = R.layout.appointments_time_slot_item;

    private LayoutIds() {
    }
}
