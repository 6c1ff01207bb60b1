package generated.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the total amount being charged screen (address, accommodation and contact details). */
public final class StringIds {
    public static final int total_amount_label = R.string.aac_total_amount_label;

    private StringIds() {
    }
}
