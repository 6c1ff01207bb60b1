package app.common.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the Australian address screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int stateDropDownSpinner = R.id.aac_state_drop_down_spinner;
    public static final int streetAddress = R.id.aac_text_input_street_address;
    public static final int addressLineTwo = R.id.aac_text_input_address_line_two;
    public static final int townSuburb = R.id.aac_text_input_town_suburb;
    public static final int postCode = R.id.aac_text_input_postcode;
    public static final int tietTextFieldId = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
