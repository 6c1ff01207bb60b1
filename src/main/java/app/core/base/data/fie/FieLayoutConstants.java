package app.core.base.data.fie;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features.
 */
public final class FieLayoutConstants {
    public static final int BROADENING_DEBT = R.layout.fie_broadening_debt_message;
    private FieLayoutConstants() {
    }
}
