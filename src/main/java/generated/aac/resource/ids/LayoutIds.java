package generated.aac.resource.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the sharer details questions (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int aacAddEditSharerDetailsSelectInput = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}
