package core.shared.base.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the phone, internet service provider and accommodation details screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int phone = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    public static final int internetServiceProvider = R.layout.aac_fragment_subheading_optionlist_textinput_next;
    public static final int CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_DETAILS_ACCOMMODATIONDETAILSFRAGMENT_VM = R.layout.aac_fragment_accommodation_details;
    public static final int inYourName = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_VM = R.layout.aac_fragment_who_you_are_living_with;
    public static final int CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_HOME_OWNERSHIP_DATE_OF_PURCHASE_DATEOFPURCHASEFRAGMENT_VM = R.layout.aac_fragment_date_picker;
    private LayoutIds() {
    }
}
