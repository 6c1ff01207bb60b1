package shared.common.base.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int payment_frequency_label = R.string.rei_payment_frequency_label;
}
