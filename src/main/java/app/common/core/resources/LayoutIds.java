package app.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the other phone and partner ending screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int select_text_field = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    public static final int select_input = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int date_picker = R.layout.aac_fragment_date_picker;
    public static final int notEligible = R.layout.aac_fragment_not_eligible;
    public static final int futureCard = R.layout.aac_item_future_card;
    private LayoutIds() {
    }
}
