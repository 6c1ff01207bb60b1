package common.ui.library.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the work phone and silent number screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragment_work_phone = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    public static final int fragment_silent_number = R.layout.aac_fragment_title_optionlist_next;
    public static final int fragment_same_for_partner = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
