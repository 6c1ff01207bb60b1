package app.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the Australian address screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int australianAddress = R.layout.aac_fragment_australian_address;
    public static final int selectAddress = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int whoYouLiveWith = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
