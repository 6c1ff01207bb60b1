package app.core.feature.aac;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address, accommodation and contact details screens. */
public final class LayoutIds {
    public static final int fragmentSharerDetails = R.layout.aac_fragment_sharer_details;
    public static final int fragmentSharerDetailsSummary = R.layout.aac_fragment_sharer_details_summary;
    public static final int itemSharerCard = R.layout.aac_item_sharer_card;
    private LayoutIds() {
    }
}
