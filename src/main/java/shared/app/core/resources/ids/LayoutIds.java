package shared.app.core.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int roadBlockReceivedAllPay = R.layout.rei_fragment_optionlist_next_cancel;
}
