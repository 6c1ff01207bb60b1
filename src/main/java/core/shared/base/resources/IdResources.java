package core.shared.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the home and mobile phone screens (address, accommodation and contact details). */
public final class IdResources {
    public static final int inputLayout = R.id.aac_text_field_input;
    public static final int textFieldId = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
