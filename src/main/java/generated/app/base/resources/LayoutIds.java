package generated.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the current arrangement screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int current_arrangement = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
