package generated.aac.binding.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the update accommodation screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectWithCancel = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int datePicker = R.layout.aac_fragment_date_picker;
    private LayoutIds() {
    }
}
