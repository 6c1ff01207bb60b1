package app.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the other phone screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int text_field_container = R.id.aac_text_field_input;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    public static final int futureCardsView = R.id.aac_future_cards;
    private IdResources() {
    }
}
