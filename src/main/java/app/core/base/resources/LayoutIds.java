package app.core.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the home ownership screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int A = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
