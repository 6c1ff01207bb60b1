package common.app.shared.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the sharer's gender screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_sharers_gender = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int fragment_sharers_age = R.layout.aac_fragment_sharers_age;
    public static final int fragment_type_of_relationship_with_sharer = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    private LayoutIds() {
    }
}
