package generated.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the total amount being charged screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int aac_drop_down_spinner = R.id.aac_drop_down_spinner;
    public static final int text_input = R.id.text_input;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;

    private IdResources() {
    }
}
