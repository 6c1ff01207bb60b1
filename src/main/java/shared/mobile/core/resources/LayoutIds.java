package shared.mobile.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the partner moving and address search screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_partner_moving = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int fragment_rapid_address_search = R.layout.aac_fragment_rapid_address_search;
    private LayoutIds() {
    }
}
