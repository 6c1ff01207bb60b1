package generated.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the current arrangement and date of leaving home screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int current_arrangement = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int date_picker = R.layout.aac_fragment_date_picker;
    public static final int total_amount_being_charged = R.layout.aac_fragment_amount_frequency;
    private LayoutIds() {
    }
}
