package au.gov.welsarix.elvinor.dortavan;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Styles of the payment destination screens.
 */
public final class Styles {
    public static final int textAppearance = R.style.DortaVanPaymentTypeText;

    private Styles() {
    }
}
