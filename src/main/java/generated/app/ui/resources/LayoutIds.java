package generated.app.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the caring for someone screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int differentEducationProvider = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int caringForSomeoneIntroduction = R.layout.aac_fragment_text_next;
    private LayoutIds() {
    }
}
