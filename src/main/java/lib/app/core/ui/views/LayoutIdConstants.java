package lib.app.core.ui.views;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Overlay and keyboard layout ids of the income management choreographer; each equals the R field it names. */
public final class LayoutIdConstants {
    public static final int transferAmountKeyboard = R.layout.inm_transfer_amount_keyboard;
    public static final int orgSearchResultOverlay = R.layout.inm_card_org_search_results;
    public static final int addPaymentReviewOverlay = R.layout.inm_confirm_submit;
    public static final int helpOverlay = R.layout.inm_help;

    private LayoutIdConstants() {
    }
}
