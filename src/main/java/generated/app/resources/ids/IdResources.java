package generated.app.resources.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the pay how much and how often screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int aac_drop_down_spinner = R.id.aac_drop_down_spinner;
    public static final int text_field_container = R.id.text_field_container;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;

    private IdResources() {
    }
}
