package common.app.shared.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int relationship_text_input = R.id.aac_text_field_input;
    public static final int sharers_age_input = R.id.aac_sharers_age_input;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
