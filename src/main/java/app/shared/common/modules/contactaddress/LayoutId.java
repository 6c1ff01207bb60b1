package app.shared.common.modules.contactaddress;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the update contact address pages and rows. */
public final class LayoutId {
    public static final int domestic_address = R.layout.domestic_address;
    public static final int foreign_address = R.layout.foreign_address;
    public static final int rent_amount = R.layout.rent_amount;
    public static final int rent_board_and_lodging_amount = R.layout.rent_board_and_lodging_amount;
    public static final int rent_lodging_amount = R.layout.rent_lodging_amount;
    public static final int rent_total = R.layout.rent_total;
    public static final int sharer_name = R.layout.sharer_name;
    public static final int bulletPoint = R.layout.bullet_point;
    public static final int client = R.layout.client;
    public static final int clientListFirstRow = R.layout.client_list_heading;
    public static final int clientListRow = R.layout.client_list_data;
}
