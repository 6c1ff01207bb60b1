package shared.mobile.core.feature;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the continue screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int fragmentContinue = R.layout.aac_fragment_text_next;
    private LayoutIds() {
    }
}
