package generated.app.binding.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the home ownership, type of accommodation and date started living with the tenant screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int A = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int typeOfAccommodation = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int l = R.layout.aac_fragment_date_picker;
    public static final int typeOfPrivateAccommodation = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
