package shared.mobile.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the partner moving screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_partner_moving = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
