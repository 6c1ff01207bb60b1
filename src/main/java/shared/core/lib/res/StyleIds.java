package shared.core.lib.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styles of the address, accommodation and contact details screens. */
public final class StyleIds {
    public static final int intro_header_text = R.style.bt_sub_heading;
    private StyleIds() {
    }
}
