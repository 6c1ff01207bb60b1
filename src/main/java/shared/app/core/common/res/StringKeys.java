package shared.app.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int firstInstalmentSuffix = R.string.adv_first_instalment_suffix;
    public static final int firstInstalmentTitle = R.string.adv_first_instalment_title;
    public static final int secondInstalmentDatePrefix = R.string.adv_second_instalment_date_prefix;
    public static final int secondInstalmentTitle = R.string.adv_second_instalment_title;
    public static final int paymentAmountLabel = R.string.adv_payment_amount_label;

    private StringKeys() {
    }
}
