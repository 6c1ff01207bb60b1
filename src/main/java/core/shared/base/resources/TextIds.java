package core.shared.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the accommodation details screen (address, accommodation and contact details). */
public final class TextIds {
    public static final int SUBTEXT = R.style.bt_sub_heading;
    private TextIds() {
    }
}
