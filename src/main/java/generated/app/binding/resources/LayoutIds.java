package generated.app.binding.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the moving to a new location screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectInputLayout = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int dateInputLayout = R.layout.aac_fragment_date_picker;
    public static final int introductionLayout = R.layout.aac_fragment_text_next;
    private LayoutIds() {
    }
}
