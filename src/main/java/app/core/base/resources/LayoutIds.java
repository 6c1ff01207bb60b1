package app.core.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the home ownership, its introduction and date started paying screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int A = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int aac_date_picker = R.layout.aac_fragment_date_picker;
    public static final int N = R.layout.aac_fragment_text_next;
    public static final int aac_amount_and_frequency = R.layout.aac_fragment_amount_frequency;
    private LayoutIds() {
    }
}
