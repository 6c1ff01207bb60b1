package shared.app.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the sharer considered a couple and moved in date screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectInputPage = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int datePickerPage = R.layout.aac_fragment_date_picker;
    public static final int selectInputWithTextFieldPage = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    private LayoutIds() {
    }
}
