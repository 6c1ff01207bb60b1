package app.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The future card's text views (address, accommodation and contact details). */
public final class CardTextIds {
    public static final int heading = R.id.aac_future_card_heading;
    public static final int startDateText = R.id.aac_future_card_start_date;
    public static final int detailsText = R.id.aac_future_card_details;
    private CardTextIds() {
    }
}
