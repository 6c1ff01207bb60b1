package app.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the able to separate payments screen (address, accommodation and contact details). */
public final class StringIds {
    public static final int ABLE_TO_SEPARATE_PAYMENT = R.string.aac_able_to_separate_payment;

    private StringIds() {
    }
}
