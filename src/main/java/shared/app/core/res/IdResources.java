package shared.app.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int textFieldContainer = R.id.aac_text_field_input;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
