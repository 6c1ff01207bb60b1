package generated.app.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the paying for accommodation screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int pay_to_live_at_this_address = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int pay_how_much_and_how_often = R.layout.aac_fragment_amount_frequency;
    public static final int paying_for_what = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
