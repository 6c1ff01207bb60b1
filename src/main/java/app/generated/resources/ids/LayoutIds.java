package app.generated.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address summary, address location and start date screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int summaryLayout = R.layout.aac_fragment_address_details_summary;
    public static final int selectInputLayout = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int datePickerLayout = R.layout.aac_fragment_date_picker;
    private LayoutIds() {
    }
}
