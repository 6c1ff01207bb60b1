package common.mobile.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int employer_name = R.id.aac_employer_name;
    public static final int employer_phone = R.id.aac_employer_phone;
    public static final int employer_address = R.id.aac_employer_address;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
