package core.shared.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the home and mobile phone screens (address, accommodation and contact details). */
public final class IdResources {
    public static final int inputLayout = R.id.aac_text_field_input;
    public static final int textFieldId = R.id.tiet_text_field_id;
    public static final int CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_FIRST_NAME_INPUT = R.id.aac_first_name_input;
    public static final int CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_SURNAME_INPUT = R.id.aac_surname_input;
    public static final int FORM_FIELD_INPUT_EDIT_TEXT = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
