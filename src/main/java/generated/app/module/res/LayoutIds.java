package generated.app.module.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the update accommodation and moving to a new location screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectInputWithCancel = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int datePicker = R.layout.aac_fragment_date_picker;
    public static final int fragment_single_select = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int fragment_select_with_text_field = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    public static final int optionsListWithCancel = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
