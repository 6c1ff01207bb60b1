package common.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the moving to a new location screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_select_input = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int fragment_rehabilitation_or_labour_market_programme = R.layout.aac_fragment_rehabilitation;
    private LayoutIds() {
    }
}
