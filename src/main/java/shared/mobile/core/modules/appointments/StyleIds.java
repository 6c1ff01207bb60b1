package shared.mobile.core.modules.appointments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts of the manage-appointments dialogs. */
public final class StyleIds {
    public static final int message = R.string.appointments_select_time_slot;

    private StyleIds() {
    }
}
