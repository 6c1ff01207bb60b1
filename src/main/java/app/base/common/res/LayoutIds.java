package app.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the paying for accommodation introduction (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int PAYING_FOR_ACCOMMODATION_INTRODUCTION = R.layout.aac_fragment_text_next;
    public static final int ABLE_TO_SEPARATE_PAYMENTS = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int TOTAL_AMOUNT_CHARGED = R.layout.aac_fragment_net_amount;
    private LayoutIds() {
    }
}
