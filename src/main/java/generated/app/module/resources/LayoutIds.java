package generated.app.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the mailing options and overseas address screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int mailingOptions = R.layout.aac_fragment_title_optionlist_next;
    public static final int overseasAddress = R.layout.aac_fragment_overseas_address;
    private LayoutIds() {
    }
}
