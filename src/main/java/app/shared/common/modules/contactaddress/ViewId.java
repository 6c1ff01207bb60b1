package app.shared.common.modules.contactaddress;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views the update contact address pages look up. */
public final class ViewId {
    public static final int street_input_1 = R.id.street_input_1;
    public static final int street_input_2 = R.id.street_input_2;
    public static final int suburb_input = R.id.suburb_input;
    public static final int postcode_input = R.id.postcode_input;
    public static final int text_input_id = R.id.text_input_id;
    public static final int rent_board_and_lodging_amount_input = R.id.rent_board_and_lodging_amount_input;
    public static final int rent_lodging_amount_input = R.id.rent_lodging_amount_input;
    public static final int rent_total_field = R.id.rent_total_field;
    public static final int first_name_field = R.id.first_name_field;
    public static final int last_name_field = R.id.last_name_field;
    public static final int text_field = R.id.text_field;
}
