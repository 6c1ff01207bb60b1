package app.generated.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address summary screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int summaryLayout = R.layout.aac_fragment_address_details_summary;
    private LayoutIds() {
    }
}
