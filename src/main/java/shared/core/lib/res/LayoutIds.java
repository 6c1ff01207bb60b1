package shared.core.lib.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the date rent started screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_date_rent_started = R.layout.aac_fragment_date_picker;
    public static final int fragment_net_amount_charged = R.layout.aac_fragment_net_amount;
    public static final int fragment_new_rent_amount_introduction = R.layout.aac_fragment_text_next;
    private LayoutIds() {
    }
}
