package app.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the Australian address screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int australianAddress = R.layout.aac_fragment_australian_address;
    private LayoutIds() {
    }
}
