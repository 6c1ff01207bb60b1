package g.a.b.b;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the address, accommodation and contact details screens. */
public final class ColorIds {
    public static final int primary = R.color.bt_elvinor_blue;
    private ColorIds() {
    }
}
