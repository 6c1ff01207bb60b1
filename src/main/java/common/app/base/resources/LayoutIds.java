package common.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the moving to a new location screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_select_input = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
