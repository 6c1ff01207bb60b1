package app.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int NET_AMOUNT_FIELD = R.id.aac_net_amount;
    public static final int SPINNER = R.id.aac_drop_down_spinner;
    public static final int TIET_TEXT_FIELD_ID = R.id.tiet_text_field_id;
    private IdResources() {
    }
}
