package shared.app.base.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the extend address and confirm myGov address screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectInput = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int confirmAddressIntroduction = R.layout.aac_fragment_text_next;
    public static final int extendAddress = R.layout.aac_fragment_date_picker;
    private LayoutIds() {
    }
}
