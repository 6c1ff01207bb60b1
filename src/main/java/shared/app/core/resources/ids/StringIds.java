package shared.app.core.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int roadBlockReceivedAllPayOptionsTitle = R.string.rei_received_all_pay_title;
}
