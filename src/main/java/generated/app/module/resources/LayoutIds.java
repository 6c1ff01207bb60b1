package generated.app.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the mailing options, overseas address and end date screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int mailingOptions = R.layout.aac_fragment_title_optionlist_next;
    public static final int overseasAddress = R.layout.aac_fragment_overseas_address;
    public static final int addEditAddressEndDate = R.layout.aac_fragment_date_picker;
    private LayoutIds() {
    }
}
