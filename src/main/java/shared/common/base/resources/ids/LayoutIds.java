package shared.common.base.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int fragment_payment_frequency = R.layout.rei_fragment_optionlist_next_cancel;
}
