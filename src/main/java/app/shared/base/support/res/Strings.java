package app.shared.base.support.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class Strings {
    public static final int make_a_payment_cancelled_title = R.string.adv_payment_cancelled_title;
    public static final int make_a_payment_cancelled_message = R.string.adv_payment_cancelled_message;
    private Strings() {
    }
}
