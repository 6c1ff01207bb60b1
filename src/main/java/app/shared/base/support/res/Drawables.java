package app.shared.base.support.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (drawable) read by the advances, income management and income estimate features.
 */
public final class Drawables {
    public static final int advance_type_background = R.drawable.adv_advance_type_background;
    public static final int advance_type_selected_background = R.drawable.adv_advance_type_selected_background;
    public static final int summary_card_background = R.drawable.adv_summary_card_background;
    private Drawables() {
    }
}
