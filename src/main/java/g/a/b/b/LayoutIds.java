package g.a.b.b;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the caring for someone and confirm myGov address screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int addressScreen = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int confirmHomelessness = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
