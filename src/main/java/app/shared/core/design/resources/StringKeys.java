package app.shared.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (string) read by the advances, income management and income estimate features.
 */
public final class StringKeys {
    public static final int BILLPAY_KEY = R.string.adv_billpay;
    private StringKeys() {
    }
}
