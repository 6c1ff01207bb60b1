package common.app.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int text_field_one = R.id.aac_text_field_one;
    public static final int text_field_two = R.id.aac_text_field_two;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
