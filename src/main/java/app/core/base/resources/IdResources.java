package app.core.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the board and lodgings and lodgings amount screens (address, accommodation and contact details). */
public final class IdResources {
    public static final int aac_drop_down_spinner = R.id.aac_drop_down_spinner;
    public static final int text_input_view = R.id.text_input_view;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;

    private IdResources() {
    }
}
